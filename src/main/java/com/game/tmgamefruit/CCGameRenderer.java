/*
 * Connects the engine's renderer callbacks to the game. The constructor creates the shared CCMain
 * scene and the message manager in static fields and seeds the engine's random generator. Frame,
 * key and touch callbacks are forwarded to cMain. Pause and resume raise flags in CCGlobal and
 * pause or resume CCTimer. moreGames posts a market search to the app's handler and sets
 * mClickMoreGames, which onResume clears.
 */
package com.game.tmgamefruit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.tmgamefruit.Data.CCGlobal;
import com.game.tmgamefruit.Function.CCTime;
import com.game.tmgamefruit.Scene.CCMain;
import com.google.ads.AdListener;
import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.math.MathUtils;
import com.dalretec.gbd.surfaceview.CCUserRenderer;
import com.dalretec.gbd.utils.CCDebug;
import com.dalretec.gbd.utils.CCTimer;

import javax.microedition.khronos.opengles.GL10;

public class CCGameRenderer implements CCUserRenderer {

	/**
	 * These static fields are reassigned by every constructor call, so the most recently created
	 * renderer supplies the instances other code reads.
	 */
	public static CCMain		cMain;
	public static C_MessageManager	cMSG;

	public CCGameRenderer(){
		cMain	= new CCMain();
		cMSG	= new C_MessageManager();
		// Seeding from nanoTime makes each launch produce a different random sequence.
		MathUtils.random.setSeed(System.nanoTime());
	}


	@Override
	public void onDrawFrame() {
		cMain.onDrawFrame();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return cMain.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		// Returning false leaves repeated-key events unconsumed.
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return cMain.onKeyUp(keyCode, event);
	}

	@Override
	public void onPause() {
		CCGlobal.g_isonPause = true;
		CCTimer.onPause();
	}

	@Override
	public void onResume() {
		// returning from the store page opened by moreGames()
		if(mClickMoreGames)
		{
			mClickMoreGames=false;
		}
		CCTime.onSysResume();

		CCGlobal.g_isonResume = true;
		CCTimer.onResume();
		
		try {
			Thread.sleep(6);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = Gbd.graphics.convertToAppX(event.getX());
		int y = Gbd.graphics.convertToAppY(event.getY());
		// The event is changed in place, so cMain receives app coordinates rather than screen
		// pixels.
		event.setLocation(x, y);
		return cMain.onTouchEvent(event);

	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {


	}

	@Override
	public void onCreate() {
		
		// The scene is initialised here, in onCreate, not in the constructor.
		cMain.init();
		CCDebug.SetDebugEn(false);
	}

	@Override
	public void onDestroy() {
		
	}

	public static final String AdId = "YOUR_ADMOB_ID";

	public static void initAdView(Activity activity, AdListener adListener) {
	}

	public static void moreGames() {
		
		Handler handler = Gbd.app.getHandler();
		// If the app has no handler, moreGames does nothing and the flag stays false.
		if (handler != null) {
			// The intent is started from the handler's thread, not the caller's.
			handler.post(new Runnable() {
				@Override
				public void run() {
					Activity activity = (Activity) Gbd.app;
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://search?q=pub:Sample+Studio"));
					activity.startActivity(intent);
					mClickMoreGames=true;
				}
			});
		}
	}

	public static boolean mClickMoreGames = false;
}
