/*
 * Stand-in for the GCM client library's service, which no registry serves. A delivered
 * registration is stored for GCMRegistrar.getRegistrationId and handed to onRegistered; a
 * delivered message is handed to onMessage.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

	protected GCMBaseIntentService() {
		super("GCMBaseIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String action = intent.getAction();
		if ("com.google.android.c2dm.intent.REGISTRATION".equals(action)) {
			String registrationId = intent.getStringExtra("registration_id");
			if (registrationId != null) {
				GCMRegistrar.setRegistrationId(this, registrationId);
				onRegistered(this, registrationId);
			}
		} else if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
			onMessage(this, intent);
		}
	}

	/**
	 * Empty here; in the GCM library onRegistered and onMessage are abstract, so a subclass must
	 * implement both.
	 */
	protected void onRegistered(Context context, String registrationId) {
	}

	protected void onMessage(Context context, Intent intent) {
	}
}
