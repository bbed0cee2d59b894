/*
 * Runs the end-of-stage score card as a small state machine that Main advances once per frame.
 * Init takes the best score, turns the remaining time fraction into a time bonus, works out a 1 to
 * 3 star rating and saves the result, all before any animation starts. Main then moves through
 * four steps: slide the panel in, count the bonus and stage score into the total, award stars by
 * message, and slide the buttons up. Every frame it also draws the stars, title and score rows
 * after the state step, placed from the shared offsets SetOff_X and SetOff_Y. RunTime is a
 * per-state timer that SetState resets.
 */
package com.game.tmgamefruit.Function;

import com.game.tmgamefruit.CCGameRenderer;
import com.game.tmgamefruit.Data.CCGlobal;
import com.game.tmgamefruit.Data.CCSave;
import com.game.tmgamefruit.Data.CCTBL;
import com.game.tmgamefruit.Data.CCDEF;
import com.game.tmgamefruit.Sprite;
import com.dalretec.gbd.Gbd;

/**
*==============================================================================
*
*成绩单控件             
*
*==============================================================================
**/
public class CCResult {
	
	private static final int RateStarPos_Y = 310;
	/**
	 * Star slot x positions that Rate sends with each star message; RateNum indexes this array and
	 * stays below Rating, which is at most 3.
	 */
	private static final int[] RateStarPos_X = new int[]{80, 160, 240};
	private static final int RESULT_MOVE = 0x01;
	private static final int RESULT_COUNT = 0x02;
	private static final int RESULT_RATE = 0x03;
	private static final int RESULT_MENU = 0x04;
	
	private static int ResultState;
	private static int RunTime;
	
	private static int SetOff_X;
	private static int SetOff_Y;
	
	private static int Rating;
	private static int RateNum;
	private static int TimeBouns;
	private static int BestScore;
	private static int YourScore;
	private static int LastScore;
	private static int TotalScore;
	
	private static int CountTime;
	private static boolean TouchFlag;
	
	public static void Init()
	{
	    RateNum = 0;
    	SetState(RESULT_MOVE);
    	SetOff_X = -80;
    	SetOff_Y = 100;
    	TouchFlag = false;

		BestScore = CCGlobal.g_BestScore;

		// Remaining time fraction scaled to points: 40% of the time left gives 40000.
		TimeBouns = (int)(CCTime.getTimeLastPercent() * 100000);
		CCInfo.CountScoreB();
		YourScore = CCGlobal.g_GameScore;
		
		TotalScore = 0;
		LastScore = TimeBouns + YourScore;

		// 35000 points per star, clamped to 1..3. For example 80000 / 35000 = 2, 120000 gives 3
		// after clamping, and 20000 gives 0, which is raised to 1.
		Rating = LastScore / 35000;
		if(Rating > 3)
			Rating = 3;
		if(Rating < 1)
			Rating  =1;
		
		// The result is saved here, before the count animation, so it does not depend on the
		// player waiting for the menu.
		CCSave.UpDataInfo(CCGlobal.g_GameStage, LastScore, Rating);
}


	
	public static void Main()
	{
		CCPUB.setPauseSCR();
		switch(ResultState){
        case RESULT_MOVE:
        	MoveCtrl();
        	break;
        	
        case RESULT_COUNT:
        	CountCtrl();
        	break;
        
        case RESULT_RATE:
        	Rate();
        	break;
        	
        case RESULT_MENU:
        	MenuCtrl();
        	ShowMenu();
        	break;
        }
        
        // Drawn after the state step, so the panel shows the values this frame's update produced.
        ShowStar();
        ShowTital();
        ShowScore();
	}


	private static void SetState(int State)
	{
		RunTime = 0;
		ResultState = State;
	}
	
	private static void MoveCtrl()
	{
		// The panel starts at -80 and eases toward x = 160; the state moves on only when SetOff_X
		// equals 160 exactly.
		SetOff_X += CCPUB.getOffset(SetOff_X, 160, CCPUB.getDeltaTime_H(16));

		if(SetOff_X == 160) SetState(RESULT_COUNT);
	}

	private static void CountCtrl()
	{
		int Score;
		
		// Initial pause of 64 time units before counting starts; SetState set RunTime to 0.
		if(RunTime < 64){
			RunTime += CCPUB.getDeltaTime_H(1);
			return;
		}
		
		// Each frame moves a chunk from the bonus into the total, capped at what is left so
		// TimeBouns never goes negative. The same happens for YourScore below.
		Score = CCPUB.getCountSpeed(0, TimeBouns);
		if(Score > TimeBouns) Score = TimeBouns;
		TotalScore += Score;
		TimeBouns -= Score;
		
		Score = CCPUB.getCountSpeed(0, YourScore);
		if(Score > YourScore) Score = YourScore;
		TotalScore += Score;
		YourScore -= Score;
		
		// Any touch-down finishes the count at once by moving both remainders straight into the
		// total.
		if(CCTouch.getTouchDownCount() != 0){
			TotalScore += TimeBouns;
			TimeBouns = 0;
			TotalScore += YourScore;
			YourScore = 0;
		}
		
		// While anything is left to count, a tick sound plays each time CountTime passes 3 units.
		if((TimeBouns != 0) || (YourScore != 0)){
			CountTime += CCPUB.getDeltaTime_H(1);
			if(CountTime > 3){
				CountTime = 0;
				CCMedia.PlaySound(CCMedia.SFX_COUNT);
			}
		}
		
		if((TimeBouns == 0) && (YourScore == 0)){
			if(RunTime < 48){
				RunTime += CCPUB.getDeltaTime_H(1);
			}else{
				SetState(RESULT_RATE);
			}
		}
	}
	
	private static void Rate()
	{
		// Each star is released once RunTime passes 32 units. The message carries the star's slot
		// position, and RateNum ends equal to Rating.
		if(RateNum < Rating)
		{
			RunTime += CCPUB.getDeltaTime_H(1);
			
			if(RunTime > 32)
			{
				RunTime = 0;
				CCGameRenderer.cMSG.SendMessage(CCDEF.MSG_OPERATE, CCDEF.MSG_RATESTAR, 0, 0, RateStarPos_X[RateNum], RateStarPos_Y);
				RateNum++;
			}
		}
		else
		{
			// RunTime was set to 0 when the last star was sent, so the menu appears 64 units after
			// it.
			if(RunTime < 64){
				RunTime += CCPUB.getDeltaTime_H(1);
				
			}else{
				SetState(RESULT_MENU);
			}
		}
	}
	
	private static void MenuCtrl()
	{
		SetOff_Y += CCPUB.getOffset(SetOff_Y, 0, CCPUB.getDeltaTime_H(8));
		
		// The buttons accept touches only once the menu has fully risen, because TouchFlag is
		// passed to each BTNFun call.
		if(SetOff_Y == 0) TouchFlag = true;
	}
	
	private static void ShowTital()
	{
		// The title moves the opposite way to the panel: it is at x = 400 when SetOff_X is -80,
		// and reaches 160 with it.
		Gbd.canvas.writeSprite(Sprite.RESULT00_ACT, 320-SetOff_X, 80, 6);
	}
	
	private static void ShowScore()
	{
		Gbd.canvas.writeSprite(Sprite.RESULT01_ACT, SetOff_X-60, 145, 6);
		Gbd.canvas.writeSprite(Sprite.RESULT02_ACT, SetOff_X-60, 180, 6);
		Gbd.canvas.writeSprite(Sprite.RESULT03_ACT, SetOff_X-60, 215, 6);
		Gbd.canvas.writeSprite(Sprite.RESULT04_ACT, SetOff_X-60, 250, 6);
		
		CCPUB.ShowNum(BestScore, SetOff_X+20, 145, 12, 1, CCDEF.ALIGN_LEFT, CCTBL.BestScoreTBL, 6);
		CCPUB.ShowNum(TimeBouns, SetOff_X+20, 180, 12, 1, CCDEF.ALIGN_LEFT, CCTBL.BestScoreTBL, 6);
		CCPUB.ShowNum(YourScore, SetOff_X+20, 215, 12, 1, CCDEF.ALIGN_LEFT, CCTBL.BestScoreTBL, 6);
		CCPUB.ShowNum(TotalScore, SetOff_X+20, 250, 12, 1, CCDEF.ALIGN_LEFT, CCTBL.CurScoreTBL, 6);
	}
	
	private static void ShowStar()
	{
		// The three empty star frames sit at SetOff_X - 80, +0 and +80, so at SetOff_X = 160 they
		// line up with RateStarPos_X.
		Gbd.canvas.writeSprite(Sprite.RESULT08_ACT, SetOff_X-80,RateStarPos_Y, 6);
		Gbd.canvas.writeSprite(Sprite.RESULT08_ACT, SetOff_X+0,  RateStarPos_Y, 6);
		Gbd.canvas.writeSprite(Sprite.RESULT08_ACT, SetOff_X+80, RateStarPos_Y, 6);
	}
	
	private static void ShowMenu()
	{
		// SetOff_Y starts at 100, so the buttons begin 100 px low and rise to y = 375 and 430.
		CCBTN.BTNFun(CCDEF.BTN_CONTINUE, Sprite.RESULT05_ACT, Sprite.LEVELA05_ACT, 160, SetOff_Y+375, 6, TouchFlag);
		CCBTN.BTNFun(CCDEF.BTN_RESTART, Sprite.RESULT06_ACT, Sprite.LEVELA05_ACT, 80, SetOff_Y+430, 6, TouchFlag);
		CCBTN.BTNFun(CCDEF.BTN_MENU, Sprite.RESULT07_ACT, Sprite.LEVELA05_ACT, 240, SetOff_Y+430, 6, TouchFlag);
	}
	
}
