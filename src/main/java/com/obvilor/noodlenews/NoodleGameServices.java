package com.obvilor.noodlenews;

import android.app.Activity;
import android.view.Gravity;

import com.google.android.gms.games.GamesClient;

public class NoodleGameServices {

	private final GamesClient gamesClient;

	public NoodleGameServices(Activity activity) {
		this.gamesClient = new GamesClient(activity);
		// The client starts connecting as soon as this object is built.
		this.gamesClient.connect();
	}

	/** Shows the game services' pop-ups at the top centre of the game screen. */
	public void setPopUpLocation() {
		// Both gravity flags go in one value: vertical top, horizontal centre.
		this.gamesClient.setGravityForPopups(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
	}
}
