/*
 * Shows the rate prompt once per session, after 30 minutes have passed since Init, and never again
 * once the saved rate flag is 1. chkRateCondition sets both flags before switching the state, so
 * later checks return false at once. RateFun draws the prompt box and its two buttons.
 */
package com.game.tmgamefruit.Function;

import com.game.tmgamefruit.Data.CCGlobal;
import com.game.tmgamefruit.Data.CCSave;
import com.game.tmgamefruit.Data.CCDEF;
import com.game.tmgamefruit.Sprite;
import com.dalretec.gbd.Gbd;

public class CCRate 
{
	// Variable
	private static long    m_StartTime = 0;
	private static boolean m_isRate    = false;
	// Constant
	public static final int RATEBOX_X  = 160;
	public static final int RATEBOX_Y  = 232;
	
	public static void Init()
	{
		m_StartTime = System.currentTimeMillis();
		m_isRate    = false;
	}
	
	public static boolean chkRateCondition()
	{
	    if(m_isRate) 					 return false;
	    if(CCSave.g_RateFlag == 1) 		 return false;
	  
	    // Elapsed time is counted in whole minutes.
	    if ((System.currentTimeMillis() - m_StartTime) / (60 * 1000) < 30) 	return false; 
	    else
	    {
	    	m_isRate = true;
	    	CCSave.UpDataRateFlag(1);
	    	CCPUB.setGameState(CCDEF.STATE_RATE);
	    	return true;
	    }
	}
	
	public static void RateFun()
	{
		// Sets the pause-overlay flag on each call, so the overlay is drawn again each frame the
		// prompt is shown.
		CCGlobal.g_IsPauseScr = true;
		Gbd.canvas.writeSprite(Sprite.RATE00_ACT, RATEBOX_X, RATEBOX_Y, 6);
		CCBTN.BTNFun(CCDEF.BTN_RATE, CCDEF.NULLACT, Sprite.RATE01_ACT, RATEBOX_X  - 60, RATEBOX_Y  + 70, 6 , true);
		CCBTN.BTNFun(CCDEF.BTN_LATER, CCDEF.NULLACT, Sprite.RATE01_ACT, RATEBOX_X  + 60, RATEBOX_Y  + 70, 6 , true);
	}
	
}
