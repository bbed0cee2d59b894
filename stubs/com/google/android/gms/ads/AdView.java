package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner: it serves no ad. It is a plain, empty View so that it can be
 * added to the window; its setters and loadAd do nothing.
 */
public class AdView extends View {
	/**
	 * Unlike the SDK's AdView, which is a ViewGroup, this is a plain View.
	 */
	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest adRequest) {
	}
}
