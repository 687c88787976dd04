/*
 * Starts the app: it shows the flay layout, starts the Mobile Ads SDK, writes default values for
 * three stored settings, and begins loading an interstitial ad. The load callback and a runnable
 * delayed by 3000 ms share the interstitial field, so the ad is shown only if it arrived in time.
 * MainActivity starts once the ad closes or fails to show, or at once if no ad is ready. This
 * activity finishes right after.
 */
package com.prireren.ghrnsk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.json.JSONArray;

public class Sl extends Activity{
	
	/**
	 * Read from storage in onCreate. Each is kept as a string, including the bookmark list, which
	 * is stored as JSON array text.
	 */
	private String night_mode;
	private String font_size;
	private String bookmark;
	/**
	 * Written by the load callbacks and read by the delayed runnable; null means no ad is ready.
	 */
	private InterstitialAd interstitial;
	private SharedPreferences settings;
	private Handler handler;
	/**
	 * Name of the private preferences file that holds the night_mode, font_size and bookmark keys.
	 */
	public static final String STORAGE_NAME = "AppStorage"; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flay);
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		// Each missing key gets its default written and committed, so later reads find a value. On
		// a first launch night_mode becomes "false", font_size "18" and bookmark "[]".
		settings = getSharedPreferences(STORAGE_NAME,MODE_PRIVATE);
		night_mode =  settings.getString("night_mode",null);
		font_size =  settings.getString("font_size",null);
		bookmark =  settings.getString("bookmark",null);
		SharedPreferences.Editor editor = settings.edit();
		if(night_mode =="" || night_mode == null){
			night_mode = "false";
			editor.putString("night_mode", night_mode);
			editor.commit();
		}
		if(font_size=="" || font_size == null){
			font_size = "18";
			editor.putString("font_size", font_size);
			editor.commit();
		}
		if(bookmark =="" || bookmark == null){
			bookmark = new JSONArray().toString();
			editor.putString("bookmark", bookmark);
			editor.commit();
		}
		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(Sl.this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						interstitial = interstitialAd;
						Log.i("ContentValues", "onAdLoaded");
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						Log.d("ContentValues", loadAdError.toString());
						interstitial = null;
					}
				});

		// Kept in a field so onDestroy can cancel the pending callback.
		handler = new Handler();
		// The ad has 3000 ms to load; if interstitial is still null then, MainActivity opens at once
		// without an ad.
		handler.postDelayed(new Runnable() {
			public void run() {
				final Intent myIntent = new Intent(Sl.this, MainActivity.class);
				if (interstitial != null) {
					interstitial.show(Sl.this);
					// MainActivity starts from here when an ad was shown, either after it is
					// dismissed or when it fails to show.
					interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
						@Override
						public void onAdDismissedFullScreenContent() {
							Log.d("ContentValues", "Ad dismissed fullscreen content.");
							// Cleared before MainActivity starts, so the dismissed ad is not
							// reused; a fresh load follows.
							interstitial = null;
							startActivity(myIntent);
							requestNewInterstitial();
						}

						@Override
						public void onAdFailedToShowFullScreenContent(AdError adError) {
							startActivity(myIntent);
						}
					});
				} else {
					startActivity(myIntent);
				}
				finish();
			}
		}, 3000);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the pending runnable, so MainActivity is not started after this activity is gone,
		// for example when the user leaves before 3000 ms.
		handler.removeCallbacksAndMessages(null);
	}
	/**
	 * This load has no failure callback, so interstitial stays null if it fails.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(Sl.this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						interstitial = interstitialAd;
						Log.i("ContentValues", "onAdLoaded");
					}
				});
	}

}
