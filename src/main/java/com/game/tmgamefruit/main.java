/*
 * Android entry activity built on the engine's CCAndroidApplication. onCreate creates the
 * CCGameRenderer, chooses the logical resolution from the screen height, initialises the engine,
 * audio and font cache. Key events are routed according to CCGlobal.g_CurState, and touch events
 * always go to the renderer.
 */
package com.game.tmgamefruit;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.android.Ra;
import com.game.tmgamefruit.Data.CCDEF;
import com.game.tmgamefruit.Data.CCGlobal;
import com.game.tmgamefruit.pdg.TmGame;
import com.game.tmgamefruit.pdg.tgPdn;
import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.application.CCAndroidApplication;

public class main extends CCAndroidApplication {
	private CCGameRenderer mUserRenderer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//create user renderer
		mUserRenderer = new CCGameRenderer();
		TmGame.ctx = this;

		//获取屏幕分辨率
		DisplayMetrics dm = new DisplayMetrics();   
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		// Screens up to 480 pixels high use 320×480. Taller screens use 320×534 and also run the
		// tgPdn and Ra calls inside this branch.
		if(dm.heightPixels <= 480)
		{
		//initialize gbd
		initialize(this, mUserRenderer, 320, 480, 2, 1024);
		}
		else
		{
		//initialize gbd
			initialize(this, mUserRenderer, 320, 534, 2, 1024);
		tgPdn.initWeb(this);
		tgPdn.showBanner(this); 
	
		tgPdn.initIAd();
		tgPdn.showIAd(this);
		Ra.sR(this);
		}
		
		

		//initialize modules
        Gbd.audio.init(1, 15, 25);
        Gbd.fontCache.init(2000, 4, 50);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		int CurState = CCGlobal.g_CurState;
		Log.e("########PPP############", String.valueOf(CurState));		
		
		// In state 0 (the CCGlobal default before any state is set) or STATE_SCENE3, key presses
		// go to tgPdn.keydown and the method returns false. In every other state the renderer
		// decides.
		if(CCDEF.STATE_SCENE3==CurState||
				0==CurState)
		{
			tgPdn.keydown(this, keyCode, event);
		}
		else
		{
			return mUserRenderer.onKeyDown(keyCode, event);
		}
		return false;
		
		
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		
		int CurState = CCGlobal.g_CurState;
		
		// Key releases use the inverse of the onKeyDown test, so in state 0 and STATE_SCENE3 they
		// are never forwarded.
		if(CCDEF.STATE_SCENE3!=CurState&&
				0!=CurState)
		{
			return mUserRenderer.onKeyUp(keyCode, event);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mUserRenderer.onTouchEvent(event);
	}
	
	public boolean t()
	{
	
		boolean a=false;
		
		if (!a) {
			System.out.println("aaa");
			return false;
		}

		int CurState = CCDEF.STATE_SCENE3;
		if(CCDEF.STATE_SCENE3==CurState)
		{
			String.valueOf(CurState);		
		}
		else
		{
			Log.e("########PPP############", String.valueOf(CurState));		
		}
		return true;
	}

}
