/*
 * Base class for the Robolectric tests. It starts the stub server once per test class and offers
 * helpers that launch the app through its manifest launcher, run the main looper until a condition
 * holds, read pages, dialogs and the menu highlight, and fake an outage by pointing the stub at an
 * empty directory. Expected draws are read straight from the stub's files, so the assertions
 * follow the served data.
 */
package com.x3.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.StubServer;

/**
 * Runs the app as Android does, against the stub server that stubs/hosts points the app at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/**
	 * Captured when the class loads, so serverUp can put back the real root after serverDown has
	 * swapped it out.
	 */
	private static final File SERVED = StubServer.root;

	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start();
	}

	/** From here on every request to the stub server fails, until serverUp or the test's end. */
	public static void serverDown() throws Exception {
		// Each call creates a new, empty temporary directory, so no data file is found under it.
		StubServer.root = Files.createTempDirectory("empty").toFile();
	}

	@After
	public void serverUp() {
		StubServer.root = SERVED;
	}

	/** Runs the main looper while background tasks finish, until the condition holds. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// A 10-second deadline. The condition is checked after each idle pass, so waitFor(() ->
		// true) simply runs the main looper once.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Runs whatever is queued on the main looper, such as fragment commits and AsyncTask
			// onPostExecute calls.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			// The pause lets background threads finish their downloads before the next pass.
			Thread.sleep(20);
		}
	}

	/** Starts the manifest's launcher and returns the main screen it opens, home news loaded. */
	public static FragmentChangeActivity launch() throws Exception {
		// These statics outlive one activity, so they are reset to keep one test's choices out of
		// the next launch.
		ContentGovernmentMain.spn_select_date = 0;
		SplashScreen2.num_check = null;
		// Resolving the launcher through the package manager starts whichever activity the
		// manifest declares, as a device launcher would.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		Activity splash = Robolectric.buildActivity(
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
		// The splash only starts the next activity after both downloads succeed, so this also
		// waits for them.
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		// Built from the intent the splash actually started.
		FragmentChangeActivity activity = Robolectric.buildActivity(FragmentChangeActivity.class,
				shadowOf(splash).getNextStartedActivity()).setup().get();
		// Home is ready once its news list exists and has at least one row.
		waitFor(() -> page(activity).findViewById(R.id.li_list_news) != null
				&& ((LinearLayout) page(activity).findViewById(R.id.li_list_news)).getChildCount() > 0);
		return activity;
	}

	/** The view of the page in the main frame. */
	public static View page(FragmentChangeActivity activity) {
		// The fragment in content_frame as of the last transaction the looper has applied.
		return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
	}

	/** The draw of that date as the stub server serves it. */
	public static JSONObject draw(String date) throws Exception {
		// Reads the same file the app downloads, taking its "content" object just as the app does.
		return new JSONObject(new String(Files.readAllBytes(
				new File(StubServer.root, "data/lottery_" + date + ".json").toPath()), "UTF-8")).getJSONObject("content");
	}

	/** Opens the page of that title menu item and returns it. */
	public static Fragment open(FragmentChangeActivity activity, int item) throws Exception {
		((LinearLayout) activity.findViewById(R.id.li_title_menu)).getChildAt(item).performClick();
		// The click's transaction is only committed; one idle pass applies it before the fragment
		// is looked up.
		waitFor(() -> true);
		return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	/**
	 * Holds the background tasks that the action starts, opens the settings page, then lets them
	 * finish, as when the user leaves a page while it loads. They show no dialog.
	 */
	public static void leaveWhileLoading(FragmentChangeActivity activity, Callable<?> action) throws Exception {
		List<Runnable> held = new ArrayList<Runnable>();
		// Queued background work is collected into held instead of being run.
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		action.call();
		// Waits until the action has actually queued its background task.
		waitFor(() -> !held.isEmpty());
		// The default executor is restored before settings opens, so later tasks run normally.
		ShadowPausedAsyncTask.overrideExecutor(null);
		assertTrue(open(activity, 4) instanceof ContentSetting);
		// Dialog count before the held tasks run, so any new dialog would show up as a difference.
		int shown = ShadowDialog.getShownDialogs().size();
		for (Runnable task : held) {
			// The held tasks run on the test thread; their results reach the page only through the
			// idle pass below.
			task.run();
		}
		waitFor(() -> true);
		// The count must not change, meaning the late failure produced no dialog.
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}

	/** The text of the TextView with that id under parent. */
	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The newest check result dialog shown. */
	public static View resultDialog() {
		// The loop does not stop at the first match, so the last, newest match wins. The result is
		// null when no check dialog was shown.
		View found = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.findViewById(R.id.dl_numlot) != null) {
				found = dialog.getWindow().getDecorView();
			}
		}
		return found;
	}

	/** The index of the highlighted title menu item. */
	public static int highlighted(FragmentChangeActivity activity) {
		LinearLayout menu = (LinearLayout) activity.findViewById(R.id.li_title_menu);
		// Returns -1 when no item has the highlight colour, and the last such item if several do.
		int found = -1;
		for (int i = 0; i < menu.getChildCount(); i++) {
			// 0xFF1565C0 is "#1565C0" with full alpha, as Color.parseColor returns it.
			if (((ColorDrawable) menu.getChildAt(i).getBackground()).getColor() == 0xFF1565C0) {
				found = i;
			}
		}
		return found;
	}
}
