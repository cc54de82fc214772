/*
 * Hosts one page fragment at a time in content_frame, switched by taps on the children of
 * li_title_menu or by pages calling switchContent. The public statics act as shared state: pages
 * write SET_MENU_SELECT and call setActiveTitleMenu to recolour the menu, add themselves to the
 * strPage/storyPage history, and read the image loader and news selection prepared here. onCreate
 * must run before any of this, because it builds the image loader, the tint handler and the menu
 * reference. It then shows the home page and starts MyService. Back pops the history until one
 * page is left, then closes the activity.
 */
package com.x3.lottery;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.x3.lotteryNewsLotded.ContentNewsListMain;
import com.x3.lotteryNewsLotded.ContentNewsLotList;
import com.x3.lotteryNewsLotded.NewsListCatalog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Main screen: the title menu above the frame that shows one page at a time. The statics are the
 * state that the pages share.
 */
public class FragmentChangeActivity extends FragmentActivity {

	public static int LOTBANK = 1;
	/**
	 * Must be one of the MENU names for a highlight to appear. Any other name makes
	 * setActiveTitleMenu find index -1, and every item stays grey.
	 */
	public static String SET_MENU_SELECT = "home";
	public static String SET_SELECT_NEWS_LOT = "news_list";
	public static boolean SET_NEWS_MAIN_SELECT = false;
	/**
	 * Page history: names and pages at the same positions, the page shown last.
	 */
	public static ArrayList<String> strPage = new ArrayList<String>();
	/**
	 * Kept in step with strPage: every add and remove touches both lists at the same index, so
	 * position i names the page at position i.
	 */
	public static ArrayList<Fragment> storyPage = new ArrayList<Fragment>();
	public static ArrayList<NewsListCatalog> ListNewsId = new ArrayList<NewsListCatalog>();
	public static int activeNewsLot = 1;
	public static int selectLinearNewsLot = 1;
	public static String newsIdSelect = "";
	public static ImageLoader imageLoader;
	public static DisplayImageOptions options;
	public static int setHeightPage = 0;
	/**
	 * Highlights the menu item at index msg.what.
	 */
	public static Handler handlerTintMenu;

	/**
	 * The order must match the order of li_title_menu's children, because the same index is used
	 * as both the menu name position and the child position.
	 */
	private static final String[] MENU = { "home", "news", "result", "check", "setting" };
	/**
	 * Static so that the static tint methods can reach it. It is null until onCreate sets it, so
	 * tintMenu must not run before that.
	 */
	private static LinearLayout li_title_menu;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_frame);

		// Must be set up before the first page is switched in, since ContentNewsLotList displays
		// its row images through imageLoader and options.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		options = new DisplayImageOptions.Builder().cacheInMemory(true).build();

		// A Handler built with no arguments uses the current (main) thread's looper, so tintMenu
		// runs on the UI thread even when another thread sends the message.
		handlerTintMenu = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				tintMenu(msg.what);
			}
		};
		li_title_menu = (LinearLayout) findViewById(R.id.li_title_menu);
		for (int i = 0; i < li_title_menu.getChildCount(); i++) {
			// A separate final copy of the loop index for each listener, so every child opens its
			// own page number.
			final int page = i;
			li_title_menu.getChildAt(i).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openMenu(page);
				}
			});
		}

		switchContent(new ContentNewsListMain());
		startService(new Intent(this, MyService.class));
	}

	/**
	 * Index 4 and anything above fall to the settings case. Only that case sets the highlight
	 * itself; ContentNewsLotList, for one, sets "news" when its activity is created.
	 */
	private void openMenu(int page) {
		switch (page) {
		case 0:
			switchContent(new ContentNewsListMain());
			break;
		case 1:
			// Resetting both to 1 makes the news page show the list rather than the last selected
			// item.
			activeNewsLot = 1;
			selectLinearNewsLot = 1;
			switchContent(new ContentNewsLotList());
			break;
		case 2:
			switchContent(new ContentGovernmentResult());
			break;
		case 3:
			switchContent(new ContentGovernmentCheck());
			break;
		default:
			SET_MENU_SELECT = "setting";
			setActiveTitleMenu();
			switchContent(new ContentSetting());
		}
	}

	public static void setActiveTitleMenu() {
		// Example: "check" is at index 3, so the fourth child turns blue and the rest turn grey.
		tintMenu(Arrays.asList(MENU).indexOf(SET_MENU_SELECT));
	}

	private static void tintMenu(int select) {
		for (int i = 0; i < li_title_menu.getChildCount(); i++) {
			// parseColor gives 0xFF1565C0 for the highlight, the exact value that
			// AppTest.highlighted looks for.
			li_title_menu.getChildAt(i).setBackgroundColor(Color.parseColor(i == select ? "#1565C0" : "#37474F"));
		}
	}

	public void switchContent(Fragment fragment) {
		// commit only schedules the replace, and the main looper applies it later, so the new page
		// is not in the frame right after this returns.
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
	}

	/**
	 * Shows the page before the current one, or leaves from the first page.
	 */
	@Override
	public void onBackPressed() {
		// Example: with [newsMain, newsLot, gResult], back drops gResult and shows the stored
		// newsLot page. That page's onActivityCreated then moves its own entry back to the end, so
		// the history stays [newsMain, newsLot].
		if (storyPage.size() > 1) {
			strPage.remove(strPage.size() - 1);
			storyPage.remove(storyPage.size() - 1);
			switchContent(storyPage.get(storyPage.size() - 1));
		} else {
			finish();
		}
	}
}
