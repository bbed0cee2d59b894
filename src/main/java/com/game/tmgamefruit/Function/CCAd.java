package com.game.tmgamefruit.Function;

import com.dalretec.gbd.Gbd;

public class CCAd 
{
	public static void Ad()
	{
        // Draws sprite 502 at 160, 490, speed 4.
        Gbd.canvas.writeSprite(502, 160, 490, 4);
	}
}
