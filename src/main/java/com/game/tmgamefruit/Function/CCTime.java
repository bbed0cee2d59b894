/*
 * Tracks a stage's countdown in wall-clock milliseconds and draws it as a shrinking bar. InitTime
 * sets the start to now and sets the stage length, which is 800 ms shorter for each stage number.
 * Each Main call applies any pending time reward, recomputes the remaining fraction m_Percent,
 * draws the bar and runs the low-time warning. Pauses are handled by moving m_StartTime forward by
 * the paused time. Main clears the pause flag, so setTimePause must be called again on every frame
 * that should stay paused.
 */
package com.game.tmgamefruit.Function;

import com.game.tmgamefruit.Data.CCGlobal;
import com.game.tmgamefruit.Data.CCTBL;
import com.game.tmgamefruit.Maze.CCJewelsMAP;
import com.game.tmgamefruit.Data.CCDEF;
import com.game.tmgamefruit.Sprite;
import com.dalretec.gbd.Gbd;

/**
*==============================================================================
*
*局内计时控件             
*
*==============================================================================
**/

public class CCTime {
	
	public final static int TIME_X = 70;
	public final static int TIME_Y = 458;
	
	private static final int TIME_LEN = 235;
	private static final int TIME_SPEED = 5500;
	/**
	 * Stage length in ms; for stage 10 it is 330000 - 10 * 800 = 322000.
	 */
	private static final int TIME_SUM = 330000;
	private static final int TIME_SETOFF = 800;
	private static final int TIME_SPD = 1;
	public  static final int TIMECX = 160;
	
	public  static final int HH = 1000*60*60;
    public  static final int MM = 1000*60;
    public  static final int SS = 1000;
    
	private static long m_StartTime;
	private static long m_CurSysTime;
	private static long m_PreTime;
	private static long m_TimeWarning;
	private static long m_TimePrise;
	private static long m_TimeSum;
	private static boolean m_IsPause;
	private static float m_Percent;
	
	public static void InitTime()
	{
		m_TimeWarning = 0L;
		setTimeMax();
		m_TimeSum = TIME_SUM - CCGlobal.g_GameStage * TIME_SETOFF;
	}
	
	private static void setTimeMin()
	{			
		m_TimePrise = 0L;		
		// Back-dates the start by the whole stage length, so the remaining fraction reads exactly
		// 0.
		m_StartTime = System.currentTimeMillis() - m_TimeSum;
		m_PreTime = System.currentTimeMillis();
	}
	
	private static void setTimeMax()
	{		
		m_TimePrise = 0L;
		m_StartTime = System.currentTimeMillis();
		m_PreTime = System.currentTimeMillis();
	}
	
	public static void Main()
	{
		if(CCGlobal.g_CurState == CCDEF.STATE_RESULT){
			return;
		}
		
		TimePrice();
		TimeRun();
		TimeShow();
		TimeWaring();
		// The pause flag lasts for a single frame, so a caller that wants to stay paused must set
		// it again each frame.
		m_IsPause = false;
}
	
	private static void TimeRun()
	{	
		updateCurSysTime();
		TimePause();
		
		// Remaining fraction: 33000 ms elapsed of 330000 gives 0.1 used, so m_Percent = 0.9.
		m_Percent = (float)(m_CurSysTime - m_StartTime) / m_TimeSum;
		m_Percent = 1.0f - m_Percent;
		
		// Clamping also re-anchors the start time, so elapsed time cannot drift past either end. A
		// large reward can push the start past now, and that resets it to now.
		if(m_Percent < 0.0f)
		{
			m_Percent = 0;
			setTimeMin();
		}
		
		if(m_Percent > 1.0f)
		{
			m_Percent = 1;
			setTimeMax();
		}
		
		if(m_Percent == 0){
			if(CCGlobal.g_CurState == CCDEF.STATE_RUNNING){
				CCJewelsMAP.setIsOver(true);
			}
		}
	}
	
	private static void updateCurSysTime()
	{
	    m_CurSysTime = System.currentTimeMillis();
	}
	
	private static void TimePause()
	{
		if(!m_IsPause)
		{
			m_PreTime = m_CurSysTime;
		}
		else
		{	
			// While paused, the start moves forward by this frame's elapsed time, which keeps the
			// difference between now and the start fixed and freezes the bar.
			m_StartTime += m_CurSysTime - m_PreTime;
			m_PreTime = m_CurSysTime;
		}
	}

	public static void setTimePause()
	{
		 m_IsPause = true;
	}
	
	private static void TimeShow()
	{
		Gbd.canvas.writeSprite(Sprite.TIMEBAR19_ACT, 30, TIME_Y, 1);		
		Gbd.canvas.writeSprite(Sprite.TIMEBAR00_ACT, TIME_X, TIME_Y, 1);

		// Bar pixels split into two 8 px end caps and a middle. At 50%, 117 px gives 8 + 101 + 8;
		// below 16 px, 9 px gives 4 + 0 + 5.
		int Len_S = (int)(m_Percent * TIME_LEN), Len_L, Len_M, Len_R;

		if(Len_S >= 16){
			Len_L = 16/2;
			Len_M = Len_S - 16;
			Len_R = 16/2;
		}else{
			Len_L = Len_S/2;
			Len_M = 0;
			Len_R = Len_S - Len_L;
		}

		CCPUB.ShowBar_H(Len_L, TIME_X, TIME_Y, CCTBL.BARLEFT_ACTTBL, 1);
		CCPUB.ShowBar_H(Len_M, Len_L+TIME_X, TIME_Y,CCTBL.BARMID_ACTTBL, 1);
		CCPUB.ShowBar_H(Len_R, Len_L+Len_M + TIME_X, TIME_Y,CCTBL.BARRIGHT_ACTTBL, 1);
	}
	
	private static void TimePrice()
	{
		// m_TimePrise holds earned time not yet added. Each running frame drains part of it and
		// moves the start forward by the same amount, refilling the bar gradually.
		if(CCGlobal.g_CurState != CCDEF.STATE_RUNNING || m_TimePrise == 0)
			return;
		
		m_TimePrise -= CCPUB.getDeltaTime_H(TIME_SPEED);
		m_StartTime += CCPUB.getDeltaTime_H(TIME_SPEED);
		if(m_TimePrise < 0)
			m_TimePrise = 0;
		
		if(CCGlobal.g_RunTime%16 > 8)
			Gbd.canvas.writeSprite(Sprite.TIMEBAR01_ACT, TIME_X, TIME_Y, 1);
	}
	
	public static void PriceSubmit()
	{
		// Each submission adds a thirtieth of the stage length: 330000 / 10 / 3 = 11000 ms.
		m_TimePrise += (m_TimeSum / 10) / 3;
	}
	
	private static void TimeWaring()
	{	
		if(CCGlobal.g_CurState != CCDEF.STATE_RUNNING)
			return;
		
		if(IsTimeWaring())
		{
			if(CCGlobal.g_RunTime%16 > 8)
				Gbd.canvas.writeSprite(Sprite.TIMEBAR1A_ACT, TIME_X, TIME_Y, 1);
			
			// Below 5% remaining, the warning sound repeats each time the counter passes 24 units,
			// and the sprite flashes during half of every 16-frame cycle.
			m_TimeWarning += CCPUB.getDeltaTime_H(TIME_SPD);
			if(m_TimeWarning > 24)
			{
				m_TimeWarning = 0;
				CCMedia.PlaySound(CCMedia.SFX_TIMEWARNING);
			}
		}
	}
	
	public static boolean IsTimeWaring()
	{
		return m_Percent < 0.05;
	}
	
	public static float getTimeLastPercent()
	{
		return m_Percent;
	}
	
	public static int GetTimeRating()
	{
		// Thresholds: under 30% gives 1, under 60% gives 2, otherwise 3.
		return m_Percent < 0.3 ? 1 : m_Percent < 0.6 ? 2 : 3 ;
	}
	
	public static void onSysResume()
	{
		// Treats the whole gap since the last frame as paused, so time spent away from the app is
		// not taken from the player.
		m_IsPause = true;
		updateCurSysTime();
		TimePause();
		m_IsPause = false;
	}
}
