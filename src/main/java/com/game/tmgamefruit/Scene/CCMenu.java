/*
 * Runs the title menu: Android key and touch events are buffered into CCTouch, and each onUpdate
 * runs one frame through Main. A frame reads the buffered touch, ticks the run time, spawns
 * decorative star effects, slides the buttons in, dispatches any pressed button, runs the ad,
 * sound and effect helpers, and finally checks whether to leave. Init must run before the first
 * frame: it aligns g_CurMode with g_NexMode, resets touch, the button slide and the effect nodes,
 * and starts the background fade-in. Shared state lives in CCGlobal, and a requested mode change
 * is completed by Exit only after the fade-out finishes.
 */
package com.game.tmgamefruit.Scene;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.tmgamefruit.CCGameRenderer;
import com.game.tmgamefruit.CCObject;
import com.game.tmgamefruit.Data.CCGlobal;
import com.game.tmgamefruit.Data.CCSave;
import com.game.tmgamefruit.Event.CCNodeObj;
import com.game.tmgamefruit.Function.CCAd;
import com.game.tmgamefruit.Function.CCBTN;
import com.game.tmgamefruit.Function.CCMedia;
import com.game.tmgamefruit.Function.CCPUB;
import com.game.tmgamefruit.Function.CCTouch;
import com.game.tmgamefruit.Data.CCDEF;
import com.game.tmgamefruit.Event.CCNodeEff;
import com.game.tmgamefruit.Sprite;
import com.game.tmgamefruit.Text;
import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.graphics.action.CCActionType;

public class CCMenu implements CCObject {

	/**
	 * Each row is {x, y, radius}, a centre around which a jewel star is scattered; MakeMenuStar
	 * picks one of the five rows at random.
	 */
	private static final int[][] JewelsPos = {{36,104,16},{74,152,20},{160,168,24},{240,152,20},{284,104,16}};
	
	/**
	 * Frame countdowns to the next title star and jewel star; while 0 the next MakeMenuStar spawns
	 * one and reloads the countdown with a random delay.
	 */
	private int MenuTitalDly;
	private int MenuJewelsDly;
	
	/**
	 * TouchFlag keeps the buttons from reacting until the slide-in ends; SetOff_X is the sliding x
	 * position and SetOff_Y shifts the lower buttons vertically.
	 */
	private boolean TouchFlag;
	private int SetOff_X;
	private int SetOff_Y;

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true tells Android the key was consumed.
		boolean flag_use = false;
        switch (keyCode) {
        	case KeyEvent.KEYCODE_BACK:
        		// Back from the menu asks the renderer for MODE_EXIT directly instead of going
        		// through the fade-out in Exit.
        		CCGameRenderer.cMain.setMode(CCDEF.MODE_EXIT);
        		flag_use = true;
                break;
        }
        return flag_use;
	}


    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

	public boolean onTouchEvent(MotionEvent event){
        if (event.getAction() == MotionEvent.ACTION_DOWN){
        	
            int X = (int) event.getX();
            int Y = (int) event.getY();
                    
            // Uses the same lock as ReadTouch in Main, so buffering a touch and reading it for a
            // frame never interleave.
            synchronized (this){
            	CCTouch.TouchDown_W(X, Y);
            }
            
        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE){
            int X = (int) event.getX();
            int Y = (int) event.getY();
            
            synchronized (this){
            	CCTouch.TouchMove_W(X, Y);
            }
        }
        else if (event.getAction() == MotionEvent.ACTION_UP){
        	
            int X = (int) event.getX();
            int Y = (int) event.getY();
            
            synchronized (this){
            	CCTouch.TouchUp_W(X, Y);
            }
        }
        return false;
    }

    public void onUpdate(float deltatime){
    	Main();
    }
    
    public void Init(){
    	
    	CCGlobal.g_RunTime = 0;
    	
    	// Once the modes match, Exit stays idle until a new g_NexMode is requested.
    	CCGlobal.g_CurMode = CCGlobal.g_NexMode;
    	
    	// Touch Device Frame
        CCTouch.InitTouch();
        
        // BTN
        BTNInit();

        CCNodeObj.InitNode();
        
        // Init Graphics
    	ViewOpen();
    	
    }
    
    private void Exit(){

    	// Leaving is two-phase: start the fade once (VIEWDARK guards against restarting it),
    	// then switch modes only after g_IsViewDark reports the fade done.
    	if (CCGlobal.g_CurMode != CCGlobal.g_NexMode) {
    		if (CCGlobal.g_ViewExec != CCDEF.VIEWDARK) {
    			ViewDark();
    		}
    		
    		if (CCGlobal.g_IsViewDark) {
    			CCGameRenderer.cMain.setMode(CCGlobal.g_NexMode);
    		}
    	}
    }

    private void ViewOpen() {
    	Gbd.canvas.loadText(Text.MENU_SCR, 0, 0);

    	Gbd.canvas.startAction(CCActionType.FadeInFromBlack, 0, 0.3f); 
    	CCGlobal.g_ViewExec = CCDEF.VIEWOPEN;
    }
    
    private void ViewDark() {
    	Gbd.canvas.startAction(CCActionType.FadeOutToBlack, 0, 0.3f);
    	CCGlobal.g_ViewExec = CCDEF.VIEWDARK;
    }
    
    
    /**
     * ReadTouch comes first so this frame's buttons see this frame's input, and Exit comes last so
     * a mode switch happens after all other frame work.
     */
    private void Main(){
    	synchronized (this) {
    		CCTouch.ReadTouch();
        }
    	
    	CCPUB.RunTime();
    	
    	/* Run Process */
    	MakeMenuStar();
    	
   	    /* BTN Function */
        BTNMain();
    	BTNSel();
    	
    	/* Ad Function */    
        CCAd.Ad();
        
        /* Sound Play Function */
        CCMedia.MediaContrl();
        
        /* Effect */
        CCNodeObj.ExecNode();
       
        Exit();

    }        
    
    private void MakeMenuStar(){
    	// 设置标题星星
    	if(MenuTitalDly-- == 0){
    		MenuTitalDly = 30 + CCPUB.Random(30);
    		boolean flag = CCPUB.Random(2) == 1;
    		
        	int XVal;
        	int YVal;
        	// One branch scatters the star over a wide top band (x = 24 + Random(280)), the other
        	// over a box (x = 96 + Random(128), y = 88 + Random(32), since 256 >> 1 = 128 and 64
        	// >> 1 = 32).
        	if(flag){
        		// 贯穿
        		XVal = 24 + CCPUB.Random(280);
        		YVal = 30 + CCPUB.Random(34);
        	} else {
        		// 集中
        		XVal = 96 + CCPUB.Random(256 >> 1);
        		YVal = 88 + CCPUB.Random(64 >> 1);
        	}
        	CCNodeObj.mNoideEff[0].CreatNodeEff(CCNodeEff.T_STAREFF_A, XVal , YVal, 0, 0);
    		
    	}
    	
    	if(MenuJewelsDly-- == 0){
    		MenuJewelsDly = 40 + CCPUB.Random(30);
    		
    		int Ran = CCPUB.Random(5);    		
    		int Radius = JewelsPos[Ran][2];
    		// Example: Ran = 2 gives centre (160,168) and radius 24, so x = 160 + Random(48) - 24,
    		// centring the star on that point.
    		int XVal = JewelsPos[Ran][0] + (CCPUB.Random(Radius * 2) - Radius);
    		int YVal = JewelsPos[Ran][1] + (CCPUB.Random(Radius * 2) - Radius);

    		CCNodeObj.mNoideEff[0].CreatNodeEff(CCNodeEff.T_STAREFF_B, XVal , YVal, 0, 0);
    		
    	}
    	
    }

    private void BTNInit(){
	    // Buttons start off-screen at x = -80 and stay disabled until the slide reaches 160.
	    SetOff_X = -80;
	    TouchFlag = false;
    }
    
    private void BTNMain(){

	    // SettingSel is always true here, so SetOff_Y is always -48 and the music, sound and help
	    // buttons sit 48 px higher.
	    boolean SettingSel = true;
	
	    if(SettingSel) {
	    	SetOff_Y = -48;    	
	    } else {	    	
	    	SetOff_Y = 0;
	    }

    	// Each frame moves SetOff_X toward 160 by an amount from CCPUB.getOffset scaled by the
    	// frame time; buttons enable only when it equals 160 exactly.
    	SetOff_X = (int) (SetOff_X + CCPUB.getOffset(SetOff_X, 160, 
    			                       CCPUB.getDeltaTime_H(16)));
    	
    	if(SetOff_X == 160){
    		TouchFlag = true;
    	}
    
   	    // Start Page
    	CCBTN.BTNFun(CCDEF.BTN_PLAY, Sprite.MENUBTN00_ACT, Sprite.MENUBTN02_ACT, SetOff_X, 240, 3, TouchFlag);

   	    // More Games
    	CCBTN.BTNFun(CCDEF.BTN_MORE, Sprite.MENUBTN01_ACT, Sprite.MENUBTN02_ACT, 320 - SetOff_X, 305, 3, TouchFlag);

   	    // Rate Title
    	CCBTN.BTNFun(CCDEF.BTN_RATE, Sprite.RATE02_ACT, Sprite.MENUBTN02_ACT, SetOff_X, 370, 3, TouchFlag);

   	    // 音乐
    	CCPUB.MusicBTN(290, 400 + SetOff_Y, 3, TouchFlag);

   	    // 音效
    	CCPUB.SoundBTN(290, 450 + SetOff_Y, 3, TouchFlag);

   	    // 帮助按纽
    	CCBTN.BTNFun(CCDEF.BTN_HELP, Sprite.MENUBTN03_ACT, Sprite.MENUBTN06_ACT, 30, 450 + SetOff_Y, 3, TouchFlag);
    	
    }
    
    /**
     * BTNRun resolves the touch into m_ExecBTN, which the switch then dispatches.
     */
    private void BTNSel(){
    	
    	//////////////////////////////////////////////////////////////////////////////
    	///	 游戏 Play 选择BTN
        //////////////////////////////////////////////////////////////////////////////
        CCBTN.BTNRun();
        
        switch(CCBTN.m_ExecBTN){
        
        /////////////////////////////////////
        // 开始游戏
        /////////////////////////////////////
        case CCDEF.BTN_PLAY:
        	// Requests the mode through CCPUB instead of calling setMode here, so the change goes
        	// through the fade in Exit.
        	CCPUB.setGameMode(CCDEF.MODE_SELWORD);
        break;
        
        /////////////////////////////////////
        // More Games
        ///////////////////////////////////// 
        case CCDEF.BTN_MORE:
    		CCGameRenderer.moreGames();
        break;
        
        /////////////////////////////////////
        // Music BTN
        /////////////////////////////////////     
        case CCDEF.BTN_MUSIC:
                CCPUB.setMusicStatus();
        break;
        
        /////////////////////////////////////
        // Sound BTN
        /////////////////////////////////////     
        case CCDEF.BTN_SOUND:
                CCPUB.setSoundStatus();
        break;
    
        /////////////////////////////////////
        // 帮助
        /////////////////////////////////////
        case CCDEF.BTN_HELP:
        	// Records the menu as the mode help returns to before requesting help.
        	CCHelp.setEnterMode(CCDEF.MODE_MENU);
    		CCPUB.setGameMode(CCDEF.MODE_HELP);
        break;
        
        /////////////////////////////////////
        // Rate Title   
        ///////////////////////////////////// 
        case CCDEF.BTN_RATE:
        		// Saves the rate flag as 1 before opening the rating.
        		CCSave.UpDataRateFlag(1);
        		CCPUB.Rate();
        break;
        				
        }
        
        // Clearing the pressed button keeps the same press from being handled again next frame.
        CCBTN.m_ExecBTN = -1;
    }
    
}
