package com.obvilor.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.ads.AdView;

public class BannerAdController {

	/** Places the ad unit's banner along the bottom of the layout and asks it for an ad. */
	public static void init(Activity activity, ViewGroup layout, String adUnitId) {
		AdView adView = new AdView(activity, adUnitId);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// ALIGN_PARENT_BOTTOM is a RelativeLayout rule, so the banner sits at the bottom only when
		// layout is a RelativeLayout.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout.addView(adView, params);
		adView.loadAd();
	}
}
