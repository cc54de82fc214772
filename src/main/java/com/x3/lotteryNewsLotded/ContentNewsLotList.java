/*
 * Shows either the list of news rows built from FragmentChangeActivity.ListNewsId or, when
 * selectLinearNewsLot is 3, a ContentNewsSelect child placed in li_news_select. Each time its
 * activity is created, it highlights the news menu item and moves its own history entry to the
 * end. Tapping a row stores the item id and mode 3 in the activity's statics, then replaces this
 * page with a new instance, which takes the item branch.
 */
package com.x3.lotteryNewsLotded;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.x3.custom.CustomTextView;
import com.x3.lottery.FragmentChangeActivity;
import com.x3.lottery.R;

/**
 * News page. With selectLinearNewsLot 3 it shows ContentNewsSelect for newsIdSelect; otherwise it
 * lists every item of FragmentChangeActivity.ListNewsId.
 */
public class ContentNewsLotList extends Fragment {

	private View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (container == null) {
			// Returns no view when there is no parent to place it in.
			return null;
		}
		// Kept in a field because initListNews looks up li_list_news in it after onCreateView has
		// returned.
		view = inflater.inflate(R.layout.content_news_lot_list, null);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Sets the highlight on every creation, including when back returns to this page.
		FragmentChangeActivity.SET_MENU_SELECT = "news";
		FragmentChangeActivity.setActiveTitleMenu();
		for (int i = 0; i < FragmentChangeActivity.strPage.size(); i++) {
			// The == comparison matches by reference, which the identical literal added below
			// satisfies. A match drops the entry from both lists at the same index, so they stay
			// aligned.
			if (FragmentChangeActivity.strPage.get(i) == "newsLot") {
				FragmentChangeActivity.strPage.remove(i);
				FragmentChangeActivity.storyPage.remove(i);
			}
		}
		FragmentChangeActivity.strPage.add("newsLot");
		// Stores a fresh instance rather than this one, so going back builds the page again from
		// the current statics.
		FragmentChangeActivity.storyPage.add(new ContentNewsLotList());

		// Only a row tap sets 3; openMenu's news case sets 1, so opening from the menu always
		// shows the list.
		if (FragmentChangeActivity.selectLinearNewsLot == 3) {
			getFragmentManager().beginTransaction()
					.replace(R.id.li_news_select, new ContentNewsSelect()).commit();
		} else {
			initListNews();
		}
	}

	/**
	 * The item page sits in this page's layout but in the activity's fragment manager, so it is
	 * removed when this page is.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Looks the child up in the same manager that added it in onActivityCreated.
		Fragment select = getFragmentManager().findFragmentById(R.id.li_news_select);
		// isRemoving limits this to this page actually leaving, not to its view being torn down
		// while it stays.
		if (isRemoving() && select != null) {
			getFragmentManager().beginTransaction().remove(select).commit();
		}
	}

	/**
	 * Adds one row per ListNewsId entry, in list order; an empty list shows no rows.
	 */
	private void initListNews() {
		LinearLayout li_list_news = (LinearLayout) view.findViewById(R.id.li_list_news);
		// Final so each row's listener keeps its own entry.
		for (final NewsListCatalog news : FragmentChangeActivity.ListNewsId) {
			View rowListNews = getActivity().getLayoutInflater().inflate(R.layout.row_list_news, null);
			rowListNews.findViewById(R.id.linear_row_list_news).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// All three statics must be set before the switch, because the new page reads
					// selectLinearNewsLot and newsIdSelect when its activity is created.
					FragmentChangeActivity.SET_SELECT_NEWS_LOT = "news_select";
					FragmentChangeActivity.newsIdSelect = news.lottery_news_id;
					FragmentChangeActivity.selectLinearNewsLot = 3;
					((FragmentChangeActivity) getActivity()).switchContent(new ContentNewsLotList());
				}
			});
			// The image path is appended to a fixed server address, so it must start with the path
			// separator. The "" prefixes below turn each field into text, so a null field shows as
			// "null".
			FragmentChangeActivity.imageLoader.displayImage("http://app-server.example:3000" + news.lottery_news_img,
					(ImageView) rowListNews.findViewById(R.id.iv_img), FragmentChangeActivity.options);
			((CustomTextView) rowListNews.findViewById(R.id.tv_title)).setText("" + news.lottery_news_title);
			((CustomTextView) rowListNews.findViewById(R.id.tv_des)).setText("" + news.lottery_news_desc);
			((CustomTextView) rowListNews.findViewById(R.id.tv_view)).setText(" " + news.lottery_news_views_count + " view");
			((CustomTextView) rowListNews.findViewById(R.id.tv_date)).setText(""
					+ ContentNewsListMain.dateThaiNews(news.lottery_news_createdatetime));
			// Rows are appended below any already in li_list_news.
			li_list_news.addView(rowListNews);
		}
	}
}
