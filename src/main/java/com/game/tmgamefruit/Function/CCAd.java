package com.game.tmgamefruit.Function;

import com.dalretec.gbd.Gbd;
import com.game.tmgamefruit.Sprite;

public class CCAd 
{
	public static void Ad()
	{
        // Draws the ad sprite at 160, 490, depth 4.
        Gbd.canvas.writeSprite(Sprite.AD00_ACT, 160, 490, 4);
	}
}
