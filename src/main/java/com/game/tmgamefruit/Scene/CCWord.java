/*
 * Runs the world-selection screen. Each frame, Main reads touch input and advances a three-state
 * slide animation. It then draws two world buttons with their star tallies, handles any button
 * press and hands control to the next mode once the screen is dark. Scene1 slides the buttons in
 * from an off-screen offset until they reach 160, Scene2 idles while they can be pressed, and
 * Scene3 slides them back out before switching to the mode stored in m_ExitMode. The touch
 * handlers and Main use the same lock on this object around the CCTouch calls.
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
import com.game.tmgamefruit.pdg.tgPdn;
import com.game.tmgamefruit.Data.CCDEF;
import com.game.tmgamefruit.Event.CCNodeEff;
import com.game.tmgamefruit.Sprite;
import com.game.tmgamefruit.Text;
import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.graphics.action.CCActionType;

public class CCWord implements CCObject {
	// Word
	private static final int SETOFF_SPEED = 16;
	/**
	 * Start and end x offset of the left button. The right button is drawn at 320 minus the
	 * offset, so -350 puts it at 670, beyond the opposite edge.
	 */
	private static final int SETOFF_X = -350;
	
	private int BTNBack_Y;
	/**
	 * Recomputed every frame in BTNMain; it enables the buttons and also decides whether the back
	 * key acts.
	 */
	private boolean TouchFlag;
	// Menu Star
	private int MenuTitalDly;
	
	/**
	 * Static mode chosen in BTNSel and applied by Scene3 only once the slide-out has finished.
	 */
	private static int m_ExitMode;

	// Resource
	private final int[] WordNumTBL= {510,511,512,513,514,515,516,517,518,519};
	private final int[] WordIconTBL = {507,508};
	private final int[] WordTitalTBL = {521,522};
	
	// Word
	private static int m_SetOff_X;
	
	// CCObject
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ResultValue = false;
		// The back key is always reported as handled, even when TouchFlag is false and nothing
		// happens.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (TouchFlag) CCBTN.ExecBTN(CCDEF.BTN_BACK);
			ResultValue = true;
		}
		return ResultValue; 
	}
	// CCObject
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}
	// CCObject
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Down
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int XVal = (int)event.getX();
			int YVal = (int)event.getY();
			// Taken on this object so that recording a touch here cannot overlap ReadTouch, which
			// Main runs under the same lock.
			synchronized(this) {
				CCTouch.TouchDown_W(XVal, YVal);
			}
		// Move
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			int XVal = (int)event.getX();
			int YVal = (int)event.getY();
			synchronized(this) {
				CCTouch.TouchMove_W(XVal, YVal);
			}
		// Up
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			int XVal = (int)event.getX();
			int YVal = (int)event.getY();
			synchronized(this) {
				CCTouch.TouchUp_W(XVal, YVal);
			}
		}
		return false;
	}
	// CCObject
	@Override
	public void onUpdate(float deltatime) {
		Main();
	}
	
	// Init Game
	public void Init() {
		// The offset is reset before the state becomes SCENE1, so Scene1 always starts sliding
		// from -350.
		m_SetOff_X = SETOFF_X;
		CCGlobal.g_RunTime = 0;
		// Making the current mode equal the next mode keeps Exit idle until something sets a
		// different g_NexMode.
		CCGlobal.g_CurMode = CCGlobal.g_NexMode;
		CCGlobal.g_SelWord = CCDEF.SEL_WORD;
		CCTouch.InitTouch();
		BTNInit();
		CCNodeObj.InitNode();
		CCPUB.setGameState(CCDEF.STATE_SCENE1);
		ViewOpen();
	}
	
	// Exit Game
	private void Exit() {
		// When a mode change is pending, the fade-out starts once, and the renderer mode is
		// switched only after g_IsViewDark reports the screen dark.
		if (CCGlobal.g_CurMode != CCGlobal.g_NexMode) {
			if (CCGlobal.g_ViewExec != CCDEF.VIEWDARK) ViewDark();
			if (CCGlobal.g_IsViewDark) CCGameRenderer.cMain.setMode(CCGlobal.g_NexMode);
		}
	}
		
	// Open
	private void ViewOpen() {
		Gbd.canvas.loadText(Text.LEVELA_SCR, 0, 0);
		Gbd.canvas.startAction(CCActionType.FadeInFromBlack, 0, 0.3f);
		CCGlobal.g_ViewExec = CCDEF.VIEWOPEN;
	}
	// Dark
	private void ViewDark() {
		Gbd.canvas.startAction(CCActionType.FadeOutToBlack, 0, 0.3f);
		CCGlobal.g_ViewExec = CCDEF.VIEWDARK;
	}
	
	// Main
	private void Main() {
		synchronized(this) {
			CCTouch.ReadTouch();	
		}
		CCPUB.RunTime();
		switch(CCGlobal.g_CurState) {
			case CCDEF.STATE_SCENE1: Scene1(); break;
			case CCDEF.STATE_SCENE2: Scene2(); break;
			case CCDEF.STATE_SCENE3: Scene3(); break;
		}
		// Star
		MakeMenuStar();
		// BTN
		BTNMain();
		BTNSel();
		// Ad
		CCAd.Ad();
		// Media
		CCMedia.MediaContrl();
		// Node Exec
		CCNodeObj.ExecNode();
		// Exit
		Exit();
	}
	
	// Make MenuStar
	private void MakeMenuStar() {
		Gbd.canvas.writeSprite(Sprite.SELWORD00_ACT, 160, 42, 4);
		// Make Data
		if (MenuTitalDly-- == 0) {
			MenuTitalDly = 40 + CCPUB.Random(30);
			int XVal = 30 + CCPUB.Random(256);
			int	YVal = 24 + CCPUB.Random(34);
			CCNodeObj.mNoideEff[0].CreatNodeEff(CCNodeEff.T_STAREFF_A, XVal, YVal, 0, 0);
		}
	}
	
	// Scene1
	private void Scene1() {
		// Eases the offset toward 160; the state switch needs the offset to land exactly on 160.
		m_SetOff_X+=CCPUB.getOffset(m_SetOff_X, 160, CCPUB.getDeltaTime_H(SETOFF_SPEED));
		if (m_SetOff_X == 160) CCPUB.setGameState(CCDEF.STATE_SCENE2);
	}
	// Scene2
	private void Scene2() {}
	// Scene3
	private void Scene3() {
		m_SetOff_X+=CCPUB.getOffset(m_SetOff_X, SETOFF_X, CCPUB.getDeltaTime_H(SETOFF_SPEED));
		// Same easing toward -350. The mode switches only on an exact match, using the mode picked
		// in BTNSel.
		if (m_SetOff_X == SETOFF_X)	CCPUB.setGameMode(m_ExitMode);
	}
	
	// Init BTN
	private void BTNInit() {
		// The back button starts below its resting place at y 450 and eases up to it in BTNMain.
		BTNBack_Y = 520;
		TouchFlag = false; 
	}
	// Main BTN
	private void BTNMain() {
		// Update
		if (m_SetOff_X==160) {
			TouchFlag = true;
		} else {
			TouchFlag = false;
		}
		CCBTN.BTNFun(CCDEF.BTN_WORDA, Sprite.SELWORD03_ACT, Sprite.SELWORD03_ACT, m_SetOff_X, 175, 3, TouchFlag);
		ShowWordInfo(CCDEF.SEL_WORDA, m_SetOff_X, 175, 3);
		// Mirrored position: at offset -350 this button sits at x 670, and at 160 both buttons
		// share x 160.
		CCBTN.BTNFun(CCDEF.BTN_WORDB, Sprite.SELWORD03_ACT, Sprite.SELWORD03_ACT, 320-m_SetOff_X, 335, 3, TouchFlag);
		ShowWordInfo(CCDEF.SEL_WORDB, 320-m_SetOff_X, 335, 3);
		BTNBack_Y += CCPUB.getOffset(BTNBack_Y, 450, CCPUB.getDeltaTime_H(8));
		// Once the back button has arrived, the flag is overwritten: it becomes true unless the
		// screen is leaving. This can enable back while the world buttons are still sliding in;
		// the world buttons were already drawn with the earlier value.
		if (BTNBack_Y == 450) TouchFlag = CCGlobal.g_CurState != CCDEF.STATE_SCENE3;
		CCBTN.BTNFun(CCDEF.BTN_BACK, Sprite.LEVELA06_ACT, Sprite.LEVELA05_ACT, 256, BTNBack_Y, 3, TouchFlag);
	}
	// Sel
	private void BTNSel() {
		CCBTN.BTNRun();
		// m_ExecBTN holds the id of the pressed button. It is reset to -1 below so that each press
		// is handled only once.
		switch(CCBTN.m_ExecBTN) {
		case CCDEF.BTN_BACK:
			m_ExitMode = CCDEF.MODE_MENU;
			CCPUB.setGameState(CCDEF.STATE_SCENE3);
			break;
		case CCDEF.BTN_WORDA:
			m_ExitMode = CCDEF.MODE_LEVEL;
			CCGlobal.g_SelWord = CCDEF.SEL_WORDA;
			CCPUB.setGameState(CCDEF.STATE_SCENE3);
			break;
		case CCDEF.BTN_WORDB:
			if (!chkWordBLock()) {
				m_ExitMode = CCDEF.MODE_LEVEL;
				CCGlobal.g_SelWord = CCDEF.SEL_WORDB;
				CCPUB.setGameState(CCDEF.STATE_SCENE3);
			} else {
				// A locked world only shows a toast, and the state stays in Scene2.
				tgPdn.toas();
			}
			break;
		}
		CCBTN.m_ExecBTN =-1;
	}
	
	// Word Info
	private void ShowWordInfo(int SelWord, int XVal, int YVal, int SPD) {
		int Idx;
		int RatingNum;
		boolean LockFlag;
		// Any value other than SEL_WORDA is treated as the second world.
		if (SelWord == CCDEF.SEL_WORDA) {
			Idx = 0;
			RatingNum = CCSave.getWordARatingNum();
			LockFlag = false;
		} else {
			Idx = 1;
			RatingNum = CCSave.getWordBRatingNum();
			LockFlag = chkWordBLock(); 
		}
		Gbd.canvas.writeSprite(WordIconTBL[Idx], XVal-60, YVal, SPD);
		Gbd.canvas.writeSprite(WordTitalTBL[Idx], XVal+60, YVal-20, SPD);
		// Show Star Num
		if (LockFlag) {
			Gbd.canvas.writeSprite(Sprite.SELWORD12_ACT, XVal-60, YVal, SPD);
			Gbd.canvas.writeSprite(Sprite.SELWORD13_ACT, XVal+60, YVal+20, SPD);
		} else {
			// Example: a button at (160,175) puts the rating digits at (170,195), the separator at
			// x 204, the total at x 215 and the trailing sprite at x 260.
			YVal += 20; XVal += 10;
			CCPUB.ShowNum(RatingNum, XVal, YVal, 12, 3, CCDEF.ALIGN_LEFT, WordNumTBL, SPD);
			Gbd.canvas.writeSprite(Sprite.SELWORD0E_ACT, XVal+34, YVal, 4);
			// The denominator is a fixed 300.
			CCPUB.ShowNum(300, XVal+45, YVal, 12, 3, CCDEF.ALIGN_LEFT, WordNumTBL, SPD);
			Gbd.canvas.writeSprite(Sprite.SELWORD11_ACT, XVal+90, YVal, 4);
		}
	}
	
	// Chk Word B Block
	private boolean chkWordBLock() {
		boolean ResultFlag;
		// Example: 179 stars in the first world keeps the second locked, while 180 unlocks it.
		if (CCSave.getWordARatingNum() >= 180) {
			ResultFlag = false;
		} else {
			ResultFlag = true;
		}
		return ResultFlag; 
	}
}
