/*
 * Copies the message extra of each received push into strService, replacing the previous value. A
 * push that lacks the extra sets it to null.
 */
package com.x3.lottery;

import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;

/**
 * Receives push messages. The results page shows strService once, then sets it back to "no".
 */
public class GCMIntentService_Test extends GCMBaseIntentService {

	public static String strService = "no";

	@Override
	protected void onMessage(Context context, Intent intent) {
		strService = intent.getStringExtra("message");
	}
}
