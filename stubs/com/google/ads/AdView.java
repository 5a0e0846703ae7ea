package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

/** Stand-in for AdMob's banner view, an ad service that is not rebuilt: a plain amber bar of banner height. */
public class AdView extends View {

	private final String adUnitId;

	public AdView(Activity activity, String adUnitId) {
		super(activity);
		this.adUnitId = adUnitId;
		setBackgroundColor(0xFFFFB300);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// a banner is 50 dp high
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (50 * getResources().getDisplayMetrics().density));
	}

	/**
	 * Logs only; AdMob's fetches an ad.
	 */
	public void loadAd() {
		Log.i("AdView", "loading banner for ad unit " + adUnitId);
	}
}
