/*
 * Checks that each title menu item opens its page and highlights itself, and that back walks the
 * page history in reverse and closes the activity when only the first page remains.
 */
package com.x3.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.x3.lotteryNewsLotded.ContentNewsListMain;
import com.x3.lotteryNewsLotded.ContentNewsLotList;

import org.junit.Test;

public class NavigationTest extends AppTest {

	@Test
	public void menuOpensEachPageAndHighlightsIt() throws Exception {
		FragmentChangeActivity activity = launch();
		Class<?>[] pages = { ContentNewsListMain.class, ContentNewsLotList.class, ContentGovernmentResult.class,
				ContentGovernmentCheck.class, ContentSetting.class };
		// Going from the last item down to home means every click replaces a different page and
		// ends on home.
		for (int item = pages.length - 1; item >= 0; item--) {
			assertTrue(pages[item].isInstance(open(activity, item)));
			assertEquals(item, highlighted(activity));
		}
	}

	@Test
	public void backReturnsThroughHistoryThenLeaves() throws Exception {
		FragmentChangeActivity activity = launch();
		open(activity, 1);
		open(activity, 2);
		open(activity, 3);
		// Each page added its own name when it appeared, in the order it was opened.
		assertEquals("[newsMain, newsLot, gResult, gCheck]", FragmentChangeActivity.strPage.toString());

		activity.onBackPressed();
		waitFor(() -> true);
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ContentGovernmentResult);
		assertEquals(2, highlighted(activity));
		assertEquals("[newsMain, newsLot, gResult]", FragmentChangeActivity.strPage.toString());

		// These two backs drop gResult and newsLot, leaving only newsMain.
		activity.onBackPressed();
		activity.onBackPressed();
		waitFor(() -> true);
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ContentNewsListMain);
		assertEquals(0, highlighted(activity));
		assertFalse(activity.isFinishing());

		// With one entry left, back calls finish.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
