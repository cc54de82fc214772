/*
 * Checks the results page against the served draw files: the default newest date, another picked
 * date, a failed load with cancel and later retry, a failed load after leaving the page, and the
 * number entry that jumps to the check page. Tier rows are read five columns at a time and
 * compared with the draw's JSON arrays as text.
 */
package com.x3.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ResultTest extends AppTest {

	/** Every number that a tier's rows show, in order. */
	private static String tier(View page, int id) {
		LinearLayout rows = (LinearLayout) page.findViewById(id);
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < rows.getChildCount(); i++) {
			// Every row has five cells, col_1 to col_5, read from left to right.
			for (int col : new int[] { R.id.col_1, R.id.col_2, R.id.col_3, R.id.col_4, R.id.col_5 }) {
				shown.add(text(rows.getChildAt(i), col));
			}
		}
		// Removing spaces makes a list such as [a, b] read [a,b], the same as the JSON array's
		// text once its quotes are stripped.
		return shown.toString().replace(" ", "");
	}

	private static void assertShows(View page, String date) throws Exception {
		JSONObject draw = draw(date);
		assertEquals(draw.getString("award1st"), text(page, R.id.tv_award1st));
		assertEquals(draw.getString("award1st"), text(page, R.id.tv_no1sp2_award1st));
		assertEquals(draw.getString("award2number"), text(page, R.id.tv_award2number));
		assertEquals(draw.getJSONArray("award1stNear").getString(0), text(page, R.id.tv_award1stNear1));
		assertEquals(draw.getJSONArray("award1stNear").getString(1), text(page, R.id.tv_award1stNear2));
		assertEquals(draw.getJSONArray("award3number").getString(0), text(page, R.id.tv_award3number_1));
		assertEquals(draw.getJSONArray("award3number").getString(3), text(page, R.id.tv_award3number_4));
		assertEquals(draw.getJSONArray("award2nd").toString().replace("\"", ""), tier(page, R.id.li_list_award2nd));
		assertEquals(draw.getJSONArray("award3rd").toString().replace("\"", ""), tier(page, R.id.li_list_award3rd));
		assertEquals(draw.getJSONArray("award4th").toString().replace("\"", ""), tier(page, R.id.li_list_award4th));
		assertEquals(draw.getJSONArray("award5th").toString().replace("\"", ""), tier(page, R.id.li_list_award5th));
	}

	private static View openResults(FragmentChangeActivity activity) throws Exception {
		View page = open(activity, 2).getView();
		// The first prize has six digits, so six characters in the field means a draw has been
		// shown.
		waitFor(() -> text(page, R.id.tv_award1st).length() == 6);
		return page;
	}

	@Test
	public void eachDatePickedShowsItsDraw() throws Exception {
		FragmentChangeActivity activity = launch();
		View page = openResults(activity);
		// The draw shown by default is the first served date.
		assertShows(page, "2026-12-16");

		((Spinner) page.findViewById(R.id.spn_date)).setSelection(2);
		waitFor(() -> text(page, R.id.tv_award1st).equals(draw("2026-11-16").getString("award1st")));
		assertShows(page, "2026-11-16");
	}

	@Test
	public void failedLoadOffersRetryAndCancel() throws Exception {
		FragmentChangeActivity activity = launch();
		View page = openResults(activity);
		serverDown();
		((Spinner) page.findViewById(R.id.spn_date)).setSelection(1);
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("เชื่อมต่อไม่ได้", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> true);
		// After cancel, the page stays empty: no first prize and no fifth-prize rows.
		assertEquals("", text(page, R.id.tv_award1st));
		assertEquals(0, ((LinearLayout) page.findViewById(R.id.li_list_award5th)).getChildCount());

		serverUp();
		((Spinner) page.findViewById(R.id.spn_date)).setSelection(2);
		waitFor(() -> text(page, R.id.tv_award1st).length() == 6);
		// A working load comes first, so the next failure starts from a page that shows a draw.
		serverDown();
		((Spinner) page.findViewById(R.id.spn_date)).setSelection(1);
		// Waits for a new alert that is showing, not the one cancelled earlier.
		waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
		serverUp();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> text(page, R.id.tv_award1st).equals(draw("2026-12-01").getString("award1st")));
		// After the retry, every tier matches the 2026-12-01 draw.
		assertShows(page, "2026-12-01");

		// a load that fails after the user has left the page shows nothing
		serverDown();
		leaveWhileLoading(activity, () -> {
			((Spinner) page.findViewById(R.id.spn_date)).setSelection(2);
			return null;
		});
	}

	@Test
	public void sixDigitsOpenTheCheckPageCheckedAtOnce() throws Exception {
		FragmentChangeActivity activity = launch();
		View page = openResults(activity);
		((Spinner) page.findViewById(R.id.spn_date)).setSelection(1);
		String first = draw("2026-12-01").getString("award1st");
		waitFor(() -> text(page, R.id.tv_award1st).equals(first));

		((EditText) page.findViewById(R.id.et_input_check)).setText("12345");
		page.findViewById(R.id.bt_check_result).performClick();
		AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("  กรอกเลขสลากให้ครบ 6 ตัว", shadowOf(alert).getMessage().toString());
		waitFor(() -> true);
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ContentGovernmentResult);

		((EditText) page.findViewById(R.id.et_input_check)).setText(first);
		// Six digits switch to the check page, highlight item 3, and show the check dialog with
		// the number, the selected draw's date and its prize.
		page.findViewById(R.id.bt_check_result).performClick();
		waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ContentGovernmentCheck);
		assertEquals(3, highlighted(activity));
		assertEquals(first, text(resultDialog(), R.id.dl_numlot));
		assertEquals("01 ธ.ค. 69", text(resultDialog(), R.id.dl_date));
		assertEquals("รางวัลที่ 1", text(resultDialog(), R.id.dl_award1));
	}
}
