package com.google.android.gms.games;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the game-services client, a sign-in service that is not rebuilt: it logs what it is told. */
public class GamesClient {

	private static final String TAG = "GamesClient";

	public GamesClient(Activity activity) {
	}

	public void connect() {
		Log.i(TAG, "connecting");
	}

	public void setGravityForPopups(int gravity) {
		Log.i(TAG, "pop-ups at gravity " + gravity);
	}
}
