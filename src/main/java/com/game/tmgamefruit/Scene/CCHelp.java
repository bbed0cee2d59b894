/*
 * Runs the help screen. Init resets the run timer, adopts the pending mode, clears touch input,
 * loads the help screen into text layer 0 and fades it in. Each frame, Main reads buffered touches
 * and runs the shared timers. Then any touch-down, like the back key, plays a click and sets the
 * game mode back to the menu or to the paused run, chosen by m_EnterMode. Exit then compares
 * g_CurMode with g_NexMode: when they differ it starts one fade to black and, once g_IsViewDark is
 * set, tells the renderer's main object to switch scenes.
 */
package com.game.tmgamefruit.Scene;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.tmgamefruit.CCGameRenderer;
import com.game.tmgamefruit.CCObject;
import com.game.tmgamefruit.Data.CCGlobal;
import com.game.tmgamefruit.Function.CCAd;
import com.game.tmgamefruit.Function.CCMedia;
import com.game.tmgamefruit.Function.CCPUB;
import com.game.tmgamefruit.Function.CCTouch;
import com.game.tmgamefruit.Data.CCDEF;
import com.game.tmgamefruit.Text;
import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.graphics.action.CCActionType;

public class CCHelp implements CCObject {

	//enter type
	public static int m_EnterMode;

	private boolean TouchFlag;

	private int BTNBack_Y;

	public CCHelp() {

	}

	//touchEvent
	
	public boolean onTouchEvent(MotionEvent event){
		int xval = 0;
		int yval = 0;

		// Each action is tested separately and other actions are ignored; the event is never
		// reported as consumed.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			xval = (int) event.getX();
			yval = (int) event.getY();			
			// The lock on this instance is the same one Main takes around ReadTouch, so a write
			// from the input thread cannot interleave with the frame's read.
			synchronized(this){CCTouch.TouchDown_W(xval, yval);}
			}

		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			xval = (int) event.getX();
			yval = (int) event.getY();			
			synchronized(this){CCTouch.TouchMove_W(xval, yval);}
		}

		if (event.getAction() == MotionEvent.ACTION_UP) {
			xval = (int) event.getX();
			yval = (int) event.getY();
			synchronized(this){CCTouch.TouchUp_W(xval, yval);}
		}
		
		return false;
	}
	
	//key lister
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean IsProcess = false;
		switch (keyCode) {
		// Back is always consumed here and leaves help the same way a tap does.
		case KeyEvent.KEYCODE_BACK:
			IsProcess = true;
			HelpExit();
			break;
		}
		return IsProcess;
	}
	
	public boolean onKeyUp(int keyCode, KeyEvent event){
		return false;
	}
	
	public void onUpdate(float deltatime){
		Main();
	}

	public void Init() {
		
        CCGlobal.g_RunTime = 0;
		// Matching the modes makes Exit idle until a new mode is requested.
		CCGlobal.g_CurMode = CCGlobal.g_NexMode;
		CCTouch.InitTouch();
	    BTNInit();
	    ViewOpen();
	}

	private void Exit() {
		if (CCGlobal.g_CurMode != CCGlobal.g_NexMode) {
			// VIEWDARK marks the fade-out as started, so it is not restarted on later frames.
			if (CCGlobal.g_ViewExec != CCDEF.VIEWDARK) {
				ViewDark();
			}
			// g_IsViewDark is set by the canvas completion listener in CCMain when the fade-out
			// ends, so the scene swap waits for a fully black screen.
			if (CCGlobal.g_IsViewDark) {
	            CCGameRenderer.cMain.setMode(CCGlobal.g_NexMode);
			}
		}
	}
	

  

   
	private void ViewOpen(){
       Gbd.canvas.loadText(Text.HELP_SCR,0,0);
	   Gbd.canvas.startAction(CCActionType.FadeInFromBlack, 0, 0.3f);
		
		CCGlobal.g_ViewExec = CCDEF.VIEWOPEN;
	}

	private void ViewDark(){
	   Gbd.canvas.startAction(CCActionType.FadeOutToBlack,0,0.3f);
	
		CCGlobal.g_ViewExec = CCDEF.VIEWDARK;
	}
	
	//==============================================================
	// Update & Main
	//==============================================================
	private void Main() {
		synchronized(this){CCTouch.ReadTouch();}
        CCPUB.RunTime();
		BTNMain();
		BTNSel();
        onClick();
		CCAd.Ad();
		CCMedia.MediaContrl();
		// Exit runs last so a mode change requested by onClick in this frame starts its fade in
		// the same frame.
		Exit();
	}
	
     /**
      * Static so the opener can record where help was entered from before switching to it;
      * HelpExit reads it.
      */
     public static void setEnterMode(int EnterMode){
    	 m_EnterMode = EnterMode;
     }

   
     private void HelpExit(){
    	 CCMedia.PlaySound(CCMedia.SFX_CLICK);
    		// Only MODE_MENU returns to the menu; any other value resumes the run.
    		if (m_EnterMode == CCDEF.MODE_MENU) {
    	 		CCPUB.setGameMode(CCDEF.MODE_MENU);
    		} else {
    	 		CCPUB.setGameMode(CCDEF.MODE_RUN_RESUM);
    		} 
     }
   
	private void BTNInit() {
		BTNBack_Y = 520;
		TouchFlag = false;
	}

	private void BTNMain() {
	}

	private void BTNSel() {
	}
	
	private void onClick(){
		// Any touch-down anywhere on the screen counts; there is no button hit test.
		if(CCTouch.getTouchDownCount()!=0){
			HelpExit();
		}
	}
}
