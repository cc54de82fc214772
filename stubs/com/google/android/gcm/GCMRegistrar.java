/*
 * Stand-in for the GCM client library, which no registry serves. It keeps the registration id
 * and the sender id in this app's preferences; no Google service is reached.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

public final class GCMRegistrar {

	static final String PREFERENCES = "gcm";

	private GCMRegistrar() {
	}

	/** Push needs Android 2.2 (API 8) or newer. */
	public static void checkDevice(Context context) {
		// Only the API level is checked; the library's checkDevice also throws when the Google
		// Services Framework is absent.
		if (Build.VERSION.SDK_INT < 8) {
			throw new UnsupportedOperationException("GCM needs API 8, this device has " + Build.VERSION.SDK_INT);
		}
	}

	/** The app must declare its own C2D_MESSAGE permission. */
	public static void checkManifest(Context context) {
		String permission = context.getPackageName() + ".permission.C2D_MESSAGE";
		try {
			context.getPackageManager().getPermissionInfo(permission, 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException("The manifest does not declare " + permission);
		}
	}

	/** The registration id stored for this app, or "" when there is none. */
	public static String getRegistrationId(Context context) {
		return preferences(context).getString("registration_id", "");
	}

	/** Keeps the sender id; the id itself arrives later at GCMBaseIntentService. */
	public static void register(Context context, String... senderIds) {
		// Only stores the ids; the library instead sends a registration request to Google.
		preferences(context).edit().putString("sender_id", String.join(",", senderIds)).commit();
	}

	static void setRegistrationId(Context context, String registrationId) {
		preferences(context).edit().putString("registration_id", registrationId).commit();
	}

	static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
