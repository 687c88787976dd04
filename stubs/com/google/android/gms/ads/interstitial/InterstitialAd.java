// Ads SDK stand-in.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
	private FullScreenContentCallback callback;

	/**
	 * Unlike the SDK, this stub makes no ad request and ignores adUnitId and adRequest. It reads
	 * connectivity when called: a connected network gives onAdLoaded with a new ad, and anything
	 * else gives onAdFailedToLoad.
	 */
	public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
		NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		// The result is posted to the main looper, so load callbacks run only once that looper
		// processes it, never inside load itself.
		new Handler(Looper.getMainLooper()).post(() -> {
			if (network != null && network.isConnected()) {
				loadCallback.onAdLoaded(new InterstitialAd());
			} else {
				loadCallback.onAdFailedToLoad(new LoadAdError());
			}
		});
	}

	/**
	 * Displays nothing, unlike the SDK; on the main looper it reports dismissal when the screen is
	 * interactive and a show failure otherwise, using the callback set beforehand.
	 */
	public void show(Activity activity) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (activity.getSystemService(PowerManager.class).isInteractive()) {
				callback.onAdDismissedFullScreenContent();
			} else {
				callback.onAdFailedToShowFullScreenContent(new AdError());
			}
		});
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}
}
