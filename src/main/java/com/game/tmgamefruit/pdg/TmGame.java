/*
 * Application subclass holding process-wide static state shared by tgPdn and the game. This state
 * covers the current context, the interstitial ad and its request, the a1 and a2 strings read from
 * the web page, and the exit-dialog flags. onCreate stores the application in ap, which instance
 * and isReady expose and which initIAd uses to build ads.
 */
package com.game.tmgamefruit.pdg;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class TmGame extends Application {
	public static Context ctx = null;
	public static InterstitialAd iad = null;
	/**
	 * Set by the web-page callback in tgPdn.initWeb; nothing in the shown code reads it.
	 */
	public static boolean showapps = true;
	public static boolean showExit = false;
	public static KeyEvent keyevent = null;
	public static String a1 = "";
	public static String a2 = "";
	public static Application ap = null;
	public static AdRequest adRequest = null;
	/**
	 * Shared listener attached by initIAd; closing an ad immediately starts loading a fresh one.
	 */
	public static AdListener adl = new AdListener() {
		@Override
		public void onAdClosed() {
			tgPdn.initIAd();
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			super.onAdFailedToLoad(errorCode);
		}

		@Override
		public void onAdLoaded() {
			super.onAdLoaded();
		}
	};
	/**
	 * Posting a message with what 0 runs showIAd on the thread whose looper this Handler was bound
	 * to when the class loaded.
	 */
	public static Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// Ad
				tgPdn.showIAd();
			}
		};
	};
	/**
	 * Returns null until onCreate has stored the application.
	 */
	public static Application instance() {
		if (isReady()) {
			return ap;
		} else {
			return null;
		}
	}

	public static boolean isReady() {
		return ap != null;
	}

	public void onCreate() {
		super.onCreate();
		ap = this;
	}
}
