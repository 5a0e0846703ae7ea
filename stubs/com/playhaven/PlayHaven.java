package com.playhaven;

import android.app.Activity;
import android.util.Log;

/** Stand-in for PlayHaven's interstitial SDK, an ad service that is not rebuilt: it logs what it is given. */
public class PlayHaven {

	public static void startSession(Activity activity, String token, String secret) {
		Log.i("PlayHaven", "session started with token " + token + " and secret " + secret);
	}

	public static void cacheInterstitial() {
		Log.i("PlayHaven", "caching an interstitial");
	}
}
