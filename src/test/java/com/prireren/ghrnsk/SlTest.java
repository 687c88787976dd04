/*
 * Robolectric tests for the Sl activity that move the main looper's clock to trigger Sl's delayed
 * work and the ad stubs' posted callbacks. Each test builds Sl, checks the values it stores in
 * shared preferences, advances time and expects MainActivity to be started. Network state decides
 * whether the stubbed ad loads, and screen interactivity decides whether showing it succeeds.
 */
package com.prireren.ghrnsk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.PowerManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SlTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final SharedPreferences settings = app.getSharedPreferences(Sl.STORAGE_NAME, Context.MODE_PRIVATE);

	/**
	 * Runs main-looper tasks due within the next ms milliseconds, including callbacks the ad stubs
	 * post.
	 */
	private void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private void assertMainStarted(Sl sl) {
		assertEquals(MainActivity.class.getName(), shadowOf(sl).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void withoutNetworkSeedsDefaultsAndOpensMainAfterThreeSeconds() {
		// With no active network, the stubbed InterstitialAd.load reports onAdFailedToLoad.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		Sl sl = Robolectric.buildActivity(Sl.class).setup().get();
		assertNotNull(shadowOf(sl).getContentView());
		assertEquals("false", settings.getString("night_mode", null));
		assertEquals("18", settings.getString("font_size", null));
		assertEquals("[]", settings.getString("bookmark", null));
		// Nothing may start by 2900 ms; the next 100 ms reach the 3000 ms point where MainActivity
		// is due.
		idle(2900);
		assertNull(shadowOf(sl).getNextStartedActivity());
		idle(100);
		assertMainStarted(sl);
		assertTrue(sl.isFinishing());
	}

	@Test
	public void withNetworkShowsAdThenOpensMainEvenIfShowFails() {
		// Seeds a custom font size and a blank night mode; Sl must keep 22 but replace the blank
		// value with false.
		settings.edit().putString("font_size", "22").putString("night_mode", "").commit();
		Sl sl = Robolectric.buildActivity(Sl.class).setup().get();
		assertEquals("22", settings.getString("font_size", null));
		assertEquals("false", settings.getString("night_mode", null));
		idle(3000);
		assertEquals("Ad dismissed fullscreen content.", ShadowLog.getLogsForTag("ContentValues").get(1).msg);
		assertMainStarted(sl);
		sl = Robolectric.buildActivity(Sl.class).setup().get();
		// A non-interactive screen makes the stubbed show call onAdFailedToShowFullScreenContent,
		// yet MainActivity must still open.
		shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
		idle(3000);
		assertMainStarted(sl);
	}
}
