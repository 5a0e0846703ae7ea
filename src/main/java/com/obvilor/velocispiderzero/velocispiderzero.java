/*
 * Turns the shared native game activity into this game: the static block loads the game's native
 * libraries, and the constructor picks the analytics, ad and crash-report keys for the running
 * version and platform. onStart hands those keys to Flurry, the interstitial controller and
 * Crittercism, and onStop closes the Flurry session again. onCreate passes the layout and view ids
 * to the parent and then adds game services and a banner ad. Each service reads the key fields
 * that the constructor sets, so setAPIKeys must run before onStart.
 */
package com.obvilor.velocispiderzero;

import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.crittercism.app.Crittercism;
import com.flurry.android.FlurryAgent;
import com.obvilor.ads.BannerAdController;
import com.obvilor.ads.InterstitialController;
import com.obvilor.noodlenews.NoodleGameServices;
import com.obvilor.noodlenews.ObvilorGameActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class velocispiderzero extends ObvilorGameActivity {

	private static String TAG = "Velocispider";//TAG name for logging

	private static velocispiderzero spider = null;

	//API Keys
	//Flurry
	private static String flurry_key_full = "YOUR_FLURRY_KEY_FULL";
	private static String flurry_key_free = "YOUR_FLURRY_KEY_FREE";

	//PlayHaven token/secret
	private static String playhaven_token_full = "YOUR_PLAYHAVEN_TOKEN_FULL";
	private static String playhaven_secret_full = "YOUR_PLAYHAVEN_SECRET_FULL";
	private static String playhaven_token_free = "YOUR_PLAYHAVEN_TOKEN_FREE";
	private static String playhaven_secret_free = "YOUR_PLAYHAVEN_SECRET_FREE";

	//Chartboost
	private static String chartboost_appid_full_google = "YOUR_CHARTBOOST_APPID_FULL_GOOGLE";
	private static String chartboost_signature_full_google = "YOUR_CHARTBOOST_SIGNATURE_FULL_GOOGLE";
	private static String chartboost_appid_free_google = "YOUR_CHARTBOOST_APPID_FREE_GOOGLE";
	private static String chartboost_signature_free_google = "YOUR_CHARTBOOST_SIGNATURE_FREE_GOOGLE";
	private static String chartboost_appid_full_amazon = "YOUR_CHARTBOOST_APPID_FULL_AMAZON";
	private static String chartboost_signature_full_amazon = "YOUR_CHARTBOOST_SIGNATURE_FULL_AMAZON";
	private static String chartboost_appid_free_amazon = "YOUR_CHARTBOOST_APPID_FREE_AMAZON";
	private static String chartboost_signature_free_amazon = "YOUR_CHARTBOOST_SIGNATURE_FREE_AMAZON";

	//Crittercism
	private static String crittercism_id_full = "YOUR_CRITTERCISM_ID_FULL";
	private static String crittercism_id_free = "YOUR_CRITTERCISM_ID_FREE";

	//Set in setAPIKeys()
	private String flurry_key;
	private String playhaven_token;
	private String playhaven_secret;
	private String chartboost_appid;
	private String chartboost_signature;
	private String crittercism_id;

	static {
		// Runs once, when the class is first loaded, so all native code is in memory before the
		// constructor or onCreate runs.
		Log.v("velocispiderzero", "static load libs start");
		System.loadLibrary("gnustl_shared");
		System.loadLibrary("objc");
		System.loadLibrary("foundation");
		System.loadLibrary("coregraphics");
		System.loadLibrary("uikit");
		System.loadLibrary("cocos2d");
		System.loadLibrary("noodle");
		System.loadLibrary("gameservices");
		System.loadLibrary("ogg");
		System.loadLibrary("vorbis");
		System.loadLibrary("openal");
		System.loadLibrary("cocosdenshion_al");
		System.loadLibrary("game");
		Log.v("velocispiderzero", "static load libs finished");

	}

	public velocispiderzero() {
		// setAPIKeys reads the inherited version and platform fields, so it must come after this
		// super call.
		super(true, true, true);
		setAPIKeys();

		game = this;
		admob_id = "YOUR_ADMOB_ID";
	}

	/**
	 * Leaves every key field null when version is neither 40 nor 30. In that case onStart passes
	 * nulls to Flurry, the interstitial controller and Crittercism.
	 */
	private void setAPIKeys() {
		//Verify what version we're running (40 = free, 30 = full)
		if (40 == version) {
			Log.i(TAG, "using free version API keys");
			this.flurry_key = flurry_key_free;
			this.playhaven_token = playhaven_token_free;
			this.playhaven_secret = playhaven_secret_free;
			this.crittercism_id = crittercism_id_free;
			//And what platform we're running on (0 = Google)
			if (0 == this.platform) {
				Log.i(TAG, "using google API keys");
				this.chartboost_appid = chartboost_appid_free_google;
				this.chartboost_signature = chartboost_signature_free_google;
			} else {
				Log.i(TAG, "using amazon API keys");
				this.chartboost_appid = chartboost_appid_free_amazon;
				this.chartboost_signature = chartboost_signature_free_amazon;
			}
		} else if (30 == this.version) {
			Log.i(TAG, "using full version API keys");
			this.flurry_key = flurry_key_full;
			this.playhaven_token = playhaven_token_full;
			this.playhaven_secret = playhaven_secret_full;
			this.crittercism_id = crittercism_id_full;
			if (0 == this.platform) {
				Log.i(TAG, "using google API keys");
				this.chartboost_appid = chartboost_appid_full_google;
				this.chartboost_signature = chartboost_signature_full_google;
			} else {
				Log.i(TAG, "using amazon API keys");
				this.chartboost_appid = chartboost_appid_full_amazon;
				this.chartboost_signature = chartboost_signature_full_amazon;
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// If the activity starts again within 30000 ms of the last session ending, Flurry resumes
		// that session instead of opening a new one.
		FlurryAgent.setContinueSessionMillis(30000L);
		FlurryAgent.onStartSession(this, this.flurry_key);
		// Receives the PlayHaven and Chartboost pair that setAPIKeys picked for this version and
		// platform.
		InterstitialController.init(this, this.playhaven_token, this.playhaven_secret, this.chartboost_appid, this.chartboost_signature);

		JSONObject crittercismConfig = new JSONObject();
		try {
			// report native crashes as well
			crittercismConfig.put("installNdk", true);
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("Crittercism", "error initializing: " + e);
		}
		// Runs even if the put above failed; Crittercism then gets a config without the installNdk
		// flag.
		Crittercism.init(getApplicationContext(), crittercism_id,
				crittercismConfig);
	}

	@Override
	protected void onStop() {
		// Closes the Flurry session before the parent's stop handling, pairing with onStartSession
		// in onStart.
		FlurryAgent.onEndSession(this);
		super.onStop();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.game_demo,
				R.id.game_gl_surfaceview,
				R.id.textField,
				R.id.layout_main);
		// Keeps the display from dimming or locking while this activity's window is shown.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		NoodleGameServices gameServices = new NoodleGameServices(this);
		gameServices.setPopUpLocation();

		// Comes after super.onCreate, which received R.id.layout_main; the banner is attached to
		// this.layout_main.
		BannerAdController.init(this, this.layout_main, this.admob_id);
	}
}
