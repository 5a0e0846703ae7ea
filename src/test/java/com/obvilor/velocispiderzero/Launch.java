package com.obvilor.velocispiderzero;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the game as Android would, printing Android's log: mvn -q test -Dtest=Launch */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() {
		// Sends Robolectric's captured log to standard output so the launch can be watched.
		ShadowLog.stream = System.out;
		// Runs the whole lifecycle through destroy so teardown runs as well.
		Robolectric.buildActivity(velocispiderzero.class).setup().pause().stop().destroy();
	}
}
