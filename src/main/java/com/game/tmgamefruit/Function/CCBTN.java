/*
 * Handles buttons that flash and act only after a short delay. BTNFun draws a button and, on a
 * touch, calls ExecBTN, which records the button's flag, plays a click and starts a countdown.
 * BTNRun, called each frame, counts that down and then hands the flag to m_ExecBTN. While the
 * countdown runs, only the pressed button flashes.
 */
package com.game.tmgamefruit.Function;

import com.dalretec.gbd.Gbd;
import com.game.tmgamefruit.Data.CCDEF;

public class CCBTN {
    public static int m_BTNRuntime_Pre = 0;
    public static int m_BTNRuntime = 0;
    public static int m_BTNFlag = 0;
    public static int m_ExecBTN = 0;
    public static void InitBTN(){m_BTNFlag = -1;m_BTNRuntime = 0;m_BTNRuntime_Pre = 0;m_ExecBTN = -1;}

    public static void BTNFun_Lite(int Flag,int Act,int FlashAct,int X,int Y,int SPD)
    {
    	Gbd.canvas.writeSprite(Act, X, Y, SPD);
        // With m_BTNRuntime counting down, the overlay shows when it is 5, 6 or 7 mod 8, which
        // gives a blink.
        if ((m_BTNFlag == -1 || m_BTNFlag == Flag) && m_BTNRuntime % 8 > 4) 
        	Gbd.canvas.writeSprite(FlashAct, X, Y, SPD);
    }
    public static void BTNFun(int BTNFlag,int Act,int FlashAct,int X,int Y,int SPD,boolean TouchFlag)
    {
        Gbd.canvas.writeSprite(Act, X, Y, SPD);
        if ((m_BTNFlag == -1 || m_BTNFlag == BTNFlag) && m_BTNRuntime != 0 && m_BTNRuntime % 8 > 4) 
        	Gbd.canvas.writeSprite(FlashAct, X, Y, SPD + 1);
        if (TouchFlag) 
        {
            // A button with no base sprite is hit-tested against its flash sprite.
            if (Act == CCDEF.NULLACT) 
            {
                if (CCPUB.CHKTouchDown(FlashAct, X, Y)) 
                	ExecBTN(BTNFlag);
            }
            else 
            {
                if (CCPUB.CHKTouchDown(Act, X, Y)) 
                	ExecBTN(BTNFlag);
            }
        }
    }
   /**
    * Presses are ignored while a countdown is running, so only the first touch in a delay takes
    * effect.
    */
   public static void ExecBTN(int Flag) {if (m_BTNRuntime == 0) {m_BTNFlag = Flag;CCMedia.PlaySound(CCMedia.SFX_CLICK);m_BTNRuntime = CCDEF.BTNDLY;}}
   public static void BTNRun() 
    {
        if (m_BTNRuntime != 0) 
        {
            // Time-scaled steps can overshoot below zero, so the value is clamped below.
            m_BTNRuntime -= CCPUB.getDeltaTime_H(1);
            if (m_BTNRuntime <= 0) 
            {
                m_BTNRuntime = 0;
                m_ExecBTN = m_BTNFlag;
                m_BTNFlag = -1;
            }
        }
    }
}
