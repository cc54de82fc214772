/*
 * Drives the news screens after launch and checks what they show. The home page lists ten rows,
 * and its more button swaps in the full list of twelve. A row click from either list sets
 * FragmentChangeActivity.newsIdSelect and opens a detail page whose title, body and header image
 * arrive by separate loads, hence the waitFor calls. Failed loads show a reload dialog, and the
 * static date helpers turn ISO timestamps into Thai display strings.
 */
package com.x3.lotteryNewsLotded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.x3.lottery.AppTest;
import com.x3.lottery.FragmentChangeActivity;
import com.x3.lottery.R;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class NewsTest extends AppTest {

	/**
	 * Looked up on every call, because opening another page replaces the view that page returns.
	 */
	private static LinearLayout rows(FragmentChangeActivity activity) {
		return (LinearLayout) page(activity).findViewById(R.id.li_list_news);
	}

	@Test
	public void homeShowsTenRowsAndMoreListsAll() throws Exception {
		FragmentChangeActivity activity = launch();
		LinearLayout rows = rows(activity);
		assertEquals(10, rows.getChildCount());
		View row = rows.getChildAt(1);
		assertEquals("ข่าวสลากฉบับที่ 2", text(row, R.id.tv_title));
		assertEquals("สรุปข่าวสลากกินแบ่งรัฐบาล ฉบับที่ 2", text(row, R.id.tv_des));
		assertEquals(" 200 view", text(row, R.id.tv_view));
		// Date and time are joined by four spaces; 69 is the year 2569, that is 2026 + 543.
		assertEquals("02 ธ.ค. 69    14.30 น.", text(row, R.id.tv_date));
		waitFor(() -> ((ImageView) row.findViewById(R.id.iv_img)).getDrawable() != null);

		page(activity).findViewById(R.id.bt_news_more).performClick();
		waitFor(() -> page(activity).findViewById(R.id.li_news_select) != null);
		// Ten rows on the home page, all twelve items after more.
		assertEquals(12, rows(activity).getChildCount());
		assertEquals("ข่าวสลากฉบับที่ 12", text(rows(activity).getChildAt(11), R.id.tv_title));
	}

	@Test
	public void rowOpensTheItem() throws Exception {
		FragmentChangeActivity activity = launch();
		// The fifth row holds item 5, so newsIdSelect becomes "5".
		rows(activity).getChildAt(4).findViewById(R.id.linear_row_list_news).performClick();
		waitFor(() -> page(activity).findViewById(R.id.tv_news_title) != null
				&& text(page(activity), R.id.tv_news_title).length() > 0);
		View detail = page(activity);
		assertEquals("5", FragmentChangeActivity.newsIdSelect);
		assertEquals("ข่าวสลากฉบับที่ 5", text(detail, R.id.tv_news_title));
		assertEquals("05 ธ.ค. 69", text(detail, R.id.tv_news_date));
		assertEquals(" 10.30 น.", text(detail, R.id.tv_news_time));
		assertEquals(" 500", text(detail, R.id.tv_news_view));
		assertTrue(shadowOf((WebView) detail.findViewById(R.id.webNews)).getLastLoadDataWithBaseURL().data
				.contains("รายละเอียดข่าวสลากกินแบ่งรัฐบาล ฉบับที่ 5"));
		waitFor(() -> detail.findViewById(R.id.li_head_img).getBackground() instanceof BitmapDrawable);

		// a row of the news page opens its item the same way
		((LinearLayout) activity.findViewById(R.id.li_title_menu)).getChildAt(1).performClick();
		// Menu entry 1 opens the full news page, which is ready once all 12 rows are there.
		waitFor(() -> rows(activity).getChildCount() == 12);
		rows(activity).getChildAt(11).findViewById(R.id.linear_row_list_news).performClick();
		waitFor(() -> page(activity).findViewById(R.id.tv_news_title) != null
				&& text(page(activity), R.id.tv_news_title).equals("ข่าวสลากฉบับที่ 12"));
	}

	@Test
	public void failedLoadOffersReload() throws Exception {
		FragmentChangeActivity activity = launch();
		serverDown();
		open(activity, 0);
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("เชื่อมต่อข่าวไม่ได้", shadowOf(dialog).getMessage().toString());
		serverUp();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> rows(activity).getChildCount() == 10);

		// a load that fails after the user has left its page shows nothing
		serverDown();
		leaveWhileLoading(activity, () -> rows(activity).getChildAt(4).findViewById(R.id.linear_row_list_news).performClick());
		leaveWhileLoading(activity, () -> open(activity, 0));
	}

	@Test
	public void thaiDateAndTime() {
		// The hour is moved on seven: 20 + 7 = 27 wraps to 03, while the day stays 05, and
		// changTimeThai maps 02 to 09 the same way; 70 comes from 2027 + 543 = 2570.
		assertEquals("05 ม.ค. 70    03.15 น.", ContentNewsListMain.dateThaiNews("2027-01-05T20:15:00"));
		assertEquals("09", ContentNewsListMain.changTimeThai("02"));
		// ContentNewsSelect keeps the hour as given: 23:05 stays 23.05.
		assertEquals("31 ธ.ค. 69", ContentNewsSelect.dateThaiNews("2026-12-31T23:05:00"));
		assertEquals("23.05 น.", ContentNewsSelect.timeThaiNews("2026-12-31T23:05:00"));
	}
}
