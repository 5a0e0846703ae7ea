package com.flurry.android;

import android.content.Context;
import android.util.Log;

/** Stand-in for Flurry's analytics agent, a remote service that is not rebuilt: it logs what it is given. */
public class FlurryAgent {

	private static final String TAG = "FlurryAgent";

	public static void setContinueSessionMillis(long millis) {
		Log.i(TAG, "continue session window " + millis + " ms");
	}

	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "session started with key " + apiKey);
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "session ended");
	}
}
