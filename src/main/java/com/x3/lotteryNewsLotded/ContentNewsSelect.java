/*
 * Fetches one news item from a JSON endpoint and renders it as a detail screen. onCreateView
 * inflates the layout and keeps it in view, and onActivityCreated starts a loadNewsDetail task.
 * The task shows a spinner, downloads the item for FragmentChangeActivity.newsIdSelect off the UI
 * thread, then on the UI thread either stores the parsed item in the static ListNewsId and calls
 * initDesNews, or offers a retry dialog. initDesNews always reads entry 0 of that list.
 * dateThaiNews and timeThaiNews turn the item's creation timestamp into the date and time labels.
 */
package com.x3.lotteryNewsLotded;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.x3.custom.CustomTextView;
import com.x3.lottery.FragmentChangeActivity;
import com.x3.lottery.R;
import com.x3.lottery.ReadJson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentNewsSelect extends Fragment {

	private View view;

	/**
	 * Holds the "data" object of the most recent successful response; it is static, so every
	 * instance shares it and each load overwrites it.
	 */
	public static JSONObject contentNews = null;
	/**
	 * Static list that onPostExecute clears and refills with exactly one entry per successful
	 * parse; initDesNews only reads index 0.
	 */
	public static ArrayList<NewsListCatalog> ListNewsId = new ArrayList<NewsListCatalog>();

	public ContentNewsSelect() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Without a container no layout is inflated and the view field stays unset.
		if (container == null) {
			return null;
		}
		view = inflater.inflate(R.layout.content_news_select,
				container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		FragmentChangeActivity.SET_MENU_SELECT = "news";
		getDataNewsDetail();

	}

	private void getDataNewsDetail() {
		// Each call builds a new task because an AsyncTask instance can execute only once; the
		// dialog's retry button relies on this.
		new loadNewsDetail().execute();
	}

	public class loadNewsDetail extends AsyncTask<Void, Void, Void> {

		/**
		 * Set on the background thread and read in onPostExecute, which decides between rendering
		 * and the retry dialog.
		 */
		boolean connectionError = false;
		private JSONObject jsonNewsDetail;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			view.findViewById(R.id.loading)
					.setVisibility(View.VISIBLE);
			view.findViewById(R.id.hidelayout)
					.setVisibility(View.GONE);
		}

		@Override
		protected Void doInBackground(Void... params) {
			// The current time in milliseconds goes into the query string, so every request URL
			// differs.
			Date date = new Date();
			long timestamp = date.getTime();

			String newsDetail_api = "http://newsfeed.example:3000/newsDetail?id="
					+ FragmentChangeActivity.newsIdSelect
					+ "&timestamp="
					+ timestamp;

			// Any IO, JSON or runtime failure sets connectionError and clears the result, so
			// onPostExecute takes the dialog branch.
			try {
				jsonNewsDetail = ReadJson.readJsonObjectFromUrl(newsDetail_api);
			} catch (IOException e) {
				connectionError = true;
				jsonNewsDetail = null;
				e.printStackTrace();
			} catch (JSONException e) {
				connectionError = true;
				jsonNewsDetail = null;
				e.printStackTrace();
			} catch (RuntimeException e) {
				connectionError = true;
				jsonNewsDetail = null;
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Three outcomes: an error shows the dialog if still attached, no error but null JSON
			// is only logged, and otherwise the item is parsed.
			if (!connectionError) {
				if (jsonNewsDetail != null) {
					try {
						// getJSONObject and getString throw JSONException when a key is missing.
						// The catch then skips initDesNews, and if the throw comes after the
						// clear, the list is left empty.
						contentNews = jsonNewsDetail.getJSONObject("data");
						Log.v("contentnew", "" + contentNews);
						// Removing the list from itself empties it, so the list holds only the
						// item parsed next.
						ListNewsId.removeAll(ListNewsId);
						NewsListCatalog ncat = new NewsListCatalog();

						ncat.lottery_news_id = contentNews
								.getString("lottery_news_id");
						ncat.lottery_news_title = contentNews
								.getString("lottery_news_title");
						ncat.lottery_news_desc = contentNews
								.getString("lottery_news_desc");
						ncat.lottery_news_content = contentNews
								.getString("lottery_news_content");
						ncat.lottery_news_createdatetime = contentNews
								.getString("lottery_news_createdatetime");
						ncat.lottery_news_modatetime = contentNews
								.getString("lottery_news_modatetime");
						ncat.lottery_news_img = contentNews
								.getString("lottery_news_img");
						ncat.lottery_news_views_count = contentNews
								.getString("lottery_news_views_count");

						ListNewsId.add(ncat);
						initDesNews();
					} catch (JSONException e) {
						e.printStackTrace();
					}

				} else {
					Log.v("json newslist null", "newslist null");
				}

			} else if (getActivity() != null) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						getActivity());
				builder.setMessage("เชื่อมต่อไม่ได้")
						.setCancelable(false)
						.setPositiveButton("โหลดใหม่",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										getDataNewsDetail();
									}
								})
						.setNegativeButton("ยกเลิก",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});
				builder.show();
			}

			// Runs on every path, so the spinner is hidden and the content layout shown even after
			// a failure.
			view.findViewById(R.id.loading)
					.setVisibility(View.GONE);
			view.findViewById(R.id.hidelayout)
					.setVisibility(View.VISIBLE);
		}
	}

	private void initDesNews() {

		CustomTextView tv_title = (CustomTextView) view
				.findViewById(R.id.tv_news_title);
		CustomTextView tv_date = (CustomTextView) view
				.findViewById(R.id.tv_news_date);
		CustomTextView tv_time = (CustomTextView) view
				.findViewById(R.id.tv_news_time);
		CustomTextView tv_view = (CustomTextView) view
				.findViewById(R.id.tv_news_view);

		// With an empty list no view is filled, and the layout keeps its inflated defaults.
		if (ListNewsId.size() != 0) {
			final LinearLayout li_head_img = (LinearLayout) view
					.findViewById(R.id.li_head_img);

			// The item's image path is appended to the server base. When loading completes, the
			// bitmap becomes the background of the header layout.
			FragmentChangeActivity.imageLoader.loadImage("http://newsfeed.example:3000"
					+ ListNewsId.get(0).lottery_news_img, FragmentChangeActivity.options,
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							BitmapDrawable background = new BitmapDrawable(
									loadedImage);
							li_head_img.setBackgroundDrawable(background);
							super.onLoadingComplete(imageUri, view, loadedImage);
						}
					});

			String data = "" + ListNewsId.get(0).lottery_news_content;
			String mimeType = "text/html";
			String encoding = "utf-8";
			WebView webNews = (WebView) view.findViewById(R.id.webNews);
			webNews.setBackgroundColor(Color.parseColor("#212a2f"));
			// The content string is rendered as UTF-8 HTML with no base URL or history entry.
			webNews.loadDataWithBaseURL(null, data, mimeType, encoding, null);

			tv_title.setText("" + ListNewsId.get(0).lottery_news_title);
			tv_date.setText(""
					+ dateThaiNews(ListNewsId.get(0).lottery_news_createdatetime));
			tv_time.setText(" "
					+ timeThaiNews(ListNewsId.get(0).lottery_news_createdatetime));
			tv_view.setText(" " + ListNewsId.get(0).lottery_news_views_count);

		}
	}

	/**
	 * Expects "YYYY-MM-DD" before any 'T'. For example, "2015-03-07T10:25:00" gives day "07",
	 * month 3 and year 2015 + 543 = 2558, minus 2500 = 58, so the result is "07 " + monthThai[3] +
	 * " 58". Without a 'T' the whole string is split. A non-numeric part throws
	 * NumberFormatException, and a month outside 1 to 12 throws ArrayIndexOutOfBoundsException.
	 */
	public static String dateThaiNews(String dateThai) {
		String newsdate[] = dateThai.split("T");

		String sptDate[] = newsdate[0].split("-");
		int mThai = Integer.parseInt(sptDate[1]);

		// Index 0 is blank, so the parsed month number indexes the array directly.
		String monthThai[] = { "", "ม.ค.", "ก.พ.", "มี.ค.", "เม.ย.", "พ.ค.",
				"มิ.ย.", "ก.ค.", "ส.ค.", "ก.ย.", "ต.ค.", "พ.ย. ", "ธ.ค." };
		int yearThai = Integer.parseInt(sptDate[0]) + 543;
		return new StringBuilder(sptDate[2]).append(" ").append(monthThai[mThai])
				.append(" ").append(yearThai - 2500).toString();
	}

	/**
	 * Takes the part after 'T' and joins hours and minutes with a dot, so "2015-03-07T10:25:00"
	 * gives "10.25" plus the fixed suffix. A string without 'T' throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String timeThaiNews(String timeTime) {
		String newsdate[] = timeTime.split("T");

		String sptTime[] = newsdate[1].split(":");

		return new StringBuilder(sptTime[0]).append(".").append(sptTime[1]).append(" น.").toString();
	}
}
