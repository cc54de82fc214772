/*
 * Runs the app's start-up under Robolectric and checks what it loads. The first test launches
 * through AppTest, then checks the values SplashScreen2 leaves in its static fields. It also
 * checks that the content frame holds ContentNewsListMain with menu entry 0 highlighted, then
 * prints the menu and news rows. The second test starts SplashScreen2 with the server down and
 * expects the connection-failure dialog. It then checks that the dialog's positive button, pressed
 * once the server is back, starts FragmentChangeActivity.
 */
package com.x3.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.x3.lotteryNewsLotded.ContentNewsListMain;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The launcher, as Android starts it. Run alone it prints what the main screen shows.
 */
public class StartTest extends AppTest {

	@Test
	public void launcherOpensHomePageWithDatesLoaded() throws Exception {
		FragmentChangeActivity activity = launch();

		// The splash screen keeps its loaded date list and last draw in static fields, so they are
		// read directly here.
		assertEquals("2026-12-16", SplashScreen2.date_round);
		assertEquals(3, SplashScreen2.listDateEn.size());
		// Thai display form: for 2026-12-16 the year is 2026 + 543 = 2569, shown as 69.
		assertEquals("16 ธ.ค. 69", SplashScreen2.listDateDe.get(0));
		assertEquals("529874", SplashScreen2.award1st_last);
		assertEquals(100, SplashScreen2.award5th_last.size());
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ContentNewsListMain);
		assertEquals(0, highlighted(activity));

		LinearLayout menu = (LinearLayout) activity.findViewById(R.id.li_title_menu);
		StringBuilder screen = new StringBuilder("Main screen, menu:");
		for (int i = 0; i < menu.getChildCount(); i++) {
			String item = ((TextView) menu.getChildAt(i)).getText().toString();
			// The highlighted entry is printed in brackets, so the output shows which page is
			// open.
			screen.append(' ').append(i == highlighted(activity) ? "[" + item + "]" : item);
		}
		LinearLayout rows = (LinearLayout) page(activity).findViewById(R.id.li_list_news);
		for (int i = 0; i < rows.getChildCount(); i++) {
			screen.append("\n  ").append(((TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText())
					.append(" | ").append(((TextView) rows.getChildAt(i).findViewById(R.id.tv_date)).getText());
		}
		System.out.println(screen);
	}

	@Test
	public void failedStartOffersReload() throws Exception {
		// Taken down before the splash is built, so its very first load fails.
		serverDown();
		SplashScreen2 splash = Robolectric.buildActivity(SplashScreen2.class).setup().get();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("เชื่อมต่อไม่ได้", shadowOf(dialog).getMessage().toString());
		serverUp();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		assertEquals(FragmentChangeActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
