/*
 * Draws the in-game header with the level, a rolling current score and the best score, except on
 * the result screen. Points waiting in g_CurScore are moved into the shown g_GameScore a little
 * each frame by CountScoreA, which makes the total count up. CountScoreB moves whatever remains in
 * one step.
 */
package com.game.tmgamefruit.Function;

import com.game.tmgamefruit.Data.CCGlobal;
import com.game.tmgamefruit.Data.CCTBL;
import com.game.tmgamefruit.Data.CCDEF;
import com.game.tmgamefruit.Sprite;
import com.dalretec.gbd.Gbd;

public class CCInfo 
{
    private final static int INFO_Y1 = 11;
    private final static int INFO_Y2 = 28;
	public static void Main()
	{
		// The result screen shows no info bar.
		if(CCGlobal.g_CurState != CCDEF.STATE_RESULT)
		{
			ShowLevel();
			ShowCurScore();
			ShowBestScore();
			ShowTimeBar();
			ShowCoin();
		}
	}
	private static void ShowLevel()
	{
       Gbd.canvas.writeSprite(Sprite.INFO1E_ACT, 30, INFO_Y1, 4);
        // The label sprite depends on the selected world, and INFO21 is drawn in both cases.
        if (CCGlobal.g_SelWord == CCDEF.SEL_WORDA) 
        {
        	Gbd.canvas.writeSprite(Sprite.INFO01_ACT, 15, INFO_Y2, 4);
        	Gbd.canvas.writeSprite(Sprite.INFO21_ACT, 27, INFO_Y2, 4);
        }
        else 
        {
        	Gbd.canvas.writeSprite(Sprite.INFO02_ACT, 15, INFO_Y2, 4);
            Gbd.canvas.writeSprite(Sprite.INFO21_ACT, 27, INFO_Y2, 4);
        }
        // g_GameStage is zero-based, so stage 0 is shown as 1.
        CCPUB.ShowNum(CCGlobal.g_GameStage + 1, 39, INFO_Y2, 12, 2, CCDEF.ALIGN_LEFT, CCTBL.LevelANumTBL, 4);
	}
	private static void ShowCurScore()
	{
        // Scoring is advanced inside drawing, so the count only moves on frames where the header
        // is shown.
        CountScoreA();
        Gbd.canvas.writeSprite(Sprite.INFO1F_ACT, 120, INFO_Y1, 4);
        CCPUB.ShowNum(CCGlobal.g_GameScore, 120, INFO_Y2, 12, 1, CCDEF.ALIGN_MID, CCTBL.CurScoreTBL, 4);
	}
	private static void CountScoreA()
	{
        // The same amount is added to one total and taken from the other, so their sum stays
        // fixed. Only the pace of the transfer changes.
        int Score = CCPUB.getCountSpeed(0, CCGlobal.g_CurScore);
        CCGlobal.g_GameScore += Score;
        CCGlobal.g_CurScore -= Score;
	}
    public static void CountScoreB() 
    {
        CCGlobal.g_GameScore += CCGlobal.g_CurScore;
        CCGlobal.g_CurScore = 0;
    }
	private static void ShowBestScore()
	{
        Gbd.canvas.writeSprite(Sprite.INFO20_ACT, 216, INFO_Y1, 4);
        CCPUB.ShowNum(CCGlobal.g_BestScore, 216, INFO_Y2, 10, 1, CCDEF.ALIGN_MID, CCTBL.BestScoreTBL, 4);
	}
	private static void ShowTimeBar()
	{
	}
	private static void ShowCoin()
	{
	}
}
