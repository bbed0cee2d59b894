package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial: it serves no ad. loadAd does nothing, so isLoaded()
 * stays false; show() does nothing.
 */
public class InterstitialAd {
	private String mAdUnitId = null;

	public InterstitialAd(Context context) {
	}

	public String getAdUnitId() {
		return mAdUnitId;
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	/**
	 * The listener is dropped, so none of its callbacks run, unlike the SDK.
	 */
	public void setAdListener(AdListener adListener) {
	}

	public void loadAd(AdRequest adRequest) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
