package com.game.tmgamefruit.Function;

import com.game.tmgamefruit.Data.CCGlobal;
import com.game.tmgamefruit.Data.CCTBL;
import com.dalretec.gbd.Gbd;

public class CCInfo 
{
    private final static int INFO_Y1 = 11;
    private final static int INFO_Y2 = 28;
	public static void Main()
	{
		// State 9 shows no info bar.
		if(CCGlobal.g_CurState != 9)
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
       Gbd.canvas.writeSprite(286, 30, INFO_Y1, 4);
        if (CCGlobal.g_SelWord == 1) 
        {
        	Gbd.canvas.writeSprite(257, 15, INFO_Y2, 4);
        	Gbd.canvas.writeSprite(289, 27, INFO_Y2, 4);
        }
        else 
        {
        	Gbd.canvas.writeSprite(258, 15, INFO_Y2, 4);
            Gbd.canvas.writeSprite(289, 27, INFO_Y2, 4);
        }
        // Stage is stored zero-based and shown one-based.
        CCPUB.ShowNum(CCGlobal.g_GameStage + 1, 39, INFO_Y2, 12, 2, 1, CCTBL.LevelANumTBL, 4);
	}
	private static void ShowCurScore()
	{
        CountScoreA();
        Gbd.canvas.writeSprite(287, 120, INFO_Y1, 4);
        CCPUB.ShowNum(CCGlobal.g_GameScore, 120, INFO_Y2, 12, 1, 5, CCTBL.CurScoreTBL, 4);
	}
	/**
	 * Moves a step of the pending score into the shown score each frame, so the total rises
	 * gradually; the sum of both stays constant.
	 */
	private static void CountScoreA()
	{
        int Score = CCPUB.getCountSpeed(0, CCGlobal.g_CurScore);
        CCGlobal.g_GameScore += Score;
        CCGlobal.g_CurScore -= Score;
	}
    /**
     * Settles all pending score at once, leaving g_CurScore at zero.
     */
    public static void CountScoreB() 
    {
        CCGlobal.g_GameScore += CCGlobal.g_CurScore;
        CCGlobal.g_CurScore = 0;
    }
	private static void ShowBestScore()
	{
        Gbd.canvas.writeSprite(288, 216, INFO_Y1, 4);
        CCPUB.ShowNum(CCGlobal.g_BestScore, 216, INFO_Y2, 10, 1, 5, CCTBL.BestScoreTBL, 4);
	}
	private static void ShowTimeBar()
	{
	}
	private static void ShowCoin()
	{
	}
}
