package com.obvilor.ads;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.playhaven.PlayHaven;

public class InterstitialController {

	/** Starts both interstitial networks' sessions for the activity and has each cache an interstitial. */
	public static void init(Activity activity, String playhavenToken, String playhavenSecret, String chartboostAppId,
			String chartboostSignature) {
		// Each network's session starts before it is asked to cache; the two networks are set up
		// independently of each other.
		PlayHaven.startSession(activity, playhavenToken, playhavenSecret);
		PlayHaven.cacheInterstitial();
		Chartboost.startSession(activity, chartboostAppId, chartboostSignature);
		Chartboost.cacheInterstitial();
	}
}
