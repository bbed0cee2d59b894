/*
 * Runs the level-select screen, a vertically scrolling list of LEVEL_MAX rows, one per stage.
 * g_CurState drives three phases. Scene1 slides the rows in from a horizontal offset of -350 to 0.
 * Scene2 handles drag scrolling and row taps. Scene3 slides them back out and then applies
 * m_ExitMode as the new game mode. In every phase, Main also draws the visible rows, eases the
 * back button up, spawns title stars, runs node effects and lets Exit fade out and swap scenes
 * once another mode is pending. Even and odd rows move by opposite signs of m_SetOff_X, so they
 * slide in from both sides.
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

public class CCLevel implements CCObject {
	
	
	private static final int LEVEL_X = 6;
	private static final int LEVEL_Y = 85;
	/**
	 * LEVEL_UY and LEVEL_DY bound the visible band: a row is shown only if its Y is above 27 and
	 * at most 413.
	 */
	private static final int LEVEL_DY = 413;
	private static final int LEVEL_SPD = 1;
	private static final int LEVEL_UY = 27;
	/**
	 * Vertical pitch between rows.
	 */
	private static final int LEVEL_S = 58;
	private static final int LEVEL_MAX = CCDEF.LEVELMAX;
	/**
	 * Row background sprites, alternated by row parity.
	 */
	private static final int[] LevelBoxTBL = { 17, 18 };
	/**
	 * Ten-entry sprite table handed to ShowNum for level numbers and scores.
	 */
	private static final int[] LevelNumTBL = { 23, 24, 25, 26, 27, 28, 29, 30,
			31, 32 };

	
	/**
	 * Per-tick step for the horizontal slide, scaled through getDeltaTime_H.
	 */
	private static final int SETOFF_SPEED = 12;
	private static final int SETOFF_X = -350;
	/**
	 * Horizontal slide offset: 0 when rows are in place, SETOFF_X when fully out.
	 */
	private static int m_SetOff_X;
	/**
	 * Vertical scroll offset, kept at or below 0; Init does not reset it, so the list keeps its
	 * scroll between visits.
	 */
	private static int m_SetOff_Y;

	/**
	 * Mode applied when Scene3 finishes sliding out.
	 */
	private static int m_ExitMode;
	
	
	/**
	 * Frame countdown to the next title star; not reset by Init.
	 */
	private int MenuTitalDly;
	
	
	/**
	 * Whether the back button accepts input; the back key honours it too.
	 */
	private boolean TouchFlag;
	private int BTNBack_Y;



	
	
	public CCLevel() {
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
		boolean IsProcess = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			IsProcess = true;
			// The back key does nothing until the button has settled, so it cannot fire during the
			// slide in or after Scene3 starts.
			if (TouchFlag) {
				CCBTN.ExecBTN(CCDEF.BTN_BACK);
			}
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

		// Rows start 350 pixels off their places; Scene1 slides them in.
		m_SetOff_X = SETOFF_X;
		CCGlobal.g_RunTime = 0;
		CCGlobal.g_CurMode = CCGlobal.g_NexMode;
		CCTouch.InitTouch();
		BTNInit();

		CCNodeObj.InitNode();

		// STATE_SCENE1 starts the slide-in.
		CCPUB.setGameState(CCDEF.STATE_SCENE1);
		ViewOpen();
	}

	private void Exit() {
		if (CCGlobal.g_CurMode != CCGlobal.g_NexMode) {
			if (CCGlobal.g_ViewExec != CCDEF.VIEWDARK) {
				ViewDark();
			}
			if (CCGlobal.g_IsViewDark) {
	            CCGameRenderer.cMain.setMode(CCGlobal.g_NexMode);
			}
		}
	}
	
   
	private void ViewOpen(){
       Gbd.canvas.loadText(Text.LEVELA_SCR,0,0);
       // Layer 1 holds the second screen; fadeOutCompleted in CCMain closes layers 0 and 1.
       Gbd.canvas.loadText(Text.LEVELB_SCR,1,3);
       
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
		

       // Only the phase logic is chosen by state; everything after the switch runs every frame, so
       // rows are drawn during both slides.
       switch(CCGlobal.g_CurState){
       case CCDEF.STATE_SCENE1:
    	   Scene1();
    	   break;
       case CCDEF.STATE_SCENE2:
    	   Scene2();
    	   break;
       case CCDEF.STATE_SCENE3:
    	   Scene3();
    	   break;
       }
       
       LevelShow();
       MakeMenuStar();
		BTNMain();
		BTNSel();
		CCAd.Ad();
		CCMedia.MediaContrl();
		CCNodeObj.ExecNode();
		Exit();
	}
	
	
	
	private void MakeMenuStar(){
		// Post-decrement fires when the counter reads 0, then reloads it with 40 plus
		// CCPUB.Random(30) frames; stars spawn from X 30 and Y 24 plus random spans.
		if(MenuTitalDly--==0){
			
			MenuTitalDly=40+CCPUB.Random(30);
			int XVal=30+CCPUB.Random(256);
			int YVal=24+CCPUB.Random(34);

		// Every star goes through effect slot 0 of CCNodeObj.mNoideEff.
		CCNodeObj.mNoideEff[0].CreatNodeEff(CCNodeEff.T_STAREFF_A,XVal,YVal,0,0);

		}
	}

	   
	 private void Scene1(){
		 // getOffset gives the step toward 0; the switch to Scene2 needs the offset to land
		 // exactly on 0.
		 m_SetOff_X += CCPUB.getOffset(m_SetOff_X,0,CCPUB.getDeltaTime_H(SETOFF_SPEED));
	     if(m_SetOff_X==0){
	    	 CCPUB.setGameState(CCDEF.STATE_SCENE2);
	     }
	 }
	 
	 private void Scene2(){
		// Scrolling and row taps are live only once rows are in place.
		LevelCtrl();
	 }
	 
	 private void Scene3(){
		 m_SetOff_X += CCPUB.getOffset(m_SetOff_X,SETOFF_X,CCPUB.getDeltaTime_H(SETOFF_SPEED));
	     if(m_SetOff_X==SETOFF_X){
	    	 // m_ExitMode is set in BTNSel before STATE_SCENE3: MODE_SELWORD goes back, MODE_RUN
	    	 // starts the chosen stage.
	    	 CCPUB.setGameMode(m_ExitMode);
	     }
	 }


	
	private void BTNInit(){
		BTNBack_Y=520;
		TouchFlag=false;
	}
	
	private void BTNMain(){
		// Eases the back button from Y 520 toward 450 at a step of 8 scaled by delta time.
		BTNBack_Y+=CCPUB.getOffset(BTNBack_Y, 450,CCPUB.getDeltaTime_H(8));
        // The button stays untouchable until it settles at Y 450 from its start of 520, and again
        // once the screen slides out.
        if(BTNBack_Y==450){
        	TouchFlag=CCGlobal.g_CurState!=CCDEF.STATE_SCENE3;
        }
		CCBTN.BTNFun(CCDEF.BTN_BACK,Sprite.LEVELA06_ACT,Sprite.LEVELA05_ACT,256,BTNBack_Y,3,TouchFlag);
		return;
	}
	
	private void BTNSel(){
        // BTNRun fills CCBTN.m_ExecBTN with the pressed button id, if any.
        CCBTN.BTNRun();
        
		switch(CCBTN.m_ExecBTN){
        case CCDEF.BTN_BACK:
        	// Back returns to world selection after the slide-out.
        	m_ExitMode=CCDEF.MODE_SELWORD;
        	CCPUB.setGameState(CCDEF.STATE_SCENE3);
			break;
	    }
        
	    for(int i=0;i<LEVEL_MAX;i++){

        // Row buttons use ids BTN_LEVEL+i; locked rows ignore the press.
        if(CCBTN.m_ExecBTN==CCDEF.BTN_LEVEL+i){

        if(isOpen(i)){
        	// Stores the picked stage index globally before MODE_RUN is applied.
        	CCGlobal.g_GameStage=i;
        	m_ExitMode=CCDEF.MODE_RUN;
        	CCPUB.setGameState(CCDEF.STATE_SCENE3);
        }

		}
	    }
		// Resetting to -1 makes each press act in one frame only.
		CCBTN.m_ExecBTN=-1;
	}
	
	
	  private void LevelCtrl(){
		 CCPUB.CHKTouchMove_Y();
		 // The drag distance is subtracted, so dragging upward moves the rows up.
		 m_SetOff_Y-=CCPUB.getMoveArea();
		 if(m_SetOff_Y>0){
			 m_SetOff_Y=0;
		 }
		 // Lowest scroll keeps the last row inside the band: with 10 levels it is -(580-386) =
		 // -194. With fewer rows than fill 386 pixels the bound is positive and, checked second,
		 // it wins.
		 if(m_SetOff_Y<-(LEVEL_MAX*LEVEL_S-(LEVEL_DY-LEVEL_UY))){
			 m_SetOff_Y=-(LEVEL_MAX*LEVEL_S-(LEVEL_DY-LEVEL_UY));
		 }
		 
		 
		 for(int i=0;i<LEVEL_MAX;i++){
			 int XVal=LEVEL_X;
			 // Row 0 sits at Y 85 unscrolled; each row is 58 lower.
			 int YVal=LEVEL_Y+(i*LEVEL_S)+m_SetOff_Y;
		 // Only rows below Y 27, down to Y 413, get buttons and hit tests.
		 if(chkYArea(YVal)){
			 
		
      	CCBTN.BTNFun_Lite(CCDEF.BTN_LEVEL+i,CCDEF.NULLACT,Sprite.LEVELA00_ACT,XVal,YVal,2); 
      	
      	// A row fires only on a click whose touch-up lands on the LEVELA01_ACT sprite placed at
      	// that row.
      	if(CCPUB.IsClick()){
          if(CCPUB.CHKTouchUp(Sprite.LEVELA01_ACT,XVal,YVal)){
        	  CCBTN.ExecBTN(CCDEF.BTN_LEVEL+i);

          }
      	}
      	
	    }
	    }

	 } 
	  
	
	
	  private void LevelShow(){
		 int XVal=LEVEL_X;
		 int YVal=LEVEL_Y;
		 for(int i=0;i<LEVEL_MAX;i++){
			 // LevelShow draws in every phase, while hit testing happens only in LevelCtrl during
			 // Scene2.
			 int NewY=YVal+m_SetOff_Y;
			 if(chkYArea(NewY)){
			 LevelBox(i,XVal,NewY);
			 }
			 YVal+=LEVEL_S;
	    }
	   }
	  
	  
	private boolean chkYArea(int YVal){
	  // Example: row 0 at Y 85 is shown; scrolled by -58 it sits at 27 and is hidden, since the
	  // lower edge is exclusive.
	  return ((YVal>LEVEL_UY) && (YVal<=LEVEL_DY));
	}
	  
	private void LevelBox(int Level,int XVal,int YVal){
	  int X = XVal,SPD=LEVEL_SPD;
	  int Y = YVal;
	  
	  // At offset -350 even rows sit 350 left and odd rows 350 right; both meet at X 6 when the
	  // offset reaches 0.
	  if((Level%2)==0){
		   X+=m_SetOff_X;
	   }else{
		   X-=m_SetOff_X;
	   }
	  Gbd.canvas.writeSprite(LevelBoxTBL[Level%2],X,Y,SPD);
	  
	  // Locked rows show placeholder sprites instead of the level number and scores.
	  if(isOpen(Level)){
      Gbd.canvas.writeSprite(Sprite.LEVELA03_ACT,X+25,Y+LEVEL_UY,SPD);
	  }else{
      Gbd.canvas.writeSprite(Sprite.LEVELA04_ACT,X+25,Y+LEVEL_UY,SPD);
	  }
	  if(isOpen(Level)){
		  // Level numbers are shown 1-based.
		  CCPUB.ShowNum(Level+1,X+25,Y+25,12,1, CCDEF.ALIGN_MID,LevelNumTBL,SPD); 
	  }else{
		  Gbd.canvas.writeSprite(Sprite.LEVELB0E_ACT,X+25,Y+25,SPD);
	  }

      Gbd.canvas.writeSprite(Sprite.LEVELB0A_ACT,X+92,Y+16 ,SPD);
      if(isOpen(Level)){
      CCPUB.ShowNum(CCSave.getLastScores(Level),X+92,Y+37,12,1, CCDEF.ALIGN_MID,LevelNumTBL,SPD);
      }else{
          Gbd.canvas.writeSprite(Sprite.LEVELB0F_ACT,X+92,Y+37 ,SPD);	  
      }
      
      Gbd.canvas.writeSprite(Sprite.LEVELB0B_ACT,X+194,Y+16,SPD);
      if(isOpen(Level)){
      CCPUB.ShowNum(CCSave.getBestScores(Level),X+194,Y+37,12,1,CCDEF.ALIGN_MID, LevelNumTBL,SPD);
      }else{
          Gbd.canvas.writeSprite(Sprite.LEVELB0F_ACT,X+194,Y+37 ,SPD);	  
      }

      // One filled star per rating point up to three: rating 2 gives two LEVELB0C_ACT stars and
      // one LEVELB0D_ACT; higher ratings show three.
      int Rating=CCSave.getRating(Level);

      if(Rating>=1){
    	 Gbd.canvas.writeSprite(Sprite.LEVELB0C_ACT,X+250+0,Y+28  ,SPD);
      }else{
         Gbd.canvas.writeSprite(Sprite.LEVELB0D_ACT,X+250+0,Y+28  ,SPD);
       }
      if(Rating>=2){
    	     	 Gbd.canvas.writeSprite(Sprite.LEVELB0C_ACT,X+250+18,Y+28  ,SPD);
          }else{
             Gbd.canvas.writeSprite(Sprite.LEVELB0D_ACT,X+250+18,Y+28  ,SPD);
           }
      if(Rating>=3){
    	     	 Gbd.canvas.writeSprite(Sprite.LEVELB0C_ACT,X+250+36,Y+28  ,SPD);
          }else{
             Gbd.canvas.writeSprite(Sprite.LEVELB0D_ACT,X+250+36,Y+28  ,SPD);
           }
	}
	
	private boolean isOpen(int Stage){
		// Stages up to and including the saved played stage are open.
		return Stage<=CCSave.getPlayedStage();
	}
	
}
