package com.game.tmgamefruit.Function;

import com.dalretec.gbd.Gbd;
import com.game.tmgamefruit.Sprite;

public class CCAd 
{
	public static void Ad()
	{
        // Draws sprite 502 at 160, 490, speed 4.
        Gbd.canvas.writeSprite(Sprite.AD00_ACT, 160, 490, 4);
	}
}
