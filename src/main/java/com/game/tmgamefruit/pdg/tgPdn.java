/*
 * Provides an Activity and static helpers for the exit prompt and ads. keydown turns a back press
 * into this full-screen activity and tries to show an interstitial. The prompt shows the page from
 * getWZ, or a text line if loading fails, above Resume, Exit and More buttons. initWeb loads the
 * same page in a WebView that is never added to a layout. A JavaScript bridge copies the page body
 * into TmGame.showapps, a1 and a2. a1 equal to "exit" suppresses ads, and otherwise a1 and a2
 * choose the banner and interstitial unit ids. showIAd and initIAd keep one interstitial in
 * TmGame.iad and rebuild it after it closes.
 */
package com.game.tmgamefruit.pdg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;
import com.game.tmgamefruit.main;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
public class tgPdn extends Activity {
	public static WebView webV1 = null;
	public static WebView webV2 = null;
	public static WebView webV3 = null;
	public static TextView tv = null;

	// The context is stored for the dialog, the ads and the toast. A repeat count of 0 means
	// holding the key opens the prompt only once.
	public static void keydown(Context ct, int keyCode, KeyEvent event) {
		TmGame.ctx = ct;
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			TmGame.keyevent = event;
			showAppsDialog();
		}
	}

	public static void showAppsDialog() {
		// showExit is true while the prompt activity exists, so repeated back presses do not stack
		// prompts.
		if (TmGame.ctx != null && !TmGame.showExit)
		{
			Intent intent = new Intent(TmGame.ctx, tgPdn.class);
			TmGame.ctx.startActivity(intent);
			showIAd();
		}
	}

	public static void initWeb(Context ct) {
		TmGame.ctx = ct;
		webV1 = new WebView(TmGame.ctx);
		webV1.loadUrl(getWZ(TmGame.ctx));
		webV1.getSettings().setJavaScriptEnabled(true);
		// Exposed to the page as "handler". One fixed prompt string turns showapps off. Any other
		// text is split on "|" and only exactly two parts are used, with an empty part keeping the
		// previous value; for example, "A|B" sets a1 to A and a2 to B, and "|B" sets only a2.
		final class MyHandler {
			public void show(String data) {
				if (data.equals("Do you want to exit?")) {
					TmGame.showapps = false;
				} else {
					TmGame.showapps = true;
					String[] dataArr = data.split("\\|");
					if (dataArr.length == 2) {
						if (dataArr[0] != null && !dataArr[0].equals("")) {
							TmGame.a1 = dataArr[0];
						}

						if (dataArr[1] != null && !dataArr[1].equals("")) {
							TmGame.a2 = dataArr[1];
						}
					}
				}
			}
		}

		webV1.addJavascriptInterface(new MyHandler(), "handler");
		webV1.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				// After each page load, a script passes the whole body HTML into show.
				view.loadUrl("javascript:window.handler.show(document.body.innerHTML);");
				super.onPageFinished(view, url);
			}
		});

	}

	// Loads the same address, but with no bridge or client attached.
	public static void initWeb2(Context ct) {
		TmGame.ctx = ct;
		webV2 = new WebView(TmGame.ctx);
		webV2.loadUrl(getWZ(TmGame.ctx));

	}

	protected void onDestroy() {
		// Clears the flag so the next back press can open the prompt again, and releases the
		// dialog's web view.
		TmGame.showExit = false;
		if (webV3 != null)
			webV3.destroy();
		webV3 = null;
		tv = null;
		super.onDestroy();

	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Closes at once when no context was recorded earlier by keydown or initWeb.
		if (TmGame.ctx == null) {
			finish();
		} else {
			TmGame.showExit = true;

			setTitle("Alert");

			LinearLayout ll = new LinearLayout(this);
			ll
					.setLayoutParams(new LinearLayout.LayoutParams(
							LayoutParams.FILL_PARENT,
							LayoutParams.FILL_PARENT));
			ll.setOrientation(LinearLayout.VERTICAL);

			webV3 = new WebView(this);
			webV3.setWebViewClient(new WebViewClient() {
				@Override
				public void onReceivedError(WebView view, int errorCode,
						String description, String failingUrl) {
					// Errors on addresses without "market" blank and hide the web view and show
					// the fallback text instead. Market links are opened by an external viewer,
					// and the page is reloaded.
					if (!failingUrl.contains("market")) {
						view.stopLoading();
						view.clearView();
						view.loadUrl("about:blank");

						view.setVisibility(View.GONE);
						tv.setVisibility(View.VISIBLE);
					} else {
						view.stopLoading();
						view.loadUrl("about:blank");

						view.loadUrl(getWZ(TmGame.ctx));

						Uri uri = Uri.parse(failingUrl);
						Intent it = new Intent(Intent.ACTION_VIEW, uri);
						TmGame.ctx.startActivity(it);
					}
				}
			});
			webV3.loadUrl(getWZ(TmGame.ctx));
			ll.addView(webV3);

			LinearLayout ll3 = new LinearLayout(this);
			ll3.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			ll3.setBackgroundColor(Color.rgb(255, 255, 255));

			tv = new TextView(this);
			tv.setText("Do you want to exit game?");
			tv.setTextColor(Color.rgb(0, 0, 0));
			tv.setTextSize(d2p(TmGame.ctx, 12));

			android.widget.LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp2.setMargins(d2p(TmGame.ctx, 2), d2p(TmGame.ctx, 8), d2p(
					TmGame.ctx, 10), d2p(TmGame.ctx, 2));
			tv.setLayoutParams(lp2);
			tv.setVisibility(View.GONE);

			ll3.addView(tv);

			ll.addView(ll3);

			LinearLayout ll2 = new LinearLayout(this);
			ll2.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			ll2.setOrientation(LinearLayout.HORIZONTAL);
			ll2.setGravity(Gravity.CENTER);

			ll.addView(ll2);

			Button bt = new Button(this);
			bt.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1.0f));
			bt.setText("Exit");

			Button bt1 = new Button(this);
			bt1.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1.0f));
			bt1.setText("Resume");

			Button bt2 = new Button(this);
			bt2.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1.0f));
			bt2.setText("More");

			// Buttons are shown left to right as Resume, Exit and More, sharing the width equally
			// through equal weights.
			ll2.addView(bt1);
			ll2.addView(bt);
			ll2.addView(bt2);

			bt1.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					finish();
				}
			});

			final Activity pdn = this;

			// Stops all three web views, finishes the prompt and the game activity, then ends the
			// process.
			bt.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {

					if (webV1 != null)
						webV1.stopLoading();
					if (webV2 != null)
						webV2.stopLoading();
					if (webV3 != null)
						webV3.stopLoading();

					pdn.finish();
					((Activity) TmGame.ctx).finish();
					((main) TmGame.ctx).finish();
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(1);
				}
			});

			bt2.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Assembles a store search URI for the app name.
					String u = "market";

					u += "://";
					u += "search";
					u += "?";
					u += "";
					u += "=";
					u += "";
					u += "";
					u += "TM Game";

					Uri uri = Uri.parse(u);

					Intent it = new Intent(Intent.ACTION_VIEW, uri);
					TmGame.ctx.startActivity(it);

				}
			});

			setContentView(ll);
		}
	}

	// 攔截手機後退鍵
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	// The address is the jieMi result followed by the app's package name, so each package requests
	// its own page.
	public static String getWZ(Context ctx) {
		String wz = jieMi("",
				"android");
		String pkg = ctx.getPackageName();
		wz += "";
		wz += pkg;

		return wz;
	}

	// Adds each code point of pString to the key code point at the same position, cycling through
	// the key; sums above 65535 are reduced modulo 65535. For example, 'a' (97) with key 'b' (98)
	// gives 195. An empty key returns the input unchanged.
	public static String jiaMi(String pString, String pKey) {
		String ptxtemp = "";
		if (pKey.length() != 0) {
			if (!pString.equals(null)) {
				for (int i = 0, j = 0; i < pString.length(); i++, j++) {
					if (j > pKey.length() - 1) {
						j = j % pKey.length();
					}
					int temp = pString.codePointAt(i) + pKey.codePointAt(j);
					if (temp > 65535) {
						temp = temp % 65535;
					}
					ptxtemp += (char) temp;
				}
			}
			pString = ptxtemp;
		}
		return pString;
	}

	// Reverses jiaMi by subtracting the key code point, adding 65535 first so the result stays
	// positive. Example: 195 + 65535 - 98 = 65632, and 65632 % 65535 = 97, giving 'a'. When
	// pString equals the key, the loop is skipped and an empty string is returned.
	public static String jieMi(String pString, String pKey) {
		String ptxtemp = "";
		if (pKey.length() != 0) {
			if (!pString.equals(pKey)) {
				for (int i = 0, j = 0; i < pString.length(); i++, j++) {
					if (j > pKey.length() - 1) {
						j = j % pKey.length();
					}
					int temp = pString.codePointAt(i) + 65535 - pKey.codePointAt(j);
					if (temp > 65535) {
						temp = temp % 65535;
					}
					ptxtemp += (char) temp;
				}
			}
			pString = ptxtemp;
		}
		return pString;
	}

	// Converts dp to pixels using the display density and rounds by adding 0.5 before truncating.
	// For example, 2 dp at density 1.75 gives 3.5 + 0.5 = 4.
	public static int d2p(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;

		return (int) (dpValue * scale + 0.5f);
	}

	// Pins a banner to the bottom of the activity's content. Nothing happens when a1 is "exit";
	// otherwise a non-empty a1 is the unit id, and jieMi supplies one when a1 is empty.
	public static void showBanner(Activity aty) {
		AdView adView = new AdView(aty);
		adView.setAdSize(AdSize.BANNER);

		if (!TmGame.a1.equals("exit")) {
			if (!TmGame.a1.equals("")) {
				adView.setAdUnitId(TmGame.a1);
			} else {
				String id = jieMi("", "android");
				adView.setAdUnitId(id);
			}
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.BOTTOM;
			aty.addContentView(adView, params);

			AdRequest adRequest = new AdRequest.Builder().build();

			adView.loadAd(adRequest);
		}
	}

	// Reuses or creates the shared interstitial and sets a unit id only if none is set yet. This
	// listener shows the ad as soon as it loads, and a close triggers initIAd to replace it.
	public static void showIAd(Activity act) {

		if (!TmGame.a1.equals("exit")) {

			if (TmGame.iad == null) {
				TmGame.iad = new InterstitialAd(act);
			}
			if (TmGame.iad.getAdUnitId() == null) {
				if (!TmGame.a2.equalsIgnoreCase("")) {
					TmGame.iad.setAdUnitId(TmGame.a2);
				} else {
					String id = jieMi("", "android");
					TmGame.iad.setAdUnitId(id);
				}
			}

			if (TmGame.adRequest == null) {
				TmGame.adRequest = new AdRequest.Builder().build();
			}

			TmGame.iad.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					if (TmGame.iad.isLoaded()) {
						TmGame.iad.show();
					}
				}

				@Override
				public void onAdClosed() {
					tgPdn.initIAd();
				}
			});

			TmGame.iad.loadAd(TmGame.adRequest);
		}
	}

	// Shows an already loaded ad at once. Otherwise it starts a load through initIAd, whose
	// listener does not show on load, so that ad waits for the next call.
	public static void showIAd() {

		if (!TmGame.a1.equals("exit")) {

			if (TmGame.iad != null) {
				if (TmGame.iad.isLoaded()) {
					TmGame.iad.show();
				} else {
					initIAd();
				}
			} else {
				initIAd();
			}
		}
	}

	// Always replaces the interstitial with a new one built on TmGame.ap, so TmGame.onCreate must
	// already have run. A non-empty a2 is the unit id, and jieMi supplies one otherwise.
	public static void initIAd() {
		if (TmGame.iad != null) {
			TmGame.iad = null;
		}

		TmGame.iad = new InterstitialAd(TmGame.ap);
		if (!TmGame.a2.equalsIgnoreCase("")) {
			TmGame.iad.setAdUnitId(TmGame.a2);
		} else {
			String id = jieMi("", "android");
			TmGame.iad.setAdUnitId(id);
		}
		TmGame.iad.setAdListener(TmGame.adl);
		if (TmGame.adRequest == null) {
			TmGame.adRequest = null;
		}

		TmGame.adRequest = new AdRequest.Builder().build();

		TmGame.iad.loadAd(TmGame.adRequest);
	}

	// Starts the Chartboost session, forwards the activity's create and start events, and then
	// caches an interstitial under the "Leaderboard" location that cbShow displays.
	public static void cbInit(Activity act) {
		// Start a session with Chartboost using an App ID and an App Signature
		Chartboost.startWithAppId(act, "",
				"");
		Chartboost.setLoggingLevel(CBLogging.Level.ALL);

		Chartboost.onCreate(act);
		Chartboost.onStart(act);

		Chartboost.cacheInterstitial("Leaderboard");

	}

	public static void cbShow() {
		Chartboost.showInterstitial("Leaderboard");
	}

	public static void rate() {
		try {
			// Starts from the application context, which is why FLAG_ACTIVITY_NEW_TASK is set
			// before opening the store page.
			PackageManager manager = TmGame.ap.getPackageManager();
			PackageInfo info = manager.getPackageInfo(TmGame.ap
					.getPackageName(), 0);

			String pkgname = info.packageName;

			Uri uri = Uri.parse("market://details?id=" + pkgname);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);

			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			TmGame.ap.startActivity(it);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

	}

	public static void rate(Context ctx) {
		try {
			// Same as rate() but takes the package and starts the activity from the given context.
			PackageManager manager = ctx.getPackageManager();
			PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);

			String pkgname = info.packageName;

			Uri uri = Uri.parse("market://details?id=" + pkgname);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);

			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			ctx.startActivity(it);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

	}

	// Posts message 0 to TmGame.handler, which calls showIAd on the handler's thread instead of
	// the caller's.
	public static void sendAdMsg() {
		Message msg = new Message();
		msg.what = 0;
		msg.obj = "";
		TmGame.handler.sendMessage(msg);
	}
	// Shown when the locked second world is pressed; it relies on TmGame.ctx having been stored
	// earlier.
	public static void toas(){
		Toast.makeText(TmGame.ctx, "Word \"S1\" need 180 starts!", Toast.LENGTH_SHORT).show();
	}
}
