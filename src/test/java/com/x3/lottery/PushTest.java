/*
 * Exercises push handling. It checks that MyService records a sender id on first start, that a
 * delivered GCM registration id is kept and sent to the stub server by the next MyService, and
 * that a pushed message appears once as a dialog on the results page and is then cleared.
 */
package com.x3.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

public class PushTest extends AppTest {

	private static void deliver(Class<? extends android.app.IntentService> service, Intent intent) {
		// Creates the IntentService and handles this single intent on the test thread, as a GCM
		// delivery would.
		Robolectric.buildIntentService(service, intent).create().handleIntent();
	}

	@Test
	public void firstStartWithNoStoredIdAsksGcmToRegister() throws Exception {
		FragmentChangeActivity activity = launch();
		// The service intent that FragmentChangeActivity.onCreate started.
		Intent started = shadowOf(activity).getNextStartedService();
		assertEquals(MyService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(MyService.class, started).create();
		// The test expects MyService, when no registration is stored yet, to write the sender id
		// under "sender_id" in the "gcm" preferences.
		waitFor(() -> RuntimeEnvironment.getApplication().getSharedPreferences("gcm", Context.MODE_PRIVATE)
				.getString("sender_id", "").equals("YOUR_GCM_SENDER_ID"));
	}

	@Test
	public void deliveredRegistrationIsKeptAndSentAtNextStart() throws Exception {
		// A registration intent carrying "registration_id" reaches onRegistered, which stores the
		// id in Device_Id.
		deliver(GCMIntentService.class, new Intent("com.google.android.c2dm.intent.REGISTRATION")
				.putExtra("registration_id", "device-42"));
		assertEquals("device-42", GCMIntentService.Device_Id);

		Robolectric.buildService(MyService.class).create();
		// The stub server records every device id it receives in deviceIds.
		waitFor(() -> StubServer.deviceIds.contains("device-42"));
		assertEquals("device-42", MyService.REGID);
	}

	@Test
	public void deliveredMessageShowsOnceOnResults() throws Exception {
		// The message is pushed before launch, so the results page finds it waiting in strService
		// when it first opens.
		deliver(GCMIntentService_Test.class, new Intent("com.google.android.c2dm.intent.RECEIVE")
				.putExtra("message", "ออกรางวัลแล้ว"));
		FragmentChangeActivity activity = launch();
		open(activity, 2);
		AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("ออกรางวัลแล้ว", shadowOf(shown).getMessage().toString());
		// After showing the message, the page sets strService back to "no".
		assertEquals("no", GCMIntentService_Test.strService);

		open(activity, 0);
		open(activity, 2);
		// Reopening results shows no new dialog: the latest dialog is still the first one.
		assertSame(shown, ShadowDialog.getLatestDialog());
		assertTrue(shown.isShowing());
	}
}
