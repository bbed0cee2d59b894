/*
 * Runs the in-game scene as a per-frame state machine over CCGlobal.g_CurState: init, board
 * rebuild, running, pause, result, game over and rate. Each frame advances the current state, then
 * draws the board, info and timer, handles the buttons for running and pause, runs the ad, sound,
 * shake, pause-screen and effect helpers, and drains the renderer's message queue into sounds,
 * effects and score. Init resets the run and opens the stage background, or for stage 0 sends the
 * player to help instead; Resume reopens the scene without resetting the state. The back key is
 * only recorded when pressed and later mapped per state to a button press. Leaving works through a
 * fade-out in Exit, as in the menu.
 */
package com.game.tmgamefruit.Scene;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.tmgamefruit.CCGameRenderer;
import com.game.tmgamefruit.CCObject;
import com.game.tmgamefruit.C_MSG;
import com.game.tmgamefruit.Data.CCGlobal;
import com.game.tmgamefruit.Data.CCSave;
import com.game.tmgamefruit.Event.CCNodeObj;
import com.game.tmgamefruit.Function.CCAd;
import com.game.tmgamefruit.Function.CCBTN;
import com.game.tmgamefruit.Function.CCInfo;
import com.game.tmgamefruit.Function.CCMedia;
import com.game.tmgamefruit.Function.CCOver;
import com.game.tmgamefruit.Function.CCPUB;
import com.game.tmgamefruit.Function.CCRate;
import com.game.tmgamefruit.Function.CCResult;
import com.game.tmgamefruit.Function.CCTime;
import com.game.tmgamefruit.Function.CCTouch;
import com.game.tmgamefruit.Maze.CCJewelsMAP;
import com.game.tmgamefruit.Maze.CCScrMAP;
import com.game.tmgamefruit.pdg.tgPdn;
import com.game.tmgamefruit.Data.CCDEF;
import com.game.tmgamefruit.Event.CCNodeEff;
import com.game.tmgamefruit.Sprite;
import com.game.tmgamefruit.Text;
import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.graphics.action.CCActionType;
import com.dalretec.gbd.utils.CCTimer;

public class CCRun implements CCObject {

	//----------------------------------------------------------
	// GAME RUN
	//----------------------------------------------------------
	private static final String[] WordASCRTBL = {
		Text.SCENE_A1_SCR,Text.SCENE_A2_SCR,Text.SCENE_A3_SCR,Text.SCENE_A4_SCR};
	
	private static final String[] WordBSCRTBL = {
		Text.SCENE_B1_SCR,Text.SCENE_B2_SCR,Text.SCENE_B3_SCR,Text.SCENE_B4_SCR};
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag_use = false;
        switch (keyCode) {
        	case KeyEvent.KEYCODE_BACK:
        		// Back
        		CCTouch.KeyBack(true);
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
                    
            // Shares the object lock with ReadTouch in Main, so buffering and reading touch never
            // interleave.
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
    
    /**
     * Returns false for stage 0: it redirects to help with MODE_RUN as the return mode and skips
     * the background fade.
     */
    public boolean Init(){

    	CCGlobal.g_CurMode = CCGlobal.g_NexMode;
    	
    	// Clearing pending pause and resume notices keeps a stale one from pausing the fresh
    	// stage.
    	CCGlobal.g_isonPause = false;
    	
    	CCGlobal.g_isonResume = false;

    	// Setting STATE_INIT makes the first Main frame reset the board, score and countdown.
    	CCPUB.setGameState(CCDEF.STATE_INIT);
    	
    	// Touch Device Frame
        CCTouch.InitTouch();
        
        // Init Node
        CCNodeObj.InitNode();
        
        if(CCGlobal.g_GameStage != 0){
        	ViewOpen();
        	return true;
        } else {
    		CCHelp.setEnterMode(CCDEF.MODE_RUN);
    		CCGameRenderer.cMain.setMode(CCDEF.MODE_HELP);
        	return false;
        }
    }

    /**
     * Unlike Init, this keeps g_CurState and the board as they were and only resets touch and
     * reopens the background.
     */
    public void Resume(){
    	CCGlobal.g_CurMode = CCGlobal.g_NexMode;
    	
    	CCGlobal.g_isonPause = false;
    	
    	CCGlobal.g_isonResume = false;
    	
        // Touch Device Frame
        CCTouch.InitTouch();
 
        ViewOpen();
    	
    }
    
    private void InitAgain(){
    	
    	CCGlobal.g_RunTime = 0;
		
    	CCGlobal.g_CurScore = 0;
		
    	CCGlobal.g_GameScore = 0;
    	
    	// The best score is loaded per stage, so it must run after g_GameStage is set for the new
    	// stage.
    	CCGlobal.g_BestScore = CCSave.getBestScores(CCGlobal.g_GameStage);
		
	}
    
    private void Exit(){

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
    	int ScrIdx;
    	
    	// background changes every 25 stages, cycling through 4 scenes
    	ScrIdx = (CCGlobal.g_GameStage / 25)%4;
    	
    	if(CCGlobal.g_SelWord == CCDEF.SEL_WORDA){
    		Gbd.canvas.loadText(WordASCRTBL[ScrIdx], 0, 0);
    	} else {
    		Gbd.canvas.loadText(WordBSCRTBL[ScrIdx], 0, 0);
    	}

    	Gbd.canvas.startAction(CCActionType.FadeInFromBlack, 0, 0.3f);
    	
    	CCGlobal.g_ViewExec = CCDEF.VIEWOPEN;
    }
    
    private void ViewDark() {
    	Gbd.canvas.startAction(CCActionType.FadeOutToBlack, 0, 0.3f);
    	CCGlobal.g_ViewExec = CCDEF.VIEWDARK;
    }
    
    
    /**
     * The state step runs before the board, info and timer drawing, and MsgLoop runs late so it
     * sees everything queued up to that point; Exit runs last.
     */
    private void Main(){
    	synchronized (this) {
    		CCTouch.ReadTouch();
        }
    	
    	CCPUB.RunTime();
    	
    	/* Run Process */
    	switch(CCGlobal.g_CurState){
    	// STATE_INIT resets the board, score and timer for a new or replayed stage and then moves
    	// to STATE_LEVEL.
    	case CCDEF.STATE_INIT:
    		CCNodeObj.InitNode();
    		InitAgain();
    		CCJewelsMAP.Init();
    		// 倒记时初始化
    		CCTime.InitTime();
    		CCPUB.setGameState(CCDEF.STATE_LEVEL);
    	break;
    	// STATE_INITAGAIN rebuilds only the board while score and timer carry on;
    	// MSG_INITMAPAGAIN triggers it.
    	case CCDEF.STATE_INITAGAIN:
    		CCNodeObj.InitNode();
    		CCJewelsMAP.InitMapAgain();
    		CCPUB.setGameState(CCDEF.STATE_RUNNING);
    	break;
        case CCDEF.STATE_RUNNING:		// playing
        	CCJewelsMAP.Main();
        	CCScrMAP.Main();
        break;
        // Repeated on every paused frame: the countdown is held and CCTimer's delta time is forced
        // to 0 so time-based motion stops.
        case CCDEF.STATE_PAUSE:		// paused
        	CCTime.setTimePause();
        	CCTimer.setDeltaTime(0.0f);
        	CCPUB.setPauseSCR();
        break;
        case CCDEF.STATE_RESULT:
        	CCResult.Main();
        break;
        case CCDEF.STATE_OVER:
        	CCOver.Main();
        break;
        case CCDEF.STATE_RATE:
        	CCRate.RateFun();
        break;
    	}
    	
       	// These run in every state, not just while playing, so the board, info and timer keep
       	// updating behind the pause, result and rate screens.
       	CCScrMAP.ShowSCRMap();
       	
       	CCInfo.Main();
        
        CCTime.Main();
    	
   	    /* BTN Function */
        BTNMain();
    	BTNSel();
    	
    	/* Ad Function */    
        CCAd.Ad();
        
        /* Sound Play Function */
        CCMedia.MediaContrl();
        
        CCPUB.SceneDashCtrl();

        CCPUB.showPauseSCR();
        
        /* Effect */
        CCNodeObj.ExecNode();
        
        MsgLoop();
       
        KeyBackFun();
        
        SystemResponse(); 
        
        Test();
        
        Exit();

    }
    
    private void Test(){}
    
    /**
     * A pause notice only takes effect while RUNNING; both flags are cleared every frame, so a
     * notice arriving in any other state is dropped, and g_isonResume is cleared without being
     * read here.
     */
    private void SystemResponse(){
    	if(CCGlobal.g_isonPause && (CCGlobal.g_CurState == CCDEF.STATE_RUNNING)){
    		CCPUB.setGameState(CCDEF.STATE_PAUSE);
    	}
    	
    	CCGlobal.g_isonPause = false;
    	
    	CCGlobal.g_isonResume = false;
    }
    
    private void KeyBackFun(){
    	
    	// Maps back per state: running pauses, paused resumes, result or game over goes to the
    	// level screen, rate counts as later; other states ignore it.
    	if(CCTouch.getKeyBack()){			
    		
    		switch(CCGlobal.g_CurState){
    		 
            case CCDEF.STATE_RUNNING: 
            	CCBTN.ExecBTN(CCDEF.BTN_PAUSE);
            break;
            case CCDEF.STATE_PAUSE:
            	CCBTN.ExecBTN(CCDEF.BTN_RESUME);
            break;
            case CCDEF.STATE_RESULT:
            case CCDEF.STATE_OVER:
            	CCBTN.ExecBTN(CCDEF.BTN_MENU);    	
            break;
            case CCDEF.STATE_RATE:
            	CCBTN.ExecBTN(CCDEF.BTN_LATER);
            break;
    		}
    		
    	}
    	
    }
    
    private void BTNMain(){
    	
    	switch(CCGlobal.g_CurState){
        
    	case CCDEF.STATE_RUNNING: 
    		// Buttons are drawn and hit-tested only while running and paused; other states draw
    		// their own controls.
    		CCBTN.BTNFun(CCDEF.BTN_PAUSE, Sprite.PAUSEBTN00_ACT, Sprite.PAUSEBTN01_ACT, 294, 16, 3, true);
    	break;
        case CCDEF.STATE_PAUSE: 
    		// The pause panel shows resume, restart and level buttons in a column at x = 160, with
    		// help, sound and music in a row at y = 375.
    		Gbd.canvas.writeSprite(Sprite.PAUSEBTN02_ACT, 160, 120, 6);
    		CCBTN.BTNFun(CCDEF.BTN_RESUME, Sprite.PAUSEBTN03_ACT, Sprite.MENUBTN02_ACT, 160, 180, 6, true);
    		CCBTN.BTNFun(CCDEF.BTN_RESTART, Sprite.PAUSEBTN04_ACT, Sprite.MENUBTN02_ACT, 160, 245, 6, true);
    		CCBTN.BTNFun(CCDEF.BTN_MENU, Sprite.PAUSEBTN05_ACT, Sprite.MENUBTN02_ACT, 160, 310, 6, true);
    		CCPUB.MusicBTN(240, 375, 6, true);
    		CCPUB.SoundBTN(160, 375, 6, true);
    	CCBTN.BTNFun(CCDEF.BTN_HELP, Sprite.MENUBTN03_ACT, Sprite.MENUBTN06_ACT, 80, 375, 6, true);
    	break;
    	}
		
	}
    
    private void BTNSel(){
    	
    	//////////////////////////////////////////////////////////////////////////////
    	///	 游戏 Play 选择BTN
        //////////////////////////////////////////////////////////////////////////////
        CCBTN.BTNRun();
        
        // BTNRun turns the touch into m_ExecBTN; presses injected by KeyBackFun arrive through the
        // same field.
        switch(CCBTN.m_ExecBTN){
        
        case CCDEF.BTN_PAUSE:  	// Pause // 
    		// Pause is accepted only from RUNNING, so a press in another state is ignored.
    		if(CCGlobal.g_CurState == CCDEF.STATE_RUNNING){
        		CCPUB.setGameState(CCDEF.STATE_PAUSE);
        	}	
        break;
            
        case CCDEF.BTN_RESUME: 	// Go on // 
        	// Either branch ends in STATE_RUNNING, so Go on always resumes play.
        	if(CCGlobal.g_CurState == CCDEF.STATE_RESULT){
        		CCPUB.setGameState(CCDEF.STATE_RUNNING);    		
        	}
			CCPUB.setGameState(CCDEF.STATE_RUNNING);
        break;
        	
        case CCDEF.BTN_RESTART: 	// Replay //      
        	// Restart keeps g_GameStage; STATE_INIT then rebuilds the board and zeroes the score
        	// and countdown.
        	CCPUB.setGameState(CCDEF.STATE_INIT);        	
        break;        	
	        
        case CCDEF.BTN_MENU:  	// 选关 / Main Menu //
        	// Leaves the run for the level screen through the fade in Exit.
        	CCPUB.setGameMode(CCDEF.MODE_LEVEL);
        break;
        
        case CCDEF.BTN_CONTINUE: 	// Go To Next Stage  //       	
        	// Passing the last stage (99) ends the run and returns to the level select instead of starting
        	// another stage.
        	CCGlobal.g_GameStage++;
        	if(CCGlobal.g_GameStage == CCDEF.LEVELMAX){
        		CCPUB.setGameMode(CCDEF.MODE_LEVEL);
        	} else {
        		// The next stage runs through STATE_INIT, which loads that stage's best score, and
        		// every 25 stages the next Init or Resume picks another background.
        		CCPUB.setGameState(CCDEF.STATE_INIT);
        	}
        break;
            
        case CCDEF.BTN_RATE:	// Rate me 
        	
        	// RATE
        
            CCPUB.Rate();
            
            // Both rate and later return to STATE_RESULT, so the rate screen always gives way to
            // the result screen.
            CCPUB.setGameState(CCDEF.STATE_RESULT);
        	
        break;   
        
        
        case CCDEF.BTN_LATER:	// Rate me Exit!!
           	// leave			
			CCPUB.setGameState(CCDEF.STATE_RESULT);        	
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
    		// Help is told to return to the run, which keeps its state when it comes back through
    		// Resume.
    		CCHelp.setEnterMode(CCDEF.MODE_RUN);
    		CCPUB.setGameMode(CCDEF.MODE_HELP);
        break;
    	
        }
        
        // Clearing the pressed button keeps one press from being handled twice.
        CCBTN.m_ExecBTN = -1;
    }
        
    
	private void MsgLoop(){
		
		int MSGCount = CCGameRenderer.cMSG.GetMessageQueueLength();
		// The length is read again on each pass, so messages queued while the loop runs are
		// handled in this same pass.
		for (int i = 0; i < MSGCount; MSGCount = CCGameRenderer.cMSG.GetMessageQueueLength(), i++) {

			C_MSG Msg = CCGameRenderer.cMSG.GetMessageQueue(i);

			// wParam and lParam mean different things per message; posX and posY are mostly where
			// the effect appears.
			int hWnd = Msg.GetMsgHWnd();
			int message = Msg.GetMsgMessage();
			int wParam = Msg.GetwParam();
			int lParam = Msg.GetlParam();
			int posX = Msg.GetCursorX();
			int posY = Msg.GetCursorY();
			
			// Only MSG_OPERATE messages are handled; all others are dropped when the queue is
			// cleared.
			switch(hWnd){
			case CCDEF.MSG_OPERATE:
				switch(message){
				case CCDEF.MSG_BOMB:
					CCMedia.PlaySound(CCMedia.SFX_BOMB);
					CCPUB.setSceneDash();
					CCNodeObj.mNoideEff[0].CreatNodeEff(CCNodeEff.T_BOMB, posX, posY, 0, 0);
				break;    		
				case CCDEF.MSG_BLITZ:
					CCMedia.PlaySound(CCMedia.SFX_BLITZ);
					CCNodeObj.mNoideEff[0].CreatNodeEff(CCNodeEff.T_BLITZ, posX, posY, 0, 0);
				break;        	
				case CCDEF.MSG_BLITZ_H:
					CCMedia.PlaySound(CCMedia.SFX_ELEC);
					CCNodeObj.mNoideEff[0].CreatNodeEff(CCNodeEff.T_BLITZ_H, posX, posY, wParam, lParam);
				break;
				case CCDEF.MSG_BLITZ_V:
					CCMedia.PlaySound(CCMedia.SFX_ELEC);
					CCNodeObj.mNoideEff[0].CreatNodeEff(CCNodeEff.T_BLITZ_V, posX, posY, wParam, lParam);
				break;
				case CCDEF.MSG_BLITZ_R:
					CCMedia.PlaySound(CCMedia.SFX_BLITZ);
					CCNodeObj.mNoideEff[0].CreatNodeEff(CCNodeEff.T_BLITZ_R, posX, posY, 0, 0);
				break;
				case CCDEF.MSG_LOCK:
					CCNodeObj.mNoideEff[0].CreatNodeEff(CCNodeEff.T_LOCK, posX, posY, wParam, lParam);
				break;
				case CCDEF.MSG_ICE:
					CCNodeObj.mNoideEff[0].CreatNodeEff(CCNodeEff.T_ICE, posX, posY, wParam, lParam);
				break;
				case CCDEF.MSG_SCORE:
					// score only counts while playing
					if(CCGlobal.g_CurState  == CCDEF.STATE_RUNNING){
						CCGlobal.g_CurScore += wParam;
						CCNodeObj.mNoideEff[0].CreatNodeEff(CCNodeEff.T_SCORE, posX, posY, wParam, 0);
					}
				break;
				case CCDEF.MSG_JEWELSSTAR_IN:
					CCMedia.PlaySound(CCMedia.SFX_JEWELSSTAR);
					// The star effect is placed at (160,240), and the message's cursor position is
					// passed as the effect's two extra values.
					CCNodeObj.mNoideEff[0].CreatNodeEff(CCNodeEff.T_JEWELSSTAR_IN, 160, 240, posX, posY);
				break;
				case CCDEF.MSG_JEWELSSTAR_OUT:
					CCMedia.PlaySound(CCMedia.SFX_PASS);
					tgPdn.sendAdMsg(); 
					CCNodeObj.mNoideEff[0].CreatNodeEff(CCNodeEff.T_JEWELSSTAR_OUT, posX, posY, 0, 0);
				break;    		
				case CCDEF.MSG_NOMOREMOVE:
					CCMedia.PlaySound(CCMedia.SFX_NOCLR);
					CCNodeObj.mNoideEff[0].CreatNodeEff(CCNodeEff.T_NOMOREMOVE, 160, 240, posX, posY);
				break;    		
				case CCDEF.MSG_INITMAPAGAIN:
					CCPUB.setGameState(CCDEF.STATE_INITAGAIN);
				break;    		
				case CCDEF.MSG_RATESTAR:
					CCNodeObj.mNoideEff[0].CreatNodeEff(CCNodeEff.T_RATESTAR, posX, posY, 0, 0);
				break;
				case CCDEF.MSG_CLRJEWELS:
					CCNodeObj.mNoideEff[0].CreatNodeEff(CCNodeEff.T_CLRJEWELS, posX, posY, wParam, 0);
				break;
				case CCDEF.MSG_TIMESTAR:
					CCNodeObj.mNoideEff[0].CreatNodeEff(CCNodeEff.T_TIMESTAR, posX, posY, 0, 0);
					// Three stars spawn on a diagonal: at (x,y), (x+12,y-12) and (x-12,y+12).
					CCNodeObj.mNoideEff[0].CreatNodeEff(CCNodeEff.T_TIMESTAR, posX + 12, posY - 12, 0, 0);
					CCNodeObj.mNoideEff[0].CreatNodeEff(CCNodeEff.T_TIMESTAR, posX - 12, posY + 12, 0, 0);
				break;
				case CCDEF.MSG_COMBO:
					if(CCGlobal.g_CurState  == CCDEF.STATE_RUNNING){
						CCMedia.PlaySound(CCMedia.SFX_COMBO);
						// Combo score is wParam * COMBO_LV; for example a combo of 3 adds 3 *
						// COMBO_LV, and only while RUNNING.
						CCGlobal.g_CurScore += (wParam * CCNodeEff.COMBO_LV);
						CCNodeObj.mNoideEff[0].CreatNodeEff(CCNodeEff.T_COMBO, posX, posY, wParam, 0);
					}
				break;
				case CCDEF.MSG_LEVEL:
					// The level effect starts at x = -64, left of x = 0, using only the message's
					// y.
					CCNodeObj.mNoideEff[0].CreatNodeEff(CCNodeEff.T_LEVEL, -64, posY, 0, 0);
				break;
				}

			}
		}
		
		// The queue is cleared in one step after the loop, so each message is handled once per
		// frame and none carry over.
		CCGameRenderer.cMSG.RemoveAllMsgQueue();

	}
}
