package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener: it serves no ad. Only the callbacks that the game overrides
 * and calls through super are here; they do nothing.
 */
public abstract class AdListener {
	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLoaded() {
	}
}
