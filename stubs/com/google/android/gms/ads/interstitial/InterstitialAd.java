// Stand-in for Google's ads SDK (see README).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
	private FullScreenContentCallback callback;

	public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		boolean connected = network != null && network.isConnected();
		new Handler(Looper.getMainLooper()).post(() -> {
			if (connected) {
				loadCallback.onAdLoaded(new InterstitialAd());
			} else {
				loadCallback.onAdFailedToLoad(new LoadAdError("No network connection"));
			}
		});
	}

	public void show(Activity activity) {
		new Handler(Looper.getMainLooper()).post(() -> callback.onAdDismissedFullScreenContent());
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}
}
