/*
 * Launches the activity through setup for each test and checks the screen, the banner and the
 * calls to the analytics, ad and game-services libraries, mostly by the exact messages that the
 * library classes log; logged needs a whole-message match.
 */
package com.obvilor.velocispiderzero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VelocispiderzeroTest {

	private final ActivityController<velocispiderzero> controller = Robolectric.buildActivity(velocispiderzero.class).setup();
	private final velocispiderzero activity = controller.get();
	private final ViewGroup layoutMain = activity.findViewById(R.id.layout_main);

	private static boolean logged(String tag, String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(message)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void launchShowsGameScreenAndKeepsScreenOn() {
		// A nonzero result means the window's keep-screen-on bit is set.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// The GL view must be layout_main's first child, and the text field must be a direct child
		// of it.
		assertTrue(layoutMain.getChildAt(0) instanceof GLSurfaceView);
		assertSame(layoutMain, activity.findViewById(R.id.textField).getParent());
	}

	@Test
	public void bannerLoadsAlongBottomOfLayoutMain() {
		// The banner is expected as the last child added; after layout its bottom edge equals
		// layout_main's height, and its 50 dp measured height makes its height nonzero.
		View banner = layoutMain.getChildAt(layoutMain.getChildCount() - 1);
		assertTrue(banner instanceof AdView && banner.getHeight() > 0);
		assertEquals(layoutMain.getHeight(), banner.getBottom());
		assertTrue(logged("AdView", "loading banner for ad unit YOUR_ADMOB_ID"));
	}

	@Test
	public void startOpensAnalyticsAndCrashReportingWithFreeKeysAndStopEndsSession() {
		assertTrue(logged("FlurryAgent", "continue session window 30000 ms"));
		assertTrue(logged("FlurryAgent", "session started with key YOUR_FLURRY_KEY_FREE"));
		assertTrue(logged("Crittercism", "set up with id YOUR_CRITTERCISM_ID_FREE, installNdk true"));
		assertFalse(logged("FlurryAgent", "session ended"));
		// The session end is checked only after pause and stop, and it must not be logged after
		// setup alone.
		controller.pause().stop();
		assertTrue(logged("FlurryAgent", "session ended"));
	}

	@Test
	public void startSetsUpInterstitialNetworksWithFreeGoogleKeys() {
		assertTrue(logged("PlayHaven", "session started with token YOUR_PLAYHAVEN_TOKEN_FREE and secret YOUR_PLAYHAVEN_SECRET_FREE"));
		assertTrue(logged("Chartboost", "session started with app id YOUR_CHARTBOOST_APPID_FREE_GOOGLE and signature YOUR_CHARTBOOST_SIGNATURE_FREE_GOOGLE"));
	}

	@Test
	public void gameServicesShowPopUpsAtTopCentre() {
		// TOP | CENTER_HORIZONTAL is 48 | 1 = 49, so the expected line ends in 49.
		assertTrue(logged("GamesClient", "pop-ups at gravity " + (Gravity.TOP | Gravity.CENTER_HORIZONTAL)));
	}
}
