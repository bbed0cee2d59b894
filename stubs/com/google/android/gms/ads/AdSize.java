package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's banner size: it serves no ad; BANNER is only a marker.
 */
public class AdSize {
	/**
	 * Unlike the SDK's 320x50 BANNER, this one has no size.
	 */
	public static final AdSize BANNER = new AdSize();
}
