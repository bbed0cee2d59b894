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
import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.graphics.action.CCActionType;
import com.dalretec.gbd.utils.CCTimer;

/**
 * Gameplay scene: g_CurState drives setup, play, pause, result and game-over, and board events
 * reach it through the renderer's message queue.
 */
public class CCRun implements CCObject {

	//----------------------------------------------------------
	// GAME RUN
	//----------------------------------------------------------
	private static final String[] WordASCRTBL = {
		"scene_a1.jpg","scene_a2.jpg","scene_a3.jpg","scene_a4.jpg"};
	
	private static final String[] WordBSCRTBL = {
		"scene_b1.jpg","scene_b2.jpg","scene_b3.jpg","scene_b4.jpg"};
	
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
     * Returns false when stage 0 is active; in that case it opens help (mode 10) instead of the
     * board and skips the fade-in.
     */
    public boolean Init(){

    	CCGlobal.g_CurMode = CCGlobal.g_NexMode;
    	
    	CCGlobal.g_isonPause = false;
    	
    	CCGlobal.g_isonResume = false;

    	CCPUB.setGameState(1);
    	
    	// Touch Device Frame
        CCTouch.InitTouch();
        
        // Init Node
        CCNodeObj.InitNode();
        
        if(CCGlobal.g_GameStage != 0){
        	ViewOpen();
        	return true;
        } else {
    		CCHelp.setEnterMode(6);
    		CCGameRenderer.cMain.setMode(10);
        	return false;
        }
    }

    /**
     * Re-entering keeps the board and game state intact: only touch input and the fade-in start
     * again.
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
    	
    	// Best score is loaded for the current stage so that results compare against that stage's
    	// record.
    	CCGlobal.g_BestScore = CCSave.getBestScores(CCGlobal.g_GameStage);
		
	}
    
    private void Exit(){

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
    	int ScrIdx;
    	
    	// background changes every 25 stages, cycling through 4 scenes
    	ScrIdx = (CCGlobal.g_GameStage / 25)%4;
    	
    	// g_SelWord chooses between the two background sets; any value other than 1 uses the B
    	// set.
    	if(CCGlobal.g_SelWord == 1){
    		Gbd.canvas.loadText(WordASCRTBL[ScrIdx], 0, 0);
    	} else {
    		Gbd.canvas.loadText(WordBSCRTBL[ScrIdx], 0, 0);
    	}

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
    	switch(CCGlobal.g_CurState){
    	// State 1 resets the board, score and timer for a new or replayed stage and then moves to
    	// state 3.
    	case 1:
    		CCNodeObj.InitNode();
    		InitAgain();
    		CCJewelsMAP.Init();
    		// 倒记时初始化
    		CCTime.InitTime();
    		CCPUB.setGameState(3);
    	break;
    	// State 2 rebuilds only the board while score and timer carry on; message 55 triggers it.
    	case 2:
    		CCNodeObj.InitNode();
    		CCJewelsMAP.InitMapAgain();
    		CCPUB.setGameState(5);
    	break;
        case 5:		// playing
        	CCJewelsMAP.Main();
        	CCScrMAP.Main();
        break;
        case 8:		// paused
        	CCTime.setTimePause();
        	// Zeroing the frame delta while paused stops timers from catching up when play
        	// resumes.
        	CCTimer.setDeltaTime(0.0f);
        	CCPUB.setPauseSCR();
        break;
        case 9:
        	CCResult.Main();
        break;
        case 10:
        	CCOver.Main();
        break;
        case 12:
        	CCRate.RateFun();
        break;
    	}
    	
       	CCScrMAP.ShopSCRMap();
       	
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
        
        // Messages are handled after the map and effects have run, so events posted this frame
        // take effect in the same frame.
        MsgLoop();
       
        KeyBackFun();
        
        SystemResponse(); 
        
        Test();
        
        Exit();

    }
    
    private void Test(){}
    
    private void SystemResponse(){
    	// Application pause only forces the pause screen from active play; both flags are cleared
    	// every frame so each request is handled once.
    	if(CCGlobal.g_isonPause && (CCGlobal.g_CurState == 5)){
    		CCPUB.setGameState(8);
    	}
    	
    	CCGlobal.g_isonPause = false;
    	
    	CCGlobal.g_isonResume = false;
    }
    
    private void KeyBackFun(){
    	
    	if(CCTouch.getKeyBack()){			
    		
    		switch(CCGlobal.g_CurState){
    		 
            case 5: 
            	// Back routes through the same button ids as taps, so it gets the same handling as
            	// the matching on-screen button.
            	CCBTN.ExecBTN(1);
            break;
            case 8:
            	CCBTN.ExecBTN(2);
            break;
            case 9:
            case 10:
            	CCBTN.ExecBTN(9);    	
            break;
            case 12:
            	CCBTN.ExecBTN(202);
            break;
    		}
    		
    	}
    	
    }
    
    private void BTNMain(){
    	
    	switch(CCGlobal.g_CurState){
        
    	case 5: 
    		// Buttons are drawn and hit-tested only in states 5 and 8; other states draw their own
    		// controls.
    		CCBTN.BTNFun(1, 0x000A, 11, 294, 16, 3, true);
    	break;
        case 8: 
    		Gbd.canvas.writeSprite(0x000C, 160, 120, 6);
    		CCBTN.BTNFun(2, 0x000D, 2, 160, 180, 6, true);
    		CCBTN.BTNFun(3, 0x000E, 2, 160, 245, 6, true);
    		CCBTN.BTNFun(9, 0x000F, 2, 160, 310, 6, true);
    		CCPUB.MusicBTN(240, 375, 6, true);
    		CCPUB.SoundBTN(160, 375, 6, true);
    	CCBTN.BTNFun(4, 3, 6, 80, 375, 6, true);
    	break;
    	}
		
	}
    
    private void BTNSel(){
    	
    	//////////////////////////////////////////////////////////////////////////////
    	///	 游戏 Play 选择BTN
        //////////////////////////////////////////////////////////////////////////////
        CCBTN.BTNRun();
        
        switch(CCBTN.m_ExecBTN){
        
        case 1:  	// Pause // 
    		if(CCGlobal.g_CurState == 5){
        		CCPUB.setGameState(8);
        	}	
        break;
            
        case 2: 	// Go on // 
        	// Either branch ends in state 5, so Go on always resumes play.
        	if(CCGlobal.g_CurState == 9){
        		CCPUB.setGameState(5);    		
        	}
			CCPUB.setGameState(5);
        break;
        	
        case 3: 	// Replay //      
        	CCPUB.setGameState(1);        	
        break;        	
	        
        case 9:  	// 选关 / Main Menu //
        	CCPUB.setGameMode(9);
        break;
        
        case 23: 	// Go To Next Stage  //       	
        	// Passing the last stage (99) ends the run and returns to mode 9 instead of starting
        	// another stage.
        	CCGlobal.g_GameStage++;
        	if(CCGlobal.g_GameStage == 100){
        		CCPUB.setGameMode(9);
        	} else {
        		CCPUB.setGameState(1);
        	}
        break;
            
        case 201:	// Rate me 
        	
        	// RATE
        
            CCPUB.Rate();
            
            CCPUB.setGameState(9);
        	
        break;   
        
        
        case 202:	// Rate me Exit!!
           	// leave			
			CCPUB.setGameState(9);        	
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
    		CCHelp.setEnterMode(6);
    		CCPUB.setGameMode(10);
        break;
    	
        }
        
        CCBTN.m_ExecBTN = -1;
    }
        
    
	private void MsgLoop(){
		
		// the queue length is re-read each pass, since handlers may post new messages
		int MSGCount = CCGameRenderer.cMSG.GetMessageQueueLength();
		// The length is read again on every pass, so a message added during handling is processed
		// in this same loop.
		for (int i = 0; i < MSGCount; MSGCount = CCGameRenderer.cMSG.GetMessageQueueLength(), i++) {

			C_MSG Msg = CCGameRenderer.cMSG.GetMessageQueue(i);

			int hWnd = Msg.GetMsgHWnd();
			int message = Msg.GetMsgMessage();
			int wParam = Msg.GetwParam();
			long lParam = Msg.GetMsgTime();
			int posX = Msg.GetCursorX();
			int posY = Msg.GetCursorY();
			
			switch(hWnd){
			case 40:
				switch(message){
				case 44:
					CCMedia.PlaySound(18);
					CCPUB.setSceneDash();
					CCNodeObj.mNoideEff[0].CreatNodeEff(1, posX, posY, 0, 0);
				break;    		
				case 45:
					CCMedia.PlaySound(8);
					CCNodeObj.mNoideEff[0].CreatNodeEff(2, posX, posY, 0, 0);
				break;        	
				case 46:
					CCMedia.PlaySound(7);
					CCNodeObj.mNoideEff[0].CreatNodeEff(3, posX, posY, wParam, (int) lParam);
				break;
				case 47:
					CCMedia.PlaySound(7);
					CCNodeObj.mNoideEff[0].CreatNodeEff(4, posX, posY, wParam, (int) lParam);
				break;
				case 48:
					CCMedia.PlaySound(8);
					CCNodeObj.mNoideEff[0].CreatNodeEff(5, posX, posY, 0, 0);
				break;
				case 49:
					CCNodeObj.mNoideEff[0].CreatNodeEff(6, posX, posY, wParam, (int) lParam);
				break;
				case 50:
					CCNodeObj.mNoideEff[0].CreatNodeEff(7, posX, posY, wParam, (int) lParam);
				break;
				case 51:
					// score only counts while playing
					if(CCGlobal.g_CurState  == 5){
						CCGlobal.g_CurScore += wParam;
						CCNodeObj.mNoideEff[0].CreatNodeEff(8, posX, posY, wParam, 0);
					}
				break;
				case 52:
					CCMedia.PlaySound(11);
					CCNodeObj.mNoideEff[0].CreatNodeEff(9, 160, 240, posX, posY);
				break;
				case 53:
					CCMedia.PlaySound(17);
					tgPdn.sendAdMsg(); 
					CCNodeObj.mNoideEff[0].CreatNodeEff(10, posX, posY, 0, 0);
				break;    		
				case 54:
					CCMedia.PlaySound(14);
					CCNodeObj.mNoideEff[0].CreatNodeEff(13, 160, 240, posX, posY);
				break;    		
				case 55:
					CCPUB.setGameState(2);
				break;    		
				case 56:
					CCNodeObj.mNoideEff[0].CreatNodeEff(14, posX, posY, 0, 0);
				break;
				case 57:
					CCNodeObj.mNoideEff[0].CreatNodeEff(15, posX, posY, wParam, 0);
				break;
				case 58:
					CCNodeObj.mNoideEff[0].CreatNodeEff(16, posX, posY, 0, 0);
					CCNodeObj.mNoideEff[0].CreatNodeEff(16, posX + 12, posY - 12, 0, 0);
					CCNodeObj.mNoideEff[0].CreatNodeEff(16, posX - 12, posY + 12, 0, 0);
				break;
				case 59:
					if(CCGlobal.g_CurState  == 5){
						CCMedia.PlaySound(6);
						// Score is wParam times 100, e.g. wParam 3 adds 300.
						CCGlobal.g_CurScore += (wParam * 100);
						CCNodeObj.mNoideEff[0].CreatNodeEff(17, posX, posY, wParam, 0);
					}
				break;
				case 60:
					CCNodeObj.mNoideEff[0].CreatNodeEff(18, -64, posY, 0, 0);
				break;
				}

			}
		}
		
		// The whole queue is cleared after the loop, so no message carries over to the next frame.
		CCGameRenderer.cMSG.RemoveAllMsgQueue();

	}
}
