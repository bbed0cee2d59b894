/*
 * Runs the logo screen. Init stamps the start time and fades the logo in. Once g_IsViewOpen
 * reports the fade-in done, the sprite sheet is loaded once. Exit waits for both that load and
 * more than 3000 ms since Init. Then it starts one fade to black and, after g_IsViewDark is set,
 * switches to the menu and starts the game music. Touches are buffered as in other scenes but
 * trigger nothing here.
 */
package com.game.tmgamefruit.Scene;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.tmgamefruit.CCGameRenderer;
import com.game.tmgamefruit.CCObject;
import com.game.tmgamefruit.Data.CCGlobal;
import com.game.tmgamefruit.Function.CCMedia;
import com.game.tmgamefruit.Function.CCPUB;
import com.game.tmgamefruit.Function.CCTouch;
import com.game.tmgamefruit.Data.CCDEF;
import com.game.tmgamefruit.Text;
import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.graphics.action.CCActionType;

public class CCLogo implements CCObject {
	
	/**
	 * Wall-clock start of the logo display, taken in Init.
	 */
	private long m_TimeBeg;
	private long m_TimeEnd;
	/**
	 * Guards the one sprite-sheet load per Init; Exit also waits on it.
	 */
	private boolean m_isLoadACT;
	
	public CCLogo() {
	}


	//touchEvent
	
	public boolean onTouchEvent(MotionEvent event){
		int xval = 0;
		int yval = 0;

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			xval = (int) event.getX();
			yval = (int) event.getY();			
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
		// No key is handled here, so false goes back to CCMain's caller.
		boolean IsProcess = false;
		return IsProcess;
	}
	
	public boolean onKeyUp(int keyCode, KeyEvent event){
		return false;
	}
	
	public void onUpdate(float deltatime){
		Main();
	}

	public void Init() {

		// Cleared so a later Init loads the sprite sheet again.
		m_isLoadACT=false;
		InitTime();

		CCGlobal.g_CurMode = CCGlobal.g_NexMode;
		ViewOpen();
	}

	private void Exit() {
		// Both conditions must hold: a slow load keeps the logo up past 3 seconds.
		if (m_isLoadACT && IsLogoTimeUp()) {
			if (CCGlobal.g_ViewExec != CCDEF.VIEWDARK) {
				ViewDark();
			}
			if (CCGlobal.g_IsViewDark) {
	            // Game music starts only as the scene switches over.
	            CCGameRenderer.cMain.setMode(CCDEF.MODE_MENU);
	            CCMedia.PlayGameMusic();
			}
		}
	}
	
   
	private void ViewOpen(){
       Gbd.canvas.loadText(Text.LOGO_SCR,0,0);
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
		LoadACT();
		Exit();
	}

     private void LoadACT(){
		// Loading waits for the fade-in to finish, so it happens while the logo is on screen.
		if (CCGlobal.g_IsViewOpen) {
			if(!m_isLoadACT){
				m_isLoadACT = true;
				CCMain.LoadAct();
			}
		}
     }


     private void InitTime(){
    	 m_TimeBeg=System.currentTimeMillis();
     }

     private boolean IsLogoTimeUp(){
    	 m_TimeEnd=System.currentTimeMillis();
    	 // Strictly more than 3000 ms must pass after Init.
    	 if((m_TimeEnd-m_TimeBeg)>3000){
    		 return true;
    	 }
    	 return false;
     }
}
