/*
 * Shared helpers for the game loop: scene-state switching, frame timing, screen shake, sound and
 * music toggles, touch hit tests, vertical drag scrolling with release inertia, and digit drawing.
 * RunTime must run once per frame before the other helpers, because they scale by the whole-tick
 * count it leaves in m_DeltaTime_H. For scrolling, CHKTouchMove_Y reads the touch events for the
 * frame and getMoveArea then turns them into a per-frame offset. All state is static and shared.
 */
package com.game.tmgamefruit.Function;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.game.tmgamefruit.CCGameRenderer;
import com.game.tmgamefruit.Data.CCGlobal;
import com.game.tmgamefruit.Data.CCSave;
import com.game.tmgamefruit.Data.CCTBL;
import com.game.tmgamefruit.Data.CCDEF;
import com.game.tmgamefruit.Sprite;
import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.utils.CCTimer;

public class CCPUB 
{
	// Constant
	public static final float DLY_DS 		   			= 0.0333f;
	public static final float DLY_HS 		   			= 0.0167f;
	
	// Scene shake offsets
	private static int[] SceneDashTBLX = {-1,  1, 1, -1};
	private static int[] SceneDashTBLY = {-1, -1, 1,  1};
	
	// Touch
	private static int     m_MoveArea     = 0;
	private static boolean m_IsTouch      = false;
	private static boolean m_IsClick      = false;
	private static int     m_ClickArea    = 0;
	/**
	 * Whole ticks in the last frame (H, a whole number kept as a float) and the leftover fraction
	 * carried into the next frame (L).
	 */
	private static float   m_DeltaTime_H  = 0.0f;
	private static float   m_DeltaTime_L  = 0.0f;
	private static int     m_New_Y        = 0;
	private static int     m_Old_Y        = 0;
	public  static final int MoveDataMAX  = 10;
	public  static int     MoveDataIdx    = 0;
	/**
	 * Drag deltas from recent frames, oldest first, filled up to MoveDataIdx; averaged on release
	 * to give MoveInc.
	 */
	public  static int[]   MoveDataBuf    = new int[10];
	public  static int     MoveInc        = 0;
	private static int 	   m_MoveDly 	  = 0;
	
	public static void setGameState(int mGameState)
	{
		// Keeps the previous state and restarts the tick counter, then runs the entry setup for
		// the level, result and over states only.
		CCGlobal.g_PreState = CCGlobal.g_CurState;
		CCGlobal.g_CurState = mGameState;
		CCGlobal.g_RunTime = 0;
		switch(CCGlobal.g_CurState)
		{
		case CCDEF.STATE_LEVEL:		
			CCGameRenderer.cMSG.SendMessage(CCDEF.MSG_OPERATE, CCDEF.MSG_LEVEL, 0, 0, 160, 240);
			break;
		case CCDEF.STATE_RESULT:	CCResult.Init(); 		break;
		case CCDEF.STATE_OVER: 	CCOver.Init();			break;
		}
	}
	
	 public static void setGameMode(int mGameMode)
	 {
		 CCGlobal.g_RunTime = 0;
		 // Only records the requested mode and resets the tick counter; the switch itself is done
		 // by whoever reads g_NexMode.
		 CCGlobal.g_NexMode = mGameMode;
	 }
	 
	 public static void RunTime()
	 {
		 float CurDly = CCTimer.getDeltaTime();
		 // Clamps the timer delta to DLY_HS..DLY_DS, so a stall counts as at most about two ticks.
		 if (CurDly > DLY_DS)  CCTimer.setDeltaTime(DLY_DS);
		 if (CurDly < DLY_HS)  CCTimer.setDeltaTime(DLY_HS);
		 
		 CurDly       = CCTimer.getDeltaTime();
		 // Converts the delta to ticks and keeps the fraction, e.g. 0.025 s gives about 1.50
		 // ticks: H=1 with 0.50 carried, then 2.0 gives H=2.
		 m_DeltaTime_L = m_DeltaTime_L + (1.0f * CurDly / DLY_HS);
		 m_DeltaTime_H = (int)m_DeltaTime_L;
		 m_DeltaTime_L = m_DeltaTime_L - m_DeltaTime_H;
		 CCGlobal.g_RunTime += m_DeltaTime_H;
	 }
	 
	 public static int getDeltaTime_H(int Val)
	 {
		 return (int)(m_DeltaTime_H * Val);
	 }
	 
	 public static float getDeltaTime_H(float Val)
	 {
		 return m_DeltaTime_H * Val;
	 }
	 
	public static void Rate()
	{
		Uri uri = Uri.parse("market://details?id=com.candy.crush.pro");
		Intent it = new Intent(Intent.ACTION_VIEW,uri);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Activity activity = Gbd.app;
		activity.startActivity(it);
	}

	public static void To_More()
	{
		
	}
	
	public static void To_Buy()
	{
		
	}
	
	public static void SoundBTN(int XVal,int YVal,int SPD,boolean TouchFlag)
	{
		CCSave.g_SoundStatus = Gbd.audio.getSoundEnable();
		if(CCSave.g_SoundStatus) 	CCBTN.BTNFun(CCDEF.BTN_SOUND, Sprite.MENUBTN05_ACT, Sprite.MENUBTN06_ACT, XVal ,YVal ,SPD , TouchFlag);
		else					 	CCBTN.BTNFun(CCDEF.BTN_SOUND, Sprite.MENUBTN09_ACT, Sprite.MENUBTN06_ACT, XVal ,YVal ,SPD , TouchFlag);
	}
	
	public static void MusicBTN(int XVal,int YVal,int SPD,boolean TouchFlag)
	{
		CCSave.g_MusicStatus = Gbd.audio.getMusicEnable();
		if(CCSave.g_MusicStatus) 	CCBTN.BTNFun(CCDEF.BTN_MUSIC, Sprite.MENUBTN04_ACT, Sprite.MENUBTN06_ACT, XVal ,YVal ,SPD , TouchFlag);
		else					 	CCBTN.BTNFun(CCDEF.BTN_MUSIC, Sprite.MENUBTN08_ACT, Sprite.MENUBTN06_ACT, XVal ,YVal ,SPD , TouchFlag); 		
	}
	
	public static void setSoundStatus()
	{
		CCSave.g_SoundStatus = Gbd.audio.getSoundEnable();
		if(!CCSave.g_SoundStatus)	
		{
			Gbd.audio.setSoundEnable(true);
			CCMedia.PlaySound(CCMedia.SFX_CLICK);
		}
		else Gbd.audio.setSoundEnable(false);
	}
	
	public static void setMusicStatus()
	{
		CCSave.g_MusicStatus = Gbd.audio.getMusicEnable();
		if(!CCSave.g_MusicStatus)	
		{
			Gbd.audio.setMusicEnable(true);
			CCMedia.PlayGameMusic();
		}
		else	
		{
			// Stops the playing track before disabling music.
			Gbd.audio.stopMusic(0);
			Gbd.audio.setMusicEnable(false);
		}
	}

	public static void setPauseSCR()
	{
		CCGlobal.g_IsPauseScr = true;
	}
	
	public static void showPauseSCR()
	{
		// Draws the overlay only once per setPauseSCR call: 36 strips 16 px tall at x=160,
		// covering y 0 to 560.
		if (CCGlobal.g_IsPauseScr)
		{
			for (int i=0 ; i<36 ; i++)
			Gbd.canvas.writeSprite(Sprite.PAUSESCR00_ACT, 160 ,  i * 16 , 5);
			CCGlobal.g_IsPauseScr = false;
		}
	}
		
	public static void SceneDashCtrl()
	{
		CCGlobal.g_SceneDash_X = 0;
		CCGlobal.g_SceneDash_Y = 0;
		if (CCGlobal.g_SceneDash_Idx > 0)
		{
			// Counts the shake down by elapsed ticks, e.g. 15 to 14 picks entry 2, giving (+2,+2);
			// reaching 0 still shakes (-2,-2) that frame, then stops.
			CCGlobal.g_SceneDash_Idx = CCGlobal.g_SceneDash_Idx - getDeltaTime_H(1);
			if (CCGlobal.g_SceneDash_Idx < 0) CCGlobal.g_SceneDash_Idx = 0;
			CCGlobal.g_SceneDash_X = SceneDashTBLX[CCGlobal.g_SceneDash_Idx % 4] * 2;
			CCGlobal.g_SceneDash_Y = SceneDashTBLY[CCGlobal.g_SceneDash_Idx % 4] * 2;
		}
	}
	
	public static void setSceneDash()
	{
		// Restarts the shake at 15 only when under 10, so repeated calls during a fresh shake do
		// not extend it.
		if (CCGlobal.g_SceneDash_Idx < 10) CCGlobal.g_SceneDash_Idx = 15;
	}
	
	/**
	 * Returns a value in 0..Range-1, and 0 when Range is 0 or less. Range * 2 overflows for Range
	 * above about 1.07e9.
	 */
	public static int Random(int Range)
	{
		if (Range <= 0) return 0;
		return CCGlobal.m_random.nextInt(Range * 2) % Range;
	}
	
	public static boolean GetOneOfNum(int Num)
	{
		// True on frames where the tick counter is a multiple of Num.
		return (CCGlobal.g_RunTime % Num) == 0;
	}
	
	public static double AngleToRadian(double Angle)
	{
		return Math.PI * Angle / 180.0;
	}
	
	public static double RadianToAngle(double Radian)
	{
		return 180.0 * Radian / Math.PI;
	}
	
	public static double getOffset(double Cur,double Tar,double Offset)
	{
		// Returns a signed step toward Tar at most Offset in size, e.g. Cur 5, Tar 0, Offset 1
		// gives -1, and Cur 0.5 gives -0.5.
		if (Cur > Tar)
		{
			if (Cur - Tar < Offset) Cur = -(Cur - Tar);
			else 					Cur = -Offset;
		}
		else
		{
			if (Tar - Cur < Offset) Cur = Tar - Cur;
			else 					Cur = +Offset;		
		}
		return Cur;
	}
	
	public static long getInt_H(int Val)
	{
		return Val * 65536;
	}
	
	public static int chkDataArea(int Val,int Area)
	{
		int area = Math.abs(Area);
		if (Val < 0)
		{
			if (Val < area) area = -area;
		}
		return area;
	}
	
	public static void ShowBar_H(int len, int x, int y, int[][] ACTPtr, int ACT_SPD)
	{
		if (len > 0)
		{
			int XPos = x;
			int Idx  = 0;
			int ActIdx;
			int ActLen;
			// Uses each (sprite, width) pair as often as its width fits into the remaining length,
			// then moves on; a 0xffff entry ends the table.
			while(len != 0 && ACTPtr[Idx][0] != 0xffff)
			{
				ActIdx = ACTPtr[Idx][0];
				ActLen = ACTPtr[Idx][1];
				while (len >= ActLen)
				{
					Gbd.canvas.writeSprite(ActIdx, XPos, y, ACT_SPD);
					len = len - ActLen;
					XPos +=ActLen;
				}
				Idx++;
			}
		}
	}
	
	public static double TurnAngle(double CurAngle,double TarAngle,double SetOff)
	{
		// Normalizes both angles to 0..360, then turns the shorter way, e.g. 350 to 10 gives a gap
		// of 20 and +min(SetOff, 20).
		CurAngle = CurAngle % 360.0;
		if (CurAngle < 0.0)
			CurAngle += 360.0;
		
		TarAngle = TarAngle % 360.0;
		if (TarAngle < 0.0)
			TarAngle += 360.0;
		
		double Val = Math.abs(CurAngle - TarAngle);
		double Turn;
		if (Val < 180.0)
		{			
			if (SetOff > Val) SetOff = Val;
			if (CurAngle > TarAngle) Turn = -SetOff;
			else					 Turn = +SetOff;
		}
		else
		{
			Val = 360.0 - Val;
			if (SetOff > Val) SetOff = Val;
			if (CurAngle < TarAngle) Turn = -SetOff;
			else					 Turn = +SetOff;
		}
		return Turn;
	}
	
	public static int getCountSpeed(int CurScore,int TarScore)
	{		
		int Speed = 0;
		// Steps grow with the gap: 50 gives 2, 500 gives 12, 5000 gives 112; no gap gives 0. The
		// result is scaled by this frame's ticks.
		if (TarScore - CurScore >= 1) 		{Speed++;}
		if (TarScore - CurScore >    10) 	{Speed++;}
		if (TarScore - CurScore >   100) 	{Speed += 10;}
		if (TarScore - CurScore >  1000) 	{Speed += 100;}
		if (TarScore - CurScore > 10000) 	{Speed += 1000;}
		if (TarScore - CurScore > 100000) 	{Speed += 10000;}
		Speed = getDeltaTime_H(Speed);
		return Speed;
	}
	
	public static boolean CHKTouchDown(int Act,int XVal,int YVal)
	{
		int Max     = CCTouch.getTouchDownCount();
		boolean Ret = false;
			
		// Checks every touch-down point as a small rectangle against the sprite's box; any hit
		// makes the result true.
		for (int i = 0; i < Max;i++)
		{
			if (CCTouch.chkTouchDown(i))
			{
				int Touch_X = CCTouch.getTouchDown_X(i);
				int Touch_Y = CCTouch.getTouchDown_Y(i);
				if (Gbd.canvas.collideRectonSprite(Touch_X , Touch_Y , 2 , 2 , 2 , 2 , Act , XVal , YVal))
				{
					Ret = true; 
				}
			}
		}
		return Ret;
	}
	
	public static boolean CHKTouchUp(int Act,int XVal,int YVal)
	{
		int Max     = CCTouch.getTouchUpCount();
		boolean Ret = false;
			
		for (int i = 0; i < Max;i++)
		{
			if (CCTouch.chkTouchUp(i))
			{
				int Touch_X = CCTouch.getTouchUp_X(i);
				int Touch_Y = CCTouch.getTouchUp_Y(i);
				if (Gbd.canvas.collideRectonSprite(Touch_X , Touch_Y , 2 , 2 , 2 , 2 , Act , XVal , YVal))
				{
					Ret = true; 
				}
			}
		}
		return Ret;
	}
	
	public static void InitTouchMove()
	{
		m_New_Y        = 0;
		m_Old_Y        = 0;
		m_MoveArea     = 0;
		m_IsTouch      = false;
		MoveDataIdx    = 0;
		MoveInc        = 0;
		m_IsClick      = false;
	}
	
	public static boolean CHKTouchMove_Y()
	{
		m_MoveArea = 0;
		
		for (int i = 0; i < CCTouch.getTouchDownCount();i++)
		{
			// A new press resets the drag state and starts out as a click.
			if (CCTouch.chkTouchDown(i))
			{
				m_New_Y        = CCTouch.getTouchDown_Y(i);
				m_IsTouch      = true;
				m_Old_Y        = m_New_Y;
				MoveDataIdx    = 0;
				MoveInc        = 0;	
				m_ClickArea    = 0;
				m_IsClick      = true;
			}
		}

		for (int i = 0; i < CCTouch.getTouchMoveCount();i++)
		{
			if (CCTouch.chkTouchMove(i))
			{
				m_New_Y = CCTouch.getTouchMove_Y(i);
				m_IsTouch = true;
				m_MoveArea = m_Old_Y - m_New_Y;
				// Adds up the drag distance since the press; more than 12 px either way stops it
				// counting as a click.
				m_ClickArea += m_MoveArea;			
				if (Math.abs(m_ClickArea) > 12) m_IsClick = false;	
			}
		}
		
		for (int i = 0; i < CCTouch.getTouchUpCount();i++)
		{
			if (CCTouch.chkTouchUp(i))
			{
				// On release a click leaves no inertia; a drag takes the average recorded delta as
				// its fling speed.
				if(m_IsClick) MoveInc  = 0;
				else 		  GetMoveInc();
				m_IsTouch  = false;
				break;
			}		
		}
		// Stores this frame's Y so the next move event measures only new motion.
		m_Old_Y = m_New_Y;
		return m_IsTouch;
	}
	
	public static int getMoveArea()
	{
		int Val = 0;
		
		// While held, each frame's delta is recorded for the fling average and returned, except
		// for a still-possible click.
		if (m_IsTouch)
		{
			RecordMoveData(m_MoveArea);
			if(m_IsClick) 	  Val = 0;		
			else 			 Val = m_MoveArea;
		}
		else
		{
			// After release, the fling speed moves 1 toward 0 every 8 ticks, e.g. 5 becomes 4
			// after 8 ticks.
			m_MoveDly = m_MoveDly + getDeltaTime_H(1);
			{	
				if (m_MoveDly >= 8)
				{
					m_MoveDly = 0;
					MoveInc =(int)(MoveInc + getOffset(MoveInc,0,1));
				}
			}
			Val = MoveInc;
		}
		return Val;
	}
		
    public static boolean IsTouching()
    {
    	return m_IsTouch;
    }
	
	public static boolean IsClick()
	{
		boolean Ret = false;
		for (int i = 0; i < CCTouch.getTouchUpCount();i++)
		{
			if (CCTouch.chkTouchUp(i))
			{
				// Counts as a click only if a finger was lifted this frame and the drag stayed
				// within 12 px.
				if(m_IsClick) 
				{
					Ret = true; 
					break;
				}
			}		
		}
		return Ret;
	}

	public static void RecordMoveData(int Data)
	{
		// When the buffer is full, shifts it left to drop the oldest delta, so it keeps the last
		// 10.
		if (MoveDataIdx >= MoveDataMAX)
		{
			for (int i = 0; i < MoveDataMAX - 1; i++)
				MoveDataBuf[i] = MoveDataBuf[i + 1];
			MoveDataIdx = MoveDataMAX - 1;
		}
		MoveDataBuf[MoveDataIdx] = Data;    
		MoveDataIdx++;
	}
	
	private static void GetMoveInc()
	{
		int Sum = 0;
		for (int i=0;i < MoveDataIdx ;i++)
				Sum += MoveDataBuf[i];
		
		// Integer average, truncated toward zero: deltas 3, 4 and 5 give 4; 1 and 2 give 1.
		if (MoveDataIdx == 0 || Sum == 0) MoveInc = 0;
		else MoveInc = Sum / MoveDataIdx;
	}
	
	// 數字 ALIGN
	public static int ShowNum(int number, int x, int y, int s, int NumLenth, int Align, int[] ACTPtr, int ACT_SPD)
	{
		int DstX   = 0;
		int Num    = 0;
		int Value  = Math.abs(number);
		// Bit is the index of the leftmost digit after zero-padding to NumLenth; the sign is
		// dropped and at most 8 digits are drawn.
		int Bit    = getScoreLength(Value);
		if (Bit < NumLenth) Bit = NumLenth;
		Bit--;
		switch (Align)
		{
		case CCDEF.ALIGN_LEFT:
			for(int i = 0 ; i < 8; i++)
			{				
				if (Value != 0 || i < NumLenth)
				{
					Num = Value % 10;
					Value = Value / 10;
					// Digits are drawn from the ones place leftward, e.g. 42 with NumLenth 3, s
					// 10, x 100 puts 2 at 120, 4 at 110 and 0 at 100.
					DstX = (x +  (s * Bit)) - (i * s);
					Gbd.canvas.writeSprite(ACTPtr[Num], DstX, y, ACT_SPD);
				}
			}
			break;
		case CCDEF.ALIGN_RIGHT:
			for(int i = 0 ; i < 8; i++)
			{				
				if (Value != 0 || i < NumLenth)
				{
					Num = Value % 10;
					Value = Value / 10;
					// Right alignment puts the ones digit at x.
					DstX = x - (i * s);
					Gbd.canvas.writeSprite(ACTPtr[Num], DstX, y, ACT_SPD);
				}
			}
			break;
		case CCDEF.ALIGN_MID:
			for(int i = 0 ; i < 8; i++)
			{				
				if (Value != 0 || i < NumLenth)
				{	
					Num = Value % 10;
					Value = Value / 10;
					// Centres the row on x by starting the ones digit half its width to the right.
					DstX = (x +  ((s * Bit)/2)) - (i * s);
					Gbd.canvas.writeSprite(ACTPtr[Num], DstX, y, ACT_SPD);	
				}
			}
		}
		// Returns the X of the last digit drawn, which is the leftmost, or 0 if nothing was drawn.
		return DstX;
	}
	
	public static void ShowNumScale(int number, int x, int y, int s,int NumLenth, int Align, int[] ACTPtr, int ACT_SPD,float Alfa,float scale)
	{
		float DstX   = 0;
		int Num     = 0;
		int Value   = Math.abs(number);
		int Bit     = getScoreLength(Value);
		if (Bit < NumLenth) Bit = NumLenth;
		Bit--;
		switch (Align)
		{
		case CCDEF.ALIGN_LEFT:	
			for(int i = 0 ; i < 8; i++)
			{
				if (Value != 0 || i < NumLenth)
				{
					Num = Value % 10;
					Value = Value / 10;
					// Same layout as ShowNum, with the spacing scaled by scale and each digit
					// drawn scaled and faded by Alfa.
					DstX = (int)(x +  ((s * scale) * Bit)) - (i * (s * scale));
					Gbd.canvas.writeSprite(ACTPtr[Num], DstX, y, ACT_SPD, 1.0f, 1.0f, 1.0f, Alfa, scale, scale, 0.0f , false, false);
				}
			}	
			break;
		case CCDEF.ALIGN_RIGHT:	
			for(int i = 0 ; i < 8; i++)
			{
				if (Value != 0 || i < NumLenth)
				{
					Num = Value % 10;
					Value = Value / 10;
					DstX = x - (i * (s * scale));
					Gbd.canvas.writeSprite(ACTPtr[Num], DstX, y, ACT_SPD, 1.0f, 1.0f, 1.0f, Alfa, scale, scale, 0.0f , false, false);
				}
			}	
			break;
		case CCDEF.ALIGN_MID:
			for(int i = 0 ; i < 8; i++)
			{
				if (Value != 0 || i < NumLenth)
				{	
					Num = Value % 10;
					Value = Value / 10;
					DstX = (int)(x +  (((s * scale) * Bit ) / 2.0f)) - (i * (s * scale));
					Gbd.canvas.writeSprite(ACTPtr[Num], DstX, y, ACT_SPD, 1.0f, 1.0f, 1.0f, Alfa, scale, scale, 0.0f , false, false);
				}
			}
		}
	}
	
	public static int getScoreLength(int num)
	{
		int bit = 0;
	    int value = Math.abs(num);
	    // Counts decimal digits; 0 counts as one digit.
	    do
	    {
	        bit++;
	        value /= 10;
	    }
	    while (value != 0);
	    return bit;
	}
	
	public static void ShowNum_Dec(long number , int x, int y, int s)
	{
		long   Value = Math.abs(number);
		int    Num;
		int    i;
		for(i = 0; i < 8; i++)
		{
			// Always draws at least one digit, then stops at the first zero remaining value; table
			// entry 16 is the minus sign, placed left of the last digit.
			if (Value == 0 && i != 0) break;
			Num    = (int)(Value % 10);
			Value  = Value / 10;
			Gbd.canvas.writeSprite(CCTBL.TESTNUMTBL[Num], x - (i * s), y, 7);
		}
		if (number < 0) 
			Gbd.canvas.writeSprite(CCTBL.TESTNUMTBL[16], x - (i * s), y, 7);
	}
	
	public static void ShowNum_Hex(long number , int x, int y, int s)
	{
		final int Mask = 0x0f;
		int Value,Num;
		for(int i =0 ;i < 8; i++)
		{
			// Always draws 8 hex digits, lowest first, moving left by s each time.
			Value = (int)(number & Mask);
			Num   = CCTBL.TESTNUMTBL[Value];
			Gbd.canvas.writeSprite(Num, x - (i*s), y, 7);
			number = number >> 4;
		}
	}

}
