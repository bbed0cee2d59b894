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
import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.graphics.action.CCActionType;

public class CCMenu implements CCObject {

	/**
	 * Each row is {centre x, centre y, radius} for one jewel sparkle spot; MakeMenuStar picks a
	 * row with Random(5), so adding a row needs that bound changed too.
	 */
	private static final int[][] JewelsPos = {{36,104,16},{74,152,20},{160,168,24},{240,152,20},{284,104,16}};
	
	/**
	 * Frame countdowns for the next title star and jewel sparkle; both start at 0 on a fresh
	 * instance, so the first effects fire on the first frame.
	 */
	private int MenuTitalDly;
	private int MenuJewelsDly;
	
	/**
	 * Buttons ignore touches until the slide-in reaches x = 160, so a tap during the animation
	 * does nothing.
	 */
	private boolean TouchFlag;
	private int SetOff_X;
	private int SetOff_Y;

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag_use = false;
        switch (keyCode) {
        	case KeyEvent.KEYCODE_BACK:
        		// Back from the menu asks the renderer for mode 11 directly instead of going
        		// through the fade-out in Exit.
        		CCGameRenderer.cMain.setMode(11);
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
                    
            // Touch input arrives on the UI thread while Main reads it on the update thread; both
            // lock this instance around CCTouch.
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
    	
    	// Taking on the pending mode makes Exit idle until some handler sets a different
    	// g_NexMode.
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

    	// Leaving is two-phase: start the fade once (g_ViewExec 2 guards against restarting it),
    	// then switch modes only after g_IsViewDark reports the fade done.
    	if (CCGlobal.g_CurMode != CCGlobal.g_NexMode) {
    		if (CCGlobal.g_ViewExec != 2) {
    			ViewDark();
    		}
    		
    		if (CCGlobal.g_IsViewDark) {
    			CCGameRenderer.cMain.setMode(CCGlobal.g_NexMode);
    		}
    	}
    }

    private void ViewOpen() {
    	Gbd.canvas.loadText("menu.png", 0, 0);

    	Gbd.canvas.startAction(CCActionType.FadeInFromBlack, 0, 0.3f); 
    	CCGlobal.g_ViewExec = 1;
    }
    
    private void ViewDark() {
    	Gbd.canvas.startAction(CCActionType.FadeOutToBlack, 0, 0.3f);
    	CCGlobal.g_ViewExec = 2;
    }
    
    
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
    		boolean flag = (CCPUB.Random(2) == 1) ? true : false;
    		
        	int XVal;
        	int YVal;
        	if(flag){
        		// 贯穿
        		XVal = 24 + CCPUB.Random(280);
        		YVal = 30 + CCPUB.Random(34);
        	} else {
        		// 集中
        		XVal = 96 + CCPUB.Random(256 >> 1);
        		YVal = 88 + CCPUB.Random(64 >> 1);
        	}
        	CCNodeObj.mNoideEff[0].CreatNodeEff(11, XVal , YVal, 0, 0);
    		
    	}
    	
    	if(MenuJewelsDly-- == 0){
    		MenuJewelsDly = 40 + CCPUB.Random(30);
    		
    		int Ran = CCPUB.Random(5);    		
    		int Radius = JewelsPos[Ran][2];
    		// Random(2r) - r gives an offset of -r..r-1, e.g. r = 16 around (36,104) places x in
    		// 20..51.
    		int XVal = JewelsPos[Ran][0] + (CCPUB.Random(Radius * 2) - Radius);
    		int YVal = JewelsPos[Ran][1] + (CCPUB.Random(Radius * 2) - Radius);

    		CCNodeObj.mNoideEff[0].CreatNodeEff(12, XVal , YVal, 0, 0);
    		
    	}
    	
    }

    private void BTNInit(){
	    SetOff_X = -80;
	    TouchFlag = false;
    }
    
    private void BTNMain(){

	    boolean SettingSel = true;
	
	    if(SettingSel) {
	    	// SettingSel is always true here, so the music, sound and help buttons always sit 48
	    	// pixels higher.
	    	SetOff_Y = -48;    	
	    } else {	    	
	    	SetOff_Y = 0;
	    }

    	double NewVal;
    	// Eases SetOff_X from -80 toward 160 each frame; the int cast truncates, and TouchFlag
    	// only turns on if the value lands exactly on 160.
    	NewVal = SetOff_X + CCPUB.getOffset(SetOff_X, 160, 
    			                       CCPUB.getDeltaTime_H(16));
    	
    	SetOff_X = (int) NewVal; 
    	
    	if(SetOff_X == 160){
    		TouchFlag = true;
    	}
    
   	    // Start Page
    	CCBTN.BTNFun(10, 0, 2, SetOff_X, 240, 3, TouchFlag);

   	    // More Games
    	CCBTN.BTNFun(24, 1, 2, 320 - SetOff_X, 305, 3, TouchFlag);

   	    // Rate Title
    	CCBTN.BTNFun(201, 505, 2, SetOff_X, 370, 3, TouchFlag);

   	    // 音乐
    	CCPUB.MusicBTN(290, 400 + SetOff_Y, 3, TouchFlag);

   	    // 音效
    	CCPUB.SoundBTN(290, 450 + SetOff_Y, 3, TouchFlag);

   	    // 帮助按纽
    	CCBTN.BTNFun(4, 3, 6, 30, 450 + SetOff_Y, 3, TouchFlag);
    	
    }
    
    private void BTNSel(){
    	
    	//////////////////////////////////////////////////////////////////////////////
    	///	 游戏 Play 选择BTN
        //////////////////////////////////////////////////////////////////////////////
        CCBTN.BTNRun();
        
        switch(CCBTN.m_ExecBTN){
        
        /////////////////////////////////////
        // 开始游戏
        /////////////////////////////////////
        case 10:
        	CCPUB.setGameMode(13);
        break;
        
        /////////////////////////////////////
        // More Games
        ///////////////////////////////////// 
        case 24:
    		CCGameRenderer.moreGames();
        break;
        
        /////////////////////////////////////
        // Music BTN
        /////////////////////////////////////     
        case 8:
                CCPUB.setMusicStatus();
        break;
        
        /////////////////////////////////////
        // Sound BTN
        /////////////////////////////////////     
        case 7:
                CCPUB.setSoundStatus();
        break;
    
        /////////////////////////////////////
        // 帮助
        /////////////////////////////////////
        case 4:
        	CCHelp.setEnterMode(3);
    		CCPUB.setGameMode(10);
        break;
        
        /////////////////////////////////////
        // Rate Title   
        ///////////////////////////////////// 
        case 201:
        		CCSave.UpDataRateFlag(1);
        		CCPUB.Rate();
        break;
        				
        }
        
        // Clearing the pressed id after dispatch keeps one press from running again on the next
        // frame.
        CCBTN.m_ExecBTN = -1;
    }
    
}
