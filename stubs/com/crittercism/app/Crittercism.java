package com.crittercism.app;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/** Stand-in for Crittercism's crash reporter, a remote service that is not rebuilt: it logs its set-up. */
public class Crittercism {

	public static void init(Context context, String appId, JSONObject config) {
		Log.i("Crittercism", "set up with id " + appId + ", installNdk " + config.optBoolean("installNdk"));
	}
}
