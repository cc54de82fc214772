/*
 * Fragment that shows the home news list. onActivityCreated sets FragmentChangeActivity's shared
 * menu state, resets its page history to this page and starts loadListNews, which fetches a JSON
 * object from the news endpoint on a worker thread. Back on the main thread, the data array is
 * parsed into NewsListCatalog entries in the shared ListNewsId list, and initListNews inflates up
 * to ten rows from it; a failed fetch instead offers a reload dialog. Tapping a row or the more
 * button updates shared selection fields and asks the host to show ContentNewsLotList.
 */
package com.x3.lotteryNewsLotded;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.x3.custom.CustomTextView;
import com.x3.lottery.FragmentChangeActivity;
import com.x3.lottery.R;
import com.x3.lottery.ReadJson;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentNewsListMain extends Fragment{
private View view;
/**
 * Holds the data array from the latest successful fetch; it is replaced each time loadListNews
 * parses a response.
 */
public static JSONArray contentNews=null;
static LinearLayout li_news;
/**
 * Set in onActivityCreated and cast to Activity in initListNews to get a row inflater, so it must
 * be assigned before the list is built.
 */
static Context context;

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
	if(container == null){
		// no container to attach to
		return null;
	}
	view =inflater.inflate(R.layout.content_news_list_main,null);
	return view;
}

@Override
public void onActivityCreated(Bundle savedInstanceState) {
	super.onActivityCreated(savedInstanceState);
	context = getActivity();
	
	// These shared fields are set before setActiveTitleMenu so the title bar reflects the home
	// news list.
	FragmentChangeActivity.LOTBANK	  		    = 1;
	FragmentChangeActivity.SET_MENU_SELECT  	= "home";
	FragmentChangeActivity.SET_SELECT_NEWS_LOT = "news_list";
	FragmentChangeActivity.setActiveTitleMenu();
	//clear all body page
	FragmentChangeActivity.strPage.removeAll(FragmentChangeActivity.strPage);
	FragmentChangeActivity.storyPage.removeAll(FragmentChangeActivity.storyPage);

	FragmentChangeActivity.strPage.add("newsMain");
	FragmentChangeActivity.storyPage.add(new ContentNewsListMain());
	
	li_news = (LinearLayout) view.findViewById(R.id.li_news);
	
	// onPreExecute runs synchronously inside execute and uses view, which onCreateView has already
	// set.
	getDataListNews();
	
	
	Button bt_news_more = (Button) view.findViewById(R.id.bt_news_more);
	bt_news_more.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Shared selection fields are updated before ContentNewsLotList is swapped in. A row
			// tap sets the same fields, but with selectLinearNewsLot 3 instead of 1.
			FragmentChangeActivity.activeNewsLot  = 1;
			FragmentChangeActivity.selectLinearNewsLot = 1;	
			switchFragment(new ContentNewsLotList());	
		}
	});
}
private void getDataListNews() {
	new loadListNews().execute();
}

public class loadListNews extends AsyncTask<Void, Void, Void> {
	private JSONObject jsonListNews;
	
	/**
	 * Separates a failed fetch, which shows the retry dialog, from a null response, which is only
	 * logged.
	 */
	boolean connectionError =false;

	@Override
	protected void onPreExecute() {
	super.onPreExecute();
		TextView tv_loading= (TextView) view.findViewById(R.id.loading);
		tv_loading.setVisibility(View.VISIBLE);
		LinearLayout layouthide = (LinearLayout) view.findViewById(R.id.hidelayout);
		layouthide.setVisibility(View.GONE);
	}

	@Override
	protected Void doInBackground(Void... params) {
		String url ="http://app-server.example:3000/newsList";
		// I/O, JSON and runtime failures are all handled the same way: the flag is raised and the
		// response cleared.
		try {
			jsonListNews = ReadJson.readJsonObjectFromUrl(url);
		} catch (IOException e1) {
			connectionError = true;
			jsonListNews = null;
			e1.printStackTrace();
		} catch (JSONException e1) {
			connectionError = true;
			jsonListNews = null;
			e1.printStackTrace();
		} catch (RuntimeException e) {
			connectionError = true;
			jsonListNews = null;
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// There are three outcomes: parsed data builds the list, a null response is only logged,
		// and a connection error prompts a reload.
		if(connectionError == false){
		if(jsonListNews !=null){
			try {
				contentNews = jsonListNews.getJSONArray("data");
				Log.v("contentnew",contentNews+"");
				
				// Clearing first keeps only this response's entries. If getString throws partway,
				// for example on a missing key, the list is left partly filled and initListNews is
				// skipped.
				FragmentChangeActivity.ListNewsId.removeAll(FragmentChangeActivity.ListNewsId);
				 for (int i = 0; i < contentNews.length(); i++) {
					 
					 
					 JSONObject jso = contentNews.getJSONObject(i);
					 Log.v("lottery_news_img",""+jso.getString("lottery_news_img"));
					 Log.v("jso",""+jso);

								NewsListCatalog ncat = new NewsListCatalog();
								ncat.lottery_news_id = jso.getString("lottery_news_id");
								ncat.lottery_news_title = jso.getString("lottery_news_title");
								ncat.lottery_news_desc = jso.getString("lottery_news_desc");
								ncat.lottery_news_createdatetime = jso.getString("lottery_news_createdatetime");
								ncat.lottery_news_modatetime = jso.getString("lottery_news_modatetime");
								ncat.lottery_news_img = jso.getString("lottery_news_img");
								ncat.lottery_news_views_count = jso.getString("lottery_news_views_count");
								
								FragmentChangeActivity.ListNewsId.add(ncat);
								
							 				 
					 }		
					 initListNews();
				 
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			Log.v("json newslist null","newslist null");
		}
		}else if(getActivity() != null){
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	        builder.setMessage("เชื่อมต่อข่าวไม่ได้")
	               .setCancelable(false)
	               .setPositiveButton("โหลดใหม่", new DialogInterface.OnClickListener() {
	                   public void onClick(DialogInterface dialog, int id) {
	                	   getDataListNews();
	                   }
	               })
	               .setNegativeButton("ยกเลิก", new DialogInterface.OnClickListener() {
	                   public void onClick(DialogInterface dialog, int id) {
	                        dialog.cancel();
	                   }
	               });
	        builder.show();
		}
		
		// Runs for every outcome, so the loading text is always hidden and the content shown
		// again.
		TextView tv_loading_hint= (TextView) view.findViewById(R.id.loading);
		tv_loading_hint.setVisibility(View.GONE);
		LinearLayout layouthide = (LinearLayout) view.findViewById(R.id.hidelayout);
		layouthide.setVisibility(View.VISIBLE);
		
	
	}
}

/**
 * Inflates one row per entry in ListNewsId, capped at ten: 14 entries give rows 0 to 9, while 3
 * entries give 3 rows.
 */
private void initListNews() {
	LinearLayout li_list_news = (LinearLayout) view.findViewById(R.id.li_list_news); 
	int countList ;
	if(FragmentChangeActivity.ListNewsId.size() > 10){
		countList = 10;
	}else{
		countList = FragmentChangeActivity.ListNewsId.size();
	}
if(FragmentChangeActivity.ListNewsId.size() !=0){
	
	for(int i = 0; i < countList ; i++){
		// A final copy of the index lets each row's listener open its own entry.
		final int selectNews = i;
		
		View rowListNews = ((Activity) context).getLayoutInflater().inflate(R.layout.row_list_news, null);
		
		LinearLayout li_row = (LinearLayout) rowListNews.findViewById(R.id.linear_row_list_news);
		li_row .setBackgroundColor(Color.parseColor("#212830"));
		li_row.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FragmentChangeActivity.LOTBANK 	= 1;
				FragmentChangeActivity.SET_MENU_SELECT  = "news";
				FragmentChangeActivity.SET_SELECT_NEWS_LOT     = "news_select";
				FragmentChangeActivity.SET_NEWS_MAIN_SELECT    = true;
				FragmentChangeActivity.newsIdSelect   = FragmentChangeActivity.ListNewsId.get(selectNews).lottery_news_id;
				FragmentChangeActivity.activeNewsLot  = 1;
				FragmentChangeActivity.selectLinearNewsLot  = 3;				
				switchFragment(new ContentNewsLotList());			
			}
		});
		
		ImageView iv_img = (ImageView) rowListNews.findViewById(R.id.iv_img);
		iv_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
		FragmentChangeActivity.imageLoader.displayImage("http://app-server.example:3000"+FragmentChangeActivity.ListNewsId.get(i).lottery_news_img,iv_img, FragmentChangeActivity.options);
		
		CustomTextView tv_title = (CustomTextView) rowListNews.findViewById(R.id.tv_title);
		tv_title.setText(""+FragmentChangeActivity.ListNewsId.get(i).lottery_news_title);
		
		CustomTextView tv_des = (CustomTextView) rowListNews.findViewById(R.id.tv_des);
		tv_des.setText(""+FragmentChangeActivity.ListNewsId.get(i).lottery_news_desc);
		
		CustomTextView tv_view = (CustomTextView) rowListNews.findViewById(R.id.tv_view);
		tv_view.setText(" "+FragmentChangeActivity.ListNewsId.get(i).lottery_news_views_count+" view");
		
		CustomTextView tv_date = (CustomTextView) rowListNews.findViewById(R.id.tv_date);
		tv_date.setText(""+dateThaiNews(FragmentChangeActivity.ListNewsId.get(i).lottery_news_createdatetime));
		
		
		li_list_news.addView(rowListNews);
		
		FragmentChangeActivity.setHeightPage  += view.getHeight();	
		
	}
	}
 }
	// Formats an ISO date-time as a Thai Buddhist-era short date with local time
	public static String dateThaiNews(String dateTime) {
		// Expects at least yyyy-MM-ddTHH:mm; a missing part throws ArrayIndexOutOfBoundsException
		// and a non-numeric field throws NumberFormatException. For example, 2014-03-16T18:05:00
		// gives year 2014+543=2557, shown as 57, month 3 picks table index 3, and hour 18 becomes
		// 01, so the time reads 01.05.
		String[] newsdate = dateTime.split("T");
		String[] sptDate = newsdate[0].split("-");
			int mThai = Integer.parseInt(sptDate[1]);
			// Index 0 is empty so the month number indexes the table directly.
			String[] monthThai = {"","ม.ค.","ก.พ.","มี.ค.","เม.ย.","พ.ค.","มิ.ย.","ก.ค.","ส.ค.","ก.ย.","ต.ค.","พ.ย. ","ธ.ค."};
			int yearThai = Integer.parseInt(sptDate[0])+543;
			String dateThai = sptDate[2]+" "+monthThai[mThai]+" "+(yearThai-2500);
			String[] sptTime = newsdate[1].split(":");
			dateThai += "    "+changTimeThai(sptTime[0])+"."+sptTime[1]+" น.";
		return dateThai;
	}
	// Shifts a UTC hour to UTC+7, zero-padded to two digits
	public static String changTimeThai(String timeNew) {
		int timeOld_0 = Integer.parseInt(timeNew);
		timeOld_0 += 7;
		String timeThai;
		// The modulo wraps past midnight: 18 gives 25 and then 1, shown as 01, while 03 gives 10,
		// shown as 10.
		int timeMod = timeOld_0%24;
		if(timeMod<10){
			timeThai = "0"+timeMod;
		}else{
			timeThai = ""+timeMod;
		}
		return timeThai;
	}
	/**
	 * Does nothing when the fragment is detached or its host is not a FragmentChangeActivity;
	 * otherwise the host swaps its content.
	 */
	private void switchFragment(Fragment fragment) {
		if (getActivity() == null)
		{
			return;
		}
		if (getActivity() instanceof FragmentChangeActivity)
		{
			FragmentChangeActivity fca = (FragmentChangeActivity) getActivity();
			fca.switchContent(fragment);
		 }
	}

}
