/*
 * Shows the time-over screen. It pauses the scene, draws a banner and slides the restart and menu
 * buttons in from opposite sides. Touch is enabled only after they settle. Init must run first to
 * reset the slide.
 */
package com.game.tmgamefruit.Function;

import com.dalretec.gbd.Gbd;
import com.game.tmgamefruit.Data.CCDEF;
import com.game.tmgamefruit.Sprite;

public class CCOver 
{
	private static int SetOff_X;
	private static int State;
    private static boolean TouchFlag;
	public static void Init() {SetOff_X=-200; State=0; TouchFlag = false;}

	public static void Main()
	{
		// Only the default branch exists, so every State value runs the same code.
		switch(State)
		{
			default:
                CCPUB.setPauseSCR();
                Gbd.canvas.writeSprite(Sprite.TIMEOVER00_ACT, 160, 146, 6);
                // The offset eases from -200 toward 0. Restart starts at x -40 and menu at 360,
                // and both meet at 160.
                SetOff_X +=CCPUB.getOffset(SetOff_X, 0, CCPUB.getDeltaTime_H(16));
                // Once set, TouchFlag stays true until Init.
                if (SetOff_X == 0) TouchFlag = true;
                CCBTN.BTNFun(CCDEF.BTN_RESTART, Sprite.RESULT06_ACT, Sprite.LEVELA05_ACT, SetOff_X + 160, 235, 6, TouchFlag);
                CCBTN.BTNFun(CCDEF.BTN_MENU, Sprite.RESULT07_ACT, Sprite.LEVELA05_ACT, 160 - SetOff_X, 302, 6, TouchFlag);
                break;
		}
	}
}
