package com.android;

import android.app.Activity;

/**
 * Stand-in for the ad library call that main makes on tall screens: it serves no ad and does
 * nothing.
 */
public class Ra {
	public static void sR(Activity activity) {
	}
}
