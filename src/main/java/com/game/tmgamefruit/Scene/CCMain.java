/*
 * Dispatches to the current scene. It holds one instance of each scene, reused across switches.
 * setMode runs the chosen scene's Init and then makes it the current object; frame, key and touch
 * calls go to whichever object is current. The canvas completion listener sets g_IsViewOpen and
 * g_IsViewDark, which scenes poll to know when a fade has ended. After a fade-out it also closes
 * text layers 0 and 1. init loads saved data and sound, registers that listener, then starts the
 * logo.
 */
package com.game.tmgamefruit.Scene;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.tmgamefruit.CCObject;
import com.game.tmgamefruit.Data.CCGlobal;
import com.game.tmgamefruit.Data.CCSave;
import com.game.tmgamefruit.Event.CCNodeObj;
import com.game.tmgamefruit.Function.CCMedia;
import com.game.tmgamefruit.Function.CCRate;
import com.game.tmgamefruit.Data.CCDEF;
import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.graphics.action.OnActionCompleted;
import com.dalretec.gbd.utils.CCTimer;

public class CCMain implements CCObject {
    /**
     * Null until init picks the logo; every forwarder checks for null.
     */
    private CCObject mCurRunObj = null;
	private CCLogo cLogo = new CCLogo();
	private CCHelp cHelp = new CCHelp();
	private CCMenu cMenu = new CCMenu();
	private CCLevel cLevel = new CCLevel();
	private CCRun cRun = new CCRun();

    private CCWord cWord = new CCWord();
	
	private CCInterfaceListerner cListerner=new CCInterfaceListerner();
	
	public CCMain() {
		// The node pool is built here, before any scene Init can use it.
		CCNodeObj.MakeNodeObj();
	}

	public void init() {
		CCSave.LoadData();
		CCMedia.InitSound();
		CCMedia.setMediaState();
		
		// Registered before the logo starts so its fade-in completion is reported.
		Gbd.canvas.setCompletionListener(cListerner);
		setMode(CCDEF.MODE_LOGO);
		CCRate.Init();
	}
	
	/**
	 * Static so the logo scene can call it once its fade-in is done.
	 */
	public static void LoadAct() {
		Gbd.canvas.loadACTBegin("image/sprite.act");
		// Loads all 44 segments of the sheet, which between them hold every sprite id.
		for (int i = 0; i < 44; i++) {
			Gbd.canvas.initACT(i);
		}
		Gbd.canvas.loadACTEnd();
	}

	public final void setMode(int mode) {
		switch (mode) {
		case CCDEF.MODE_LOGO: // change Scene logo
			cLogo.Init();
			setObject(cLogo);
			break;
		case CCDEF.MODE_HELP: // change Scene help
			cHelp.Init();
			setObject(cHelp);
			break;	
		case CCDEF.MODE_MENU: // change Scene Menu
			cMenu.Init();
			setObject(cMenu);
			break;
		case CCDEF.MODE_LEVEL: // change Scene Level
			cLevel.Init();
			setObject(cLevel);
			break;
		case CCDEF.MODE_SELWORD: // change WORD
			cWord.Init();
			setObject(cWord);
			break;
		case CCDEF.MODE_RUN: // change Game
			// If cRun.Init returns false the previous scene stays current.
			if(cRun.Init()){
			setObject(cRun);
			}			
			break;
		case CCDEF.MODE_RUN_RESUM: // resume Game
			// Resume restores the paused run without calling Init.
			cRun.Resume();
			setObject(cRun);			
			break;
		case CCDEF.MODE_EXIT:
			// Saves data before asking the app to exit.
			CCSave.UpdataData();
			Gbd.app.onExit();
			break;
		}
	}

	public final void setObject(CCObject obj) {
		this.mCurRunObj = obj;
	}

	public final void onDrawFrame() {
		// The frame time comes from CCTimer; the onUpdate path passes its own value instead.
		final float deltaTime = CCTimer.getDeltaTime();
		if (null != mCurRunObj) {
			mCurRunObj.onUpdate(deltaTime);
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return null != mCurRunObj ? mCurRunObj.onKeyDown(keyCode, event)
				: false;

	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return null != mCurRunObj ? mCurRunObj.onKeyUp(keyCode, event) : false;
	}

	public boolean onTouchEvent(MotionEvent event) {

		if (null != mCurRunObj) {
			mCurRunObj.onTouchEvent(event);
		}

		// Reports unhandled whatever the scene returns.
		return false;
	}

	public void onUpdate(float deltatime) {
		if (null != mCurRunObj) {
			mCurRunObj.onUpdate(deltatime);
		}
		return;

	}

	private class CCInterfaceListerner implements OnActionCompleted{
      public void fadeInCompleted(){
    	  // The two flags are kept opposite; scenes wait on them to finish fades.
    	  CCGlobal.g_IsViewOpen=true;
    	  CCGlobal.g_IsViewDark=false;
      }
      public void fadeOutCompleted(){
    	  CCGlobal.g_IsViewDark=true;
    	  CCGlobal.g_IsViewOpen=false;
    	  // Closing both text layers leaves the next scene to load its own screens.
    	  Gbd.canvas.closeText(0);
    	  Gbd.canvas.closeText(1);
      }
	}
}
