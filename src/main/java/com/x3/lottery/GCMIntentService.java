/*
 * Keeps the registration id delivered to onRegistered in a public static, replacing any earlier
 * id; it stays empty until the first delivery.
 */
package com.x3.lottery;

import android.content.Context;

import com.google.android.gcm.GCMBaseIntentService;

/**
 * Receives this device's GCM registration id.
 */
public class GCMIntentService extends GCMBaseIntentService {

	public static String Device_Id = "";

	@Override
	protected void onRegistered(Context context, String registrationId) {
		Device_Id = registrationId;
	}
}
