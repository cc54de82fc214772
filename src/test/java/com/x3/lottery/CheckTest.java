/*
 * Drives the check page: it enters numbers, reads the result dialog, and checks which cell is
 * highlighted and what the history list records. Expected numbers come from the served draws,
 * except in one test that overwrites ContentGovernmentMain's statics to build overlapping prizes.
 * The last test loads another date through failure and retry, returns to the newest draw, and
 * covers a failed load after leaving the page.
 */
package com.x3.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CheckTest extends AppTest {

	private static View openCheck(FragmentChangeActivity activity) throws Exception {
		View page = open(activity, 3).getView();
		// Clearing the history first makes the later row counts start from zero.
		page.findViewById(R.id.bt_clear_list).performClick();
		return page;
	}

	/** Checks the number, returns the dialog's prize and money, then closes the dialog. */
	private static String check(View page, String number) throws Exception {
		((EditText) page.findViewById(R.id.et_input_check)).setText(number);
		// The check runs on the click itself, so the dialog can be read right after.
		page.findViewById(R.id.bt_check).performClick();
		View dialog = resultDialog();
		assertEquals(number, text(dialog, R.id.dl_numlot));
		// Example of a joined result: "ขอแสดงความยินดีด้วย|รางวัลที่ 1|2,000,000". A loss leaves
		// the last two fields empty, giving "ขอแสดงความเสียใจด้วย||".
		String said = text(dialog, R.id.dl_result) + "|" + text(dialog, R.id.dl_award1) + "|" + text(dialog, R.id.dl_money);
		dialog.findViewById(R.id.dl_close).performClick();
		// One idle pass lets the dialog dismissal finish before the next check.
		waitFor(() -> true);
		return said;
	}

	/** Whether the cell carries the highlight. */
	private static boolean focused(View cell) {
		// A cell counts as highlighted only when its background shares the constant state of the
		// focus drawable; a missing background never counts.
		return cell.getBackground() != null && cell.getBackground().getConstantState()
				.equals(cell.getResources().getDrawable(R.drawable.focus_award_rounded_corners).getConstantState());
	}

	@Test
	public void dialogNamesEachTierAndHistoryKeepsThem() throws Exception {
		FragmentChangeActivity activity = launch();
		View page = openCheck(activity);
		// The first served date, which is the draw the app loads at start.
		JSONObject draw = draw("2026-12-16");
		String won = "ขอแสดงความยินดีด้วย|";
		assertEquals(won + "รางวัลที่ 1|2,000,000", check(page, draw.getString("award1st")));
		// Picking index 1 of the near-first-prize numbers should highlight col_near2, the second
		// cell.
		assertEquals(won + "รางวัลข้างเคียงรางวัลที่ 1|50,000", check(page, draw.getJSONArray("award1stNear").getString(1)));
		assertTrue(focused(page.findViewById(R.id.col_near2)));
		assertEquals(won + "รางวัลที่ 2|100,000", check(page, draw.getJSONArray("award2nd").getString(2)));
		assertEquals(won + "รางวัลที่ 3|40,000", check(page, draw.getJSONArray("award3rd").getString(7)));
		assertEquals(won + "รางวัลที่ 5|10,000", check(page, draw.getJSONArray("award5th").getString(99)));
		// Prefixing 999 or 9999 leaves only the tail to match. For example, a three-digit tail of
		// 123 becomes 999123.
		assertEquals(won + "รางวัลเลขท้าย 3 ตัว|2,000", check(page, "999" + draw.getJSONArray("award3number").getString(1)));
		assertEquals(won + "รางวัลเลขท้าย 2 ตัว|1,000", check(page, "9999" + draw.getString("award2number")));
		// 000000 matches no tier in this data, and the page's status text then reads not won.
		assertEquals("ขอแสดงความเสียใจด้วย||", check(page, "000000"));
		assertEquals("ไม่ถูกรางวัล", text(page, R.id.tv_lucky_award));

		// Index 17 of the 50 fourth prizes, laid out five per row: 17 / 5 = 3 gives row 3, and 17
		// % 5 = 2 gives the third column, col_3. This is why there are 10 rows below.
		String fourth = draw.getJSONArray("award4th").getString(17);
		assertEquals(won + "รางวัลที่ 4|20,000", check(page, fourth));
		assertEquals("มี 50 รางวัล รางวัลละ 20,000 บาท", text(page, R.id.tv_money_award));
		LinearLayout rows = (LinearLayout) page.findViewById(R.id.list_lucky_award);
		assertEquals(10, rows.getChildCount());
		View cell = rows.getChildAt(3).findViewById(R.id.col_3);
		assertEquals(fourth, ((TextView) cell).getText().toString());
		assertTrue(focused(cell));
		// Only that one cell is highlighted; its row neighbour and the cell above stay plain.
		assertTrue(!focused(rows.getChildAt(3).findViewById(R.id.col_2)) && !focused(rows.getChildAt(2).findViewById(R.id.col_3)));

		LinearLayout history = (LinearLayout) page.findViewById(R.id.list_check_lottery);
		// Nine checks so far, newest first: the fourth-prize check at index 0 and the first-prize
		// check at index 8.
		assertEquals(9, history.getChildCount());
		assertEquals(fourth, text(history.getChildAt(0), R.id.tv_lottery));
		assertEquals("16 ธ.ค. 69", text(history.getChildAt(0), R.id.tv_date));
		assertEquals("ถูกรางวัล", text(history.getChildAt(0), R.id.tv_status));
		assertEquals("ไม่ถูก", text(history.getChildAt(1), R.id.tv_status));
		assertEquals(draw.getString("award1st"), text(history.getChildAt(8), R.id.tv_lottery));

		page.findViewById(R.id.bt_clear_list).performClick();
		// Clearing empties the history list on screen.
		assertEquals(0, history.getChildCount());
	}

	@Test
	public void firstPrizeWinsOverTailsAndTwoDigitsOverThree() throws Exception {
		FragmentChangeActivity activity = launch();
		View page = openCheck(activity);
		// These overrides replace the downloaded draw for the checks below, building numbers that
		// match several tiers.
		ContentGovernmentMain.award1st = "123456";
		ContentGovernmentMain.award2number = "56";
		ContentGovernmentMain.award3number.clear();
		ContentGovernmentMain.award3number.addAll(Arrays.asList("111", "456", "789", "000"));

		// 123456 also ends in 456 and 56, yet the dialog must name the first prize.
		assertTrue(check(page, "123456").endsWith("รางวัลที่ 1|2,000,000"));
		// 000456 ends in both 456 and 56, and the dialog must name the two-digit prize.
		assertTrue(check(page, "000456").endsWith("รางวัลเลขท้าย 2 ตัว|1,000"));
		assertEquals("56", text(page, R.id.col_award));
		assertTrue(focused(page.findViewById(R.id.col_award)));
		// 789 is at index 2 of award3number, so col_3 is highlighted and col_2, which holds 456,
		// is not.
		assertTrue(check(page, "000789").endsWith("รางวัลเลขท้าย 3 ตัว|2,000"));
		assertTrue(focused(page.findViewById(R.id.col_3)) && !focused(page.findViewById(R.id.col_2)));
	}

	@Test
	public void anotherDateIsLoadedWithProgressThenRetry() throws Exception {
		FragmentChangeActivity activity = launch();
		View page = openCheck(activity);
		JSONObject older = draw("2026-12-01");
		// With the server down, picking index 1 (the 2026-12-01 draw) fails.
		serverDown();
		((Spinner) page.findViewById(R.id.spn_date_check)).setSelection(1);
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		// A progress dialog was shown during the load and is already closed when the error alert
		// appears.
		assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && !d.isShowing()));
		serverUp();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The retry fills ContentGovernmentMain with the older draw.
		waitFor(() -> ContentGovernmentMain.award1st.equals(older.getString("award1st")));
		assertEquals(older.getJSONArray("award5th").getString(0), ContentGovernmentMain.award5th.get(0));
		assertEquals("01 ธ.ค. 69", SplashScreen2.selecteDateDe);
		assertTrue(check(page, older.getJSONArray("award2nd").getString(0)).endsWith("รางวัลที่ 2|100,000"));
		// The history entry carries the selected draw's date, not the newest one.
		assertEquals("01 ธ.ค. 69", text(page.findViewById(R.id.list_check_lottery), R.id.tv_date));

		((Spinner) page.findViewById(R.id.spn_date_check)).setSelection(0);
		waitFor(() -> true);
		assertNotEquals(older.getString("award1st"), ContentGovernmentMain.award1st);
		assertEquals(SplashScreen2.award1st_last, ContentGovernmentMain.award1st);

		// a download that fails after the user has left the page shows nothing
		serverDown();
		leaveWhileLoading(activity, () -> {
			((Spinner) page.findViewById(R.id.spn_date_check)).setSelection(2);
			return null;
		});
	}
}
