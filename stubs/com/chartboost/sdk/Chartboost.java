package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

/** Stand-in for Chartboost's interstitial SDK, an ad service that is not rebuilt: it logs what it is given. */
public class Chartboost {

	public static void startSession(Activity activity, String appId, String signature) {
		Log.i("Chartboost", "session started with app id " + appId + " and signature " + signature);
	}

	public static void cacheInterstitial() {
		Log.i("Chartboost", "caching an interstitial");
	}
}
