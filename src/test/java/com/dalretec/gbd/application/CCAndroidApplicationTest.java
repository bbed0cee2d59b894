package com.dalretec.gbd.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.graphics.g2d.CCSpriteManager;
import com.dalretec.gbd.graphics.texture.CCTexture;
import com.game.tmgamefruit.Start;
import com.game.tmgamefruit.main;
import com.game.tmgamefruit.Function.CCTouch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CCAndroidApplicationTest {
	@Test
	public void startFramesAndTouch() {
		main m = Start.launch();
		// initialize made the modules (main's start uses them) and the canvas before the renderer's
		// onCreate opened the logo
		assertSame(m, Gbd.app);
		// The app height stays 480 on the 470-pixel-high screen.
		assertEquals(480, Gbd.graphics.getAppHeight());
		assertEquals(2, Gbd.canvas.getTextTotal());
		assertEquals("bg/logo.png", Gbd.canvas.getTextTexture(0).getFile().path());

		// a touch at screen pixel (100, 235) of the 320x470 screen reaches the logo scene at (100, 240)
		long t = SystemClock.uptimeMillis();
		m.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 235, 0));
		// The touch is counted by CCTouch only after a frame runs.
		Start.frame();
		assertEquals(1, CCTouch.getTouchDownCount());
		assertEquals(100, CCTouch.getTouchDown_X(0));
		assertEquals(240, CCTouch.getTouchDown_Y(0));

		// frames carry the logo through its fade-in to loading the sprites of image/sprite.act
		CCTexture before = CCSpriteManager.mSprite[525].getTexture();
		// Compared by reference, since loading gives the sprite a new texture; gives up after 60
		// frames.
		assertTrue(Start.until(() -> CCSpriteManager.mSprite[525].getTexture() != before, 60));
	}
}
