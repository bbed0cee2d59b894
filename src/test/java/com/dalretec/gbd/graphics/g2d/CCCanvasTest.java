/*
 * Robolectric tests of the canvas after a full launch: stepwise loading and freeing of sprite
 * segments, fades timed by actionUpdate, edge-inclusive hit tests, text slots, and the draw forms
 * of writeSprite. Each is checked through the Draw records the sprite batch keeps for one frame.
 */
package com.dalretec.gbd.graphics.g2d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.AssetManager;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.files.FileHandle;
import com.dalretec.gbd.files.android.CCAndroidFileHandle;
import com.dalretec.gbd.files.android.CCAndroidFiles;
import com.dalretec.gbd.graphics.CCPicture;
import com.dalretec.gbd.graphics.action.CCActionType;
import com.dalretec.gbd.graphics.action.OnActionCompleted;
import com.game.tmgamefruit.Start;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CCCanvasTest {
	private CCCanvas canvas;

	// a canvas with no scene image, fade or sprite queued
	private void launch() {
		Start.launch();
		canvas = Gbd.canvas;
		canvas.closeTextAll();
		canvas.initAction();
		canvas.begin();
	}

	/**
	 * Empties the batch's record and renders one frame, returning a copy of only that frame's
	 * draws.
	 */
	private List<CCSpriteBatch.Draw> draws() {
		canvas.getSpriteBatch().mDraws.clear();
		canvas.onDraw();
		return new ArrayList<CCSpriteBatch.Draw>(canvas.getSpriteBatch().mDraws);
	}

	/**
	 * Checks x, y, width and height, then the source x, y, width and height, each to within 0.001.
	 */
	private static void assertDraw(CCSpriteBatch.Draw d, float... xYWidthHeightSrc) {
		assertArrayEquals(xYWidthHeightSrc, new float[] { d.x, d.y, d.width, d.height, d.srcX, d.srcY, d.srcWidth,
				d.srcHeight }, 0.001f);
	}

	@Test
	public void loadsSegmentsStepwiseAndFreesThem() {
		launch();
		canvas.loadACTBegin("image/sprite.act");
		assertFalse(canvas.loadACT(0));		// the segment's header
		assertTrue(canvas.loadACT(0));		// its one texture
		assertTrue(canvas.loadACT(0));		// loaded already
		// After initACT(21), sprite 1 stays in segment 0 while sprite 255 reports segment 21.
		canvas.initACT(21);
		canvas.loadACTEnd();
		// record 1 of segment 0: left 0, top 51, right 160, bottom 101, centre (80, 25), hit 80, 80, 25, 25
		CCSprite s = canvas.getSprite(1);
		assertEquals("image/s00_menubtn.png", s.getTexture().getFile().path());
		// Width is 160 - 0 and height is 101 - 51 = 50; the origin is the record's centre (80,
		// 25).
		assertArrayEquals(new float[] { 0, 51, 160, 50, 80, 25 }, new float[] { s.getSrcX(), s.getSrcY(),
				s.getWidth(), s.getHeight(), s.getOriginX(), s.getOriginY() }, 0);
		assertArrayEquals(new int[] { 80, 80, 25, 25 }, new int[] { canvas.getXHitL(1), canvas.getXHitR(1),
				canvas.getYHitU(1), canvas.getYHitD(1) });
		assertEquals(0, s.getSegmentId());
		assertEquals(21, canvas.getSprite(255).getSegmentId());

		// Freeing segment 0 resets only its own sprites to -1; sprite 255 keeps 21.
		canvas.freeACT(0);
		assertEquals(-1, s.getSegmentId());
		assertEquals(21, canvas.getSprite(255).getSegmentId());
		canvas.loadACTBegin("image/sprite.act");
		assertFalse(canvas.loadACT(0));		// its textures went with it
		// freeAll resets every segment, 21 included.
		canvas.freeAll();
		assertEquals(-1, canvas.getSprite(255).getSegmentId());
		canvas.loadACTEnd();

		// a stream that hands over 64 bytes a read still gives the whole file
		AssetManager assets = ((Activity) Gbd.app).getAssets();
		// From here on, every file read comes through a stream that returns at most 64 bytes per
		// read call.
		Gbd.files = new CCAndroidFiles(assets) {
			public FileHandle internal(String path) {
				return new CCAndroidFileHandle(assets, path) {
					public InputStream read() {
						return new FilterInputStream(super.read()) {
							public int read(byte[] b, int off, int len) throws IOException {
								return super.read(b, off, Math.min(len, 64));
							}
						};
					}
				};
			}
		};
		// initACT with a path loads segment 0 in one call, so sprite 1 is back in segment 0.
		canvas.initACT("image/sprite.act", 0);
		assertEquals(0, s.getSegmentId());
	}

	@Test
	public void fadesRunOverTimeAndCallBackOnceAtTheirEnd() {
		launch();
		final int[] done = new int[2];
		canvas.setCompletionListener(new OnActionCompleted() {
			public void fadeInCompleted() {
				done[0]++;
			}

			public void fadeOutCompleted() {
				done[1]++;
			}
		});
		// Fade-out over 0.5 s: the cover's alpha is elapsed / 0.5, so 0.2 s gives 0.4.
		canvas.startAction(CCActionType.FadeOutToBlack, 0, 0.5f);
		canvas.actionUpdate(0.2f);
		assertTrue(canvas.isActionEnable());
		CCSpriteBatch.Draw cover = draws().get(0);
		assertEquals(0.4f, cover.alpha, 0.001f);
		// The cover stretches a 1x1 source over the whole 320x480 screen.
		assertDraw(cover, 0, 0, 320, 480, 0, 0, 1, 1);
		canvas.actionUpdate(0.3f);
		canvas.actionUpdate(0.3f);
		// 0.2 + 0.3 reaches the 0.5 s end; the extra 0.3 s update adds no second callback, so
		// fadeOutCompleted counts 1.
		assertFalse(canvas.isActionEnable());
		assertArrayEquals(new int[] { 0, 1 }, done);
		assertEquals(1, draws().get(0).alpha, 0);	// the black stays

		// Started with no duration, the fade-in below lasts the 0.25 s set here.
		canvas.setFadeSpeed(0.25f);
		canvas.startAction(CCActionType.FadeInFromBlack, 1);
		// The second argument of startAction reads back as the sync timer type.
		assertEquals(1, canvas.getActionSyncTimerType());
		canvas.actionUpdate(0.2f);
		// 0.2 s of 0.25 s leaves alpha 1 - 0.2 / 0.25 = 0.2.
		assertEquals(0.2f, draws().get(0).alpha, 0.001f);
		canvas.actionUpdate(0.1f);
		canvas.actionUpdate(0.1f);
		// 0.1 + 0.1 passes the 0.25 s end, so fadeInCompleted has run once.
		assertArrayEquals(new int[] { 1, 1 }, done);
		// A finished fade-in leaves no cover drawn.
		assertTrue(draws().isEmpty());
	}

	@Test
	public void hitBoxesMeetAtTheirEdges() {
		launch();
		canvas.getSprite(1000).setHitRangle(10, 20, 5, 15, 0, 0);	// at (100, 200): x 90..120, y 195..215
		canvas.getSprite(1001).setHitRangle(2, 2, 2, 2, 0, 0);
		// a tap with 2 px extents, as CCPUB tests the buttons
		assertTrue(canvas.collideRectonSprite(122, 217, 2, 2, 2, 2, 1000, 100, 200));
		// The tap at (122, 217) above spans x 120..124 and y 215..219, touching only the corner
		// (120, 215); here x 121..125 misses the right edge 120.
		assertFalse(canvas.collideRectonSprite(123, 200, 2, 2, 2, 2, 1000, 100, 200));
		// y 190..194 ends above the top edge 195.
		assertFalse(canvas.collideRectonSprite(100, 192, 2, 2, 2, 2, 1000, 100, 200));
		assertFalse(canvas.collideRectonSprite(100, 200, 2, 2, 2, 2, -1, 100, 200));
		// a rectangle by its edges
		assertTrue(canvas.collideRectonSprite(120, 215, 130, 230, 1000, 100, 200));
		// The rectangle above meets the box at its corner (120, 215); a left edge of 121 misses
		// it.
		assertFalse(canvas.collideRectonSprite(121, 180, 130, 230, 1000, 100, 200));
		// 1001 at (88, 193) reaches (90, 195)
		assertTrue(canvas.collideSpriteonSprite(1001, 88, 193, 1000, 100, 200));
		// At 87, sprite 1001's right extent ends at 89, one short of 90.
		assertFalse(canvas.collideSpriteonSprite(1001, 87, 193, 1000, 100, 200));
		assertFalse(canvas.collideSpriteonSprite(-1, 100, 200, 1000, 100, 200));
	}

	@Test
	public void textSlotsDrawInTheirDepthPass() {
		launch();
		// Slot 1 draws bg/levelb.png between the sprites written for passes 2 and 4.
		canvas.loadText("levelb.png", 1, 3);
		canvas.writeSprite(1000, 100, 200, 2);
		canvas.writeSprite(1000, 100, 200, 4);
		List<CCSpriteBatch.Draw> d = draws();
		assertEquals(3, d.size());
		assertEquals("bg/levelb.png", d.get(1).texture.getFile().path());
		// The scene image fills 320x480 from its full 320x480 source.
		assertDraw(d.get(1), 0, 0, 320, 480, 0, 0, 320, 480);
		// begin drops the queued sprites and closeText empties slot 1, so the frame draws nothing.
		canvas.begin();
		canvas.closeText(1);
		assertTrue(draws().isEmpty());

		// a blank 64x32 picture in slot 0, top left at (10, 20); then replaced by a 16x8 one at (30, 40)
		canvas.loadText(64, 32, 0, 5, 10, 20, CCPicture.Format.RGBA8888);
		// Top left (10, 20) maps to bottom y 480 - 20 - 32 = 428.
		assertDraw(draws().get(0), 10, 428, 64, 32, 0, 0, 64, 32);
		canvas.updateTexture(0, new CCPicture(16, 8, CCPicture.Format.RGBA8888), 30, 40);
		// The 16x8 picture at (30, 40) gives y 480 - 40 - 8 = 432.
		assertDraw(draws().get(0), 30, 432, 16, 8, 0, 0, 16, 8);
		canvas.closeTextAll();
		assertNull(canvas.getTextTexture(0));
	}

	@Test
	public void writeSpriteFormsQueueTheirData() {
		launch();
		CCSprite s = canvas.getSprite(1000);
		// Region edges 10..50 and 20..40 give 40x20.
		s.setRegion(10, 20, 50, 40);	// 40x20, origin (8, 4)
		s.setOrigin(8, 4);
		canvas.writeSprite(1000, 100, 200, 1);
		// flipped both ways the origin is (32, 16); turned 90, scaled 2
		canvas.writeSprite(1000, 100, 200, 1, 0.5f, 1f, 1f, 0.25f, 2f, 2f, 90f, true, true);
		// its own source rectangle (12, 14) 6x8, placed by the sprite's origin and height
		canvas.writeSprite(1000, 100, 200, 1, 12, 14, 6, 8, 1f, 1f, 1f, 1f, 1f, 1f, 0f, false, false);
		canvas.writeSprite(-1, 100, 200, 1);
		// its own origin (20, 10) instead of the sprite's
		canvas.writeSprite(1000, 100, 200, 1, 20, 10, 1f, 1f, 1f, 1f, 1f, 1f, 0f, false, false);
		canvas.writeSprite(-1, 100, 200, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 0f, false, false);
		List<CCSpriteBatch.Draw> d = draws();
		assertEquals(4, d.size());
		// Corner x is 100 - 8 = 92 and y is 480 - (200 - 4) - 20 = 264.
		assertDraw(d.get(0), 92, 264, 40, 20, 10, 20, 40, 20);
		assertEquals(0, d.get(0).rotation, 0);
		// The flipped origin (40 - 8, 20 - 4) = (32, 16) puts the corner at x 68 and y 480 - 184 -
		// 20 = 276; the size doubles to 80x40, but the corner is not scaled.
		assertDraw(d.get(1), 68, 276, 80, 40, 10, 20, 40, 20);
		// Rotation 90 is stored as 270; red and alpha pass through.
		assertArrayEquals(new float[] { 270, 0.5f, 0.25f }, new float[] { d.get(1).rotation, d.get(1).red,
				d.get(1).alpha }, 0);
		// Same corner as the first draw, with only the 6x8 source.
		assertDraw(d.get(2), 92, 264, 6, 8, 12, 14, 6, 8);
		// Origin (20, 10) gives x 100 - 20 = 80 and y 480 - 190 - 20 = 270.
		assertDraw(d.get(3), 80, 270, 40, 20, 10, 20, 40, 20);

		// a full queue takes no more, the four-corner forms included
		canvas.begin();
		for (int i = 0; i < 1024; i++)
			canvas.writeSprite(1000, 100, 200, 1);
		canvas.writeSprite(1000, 100, 200, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 0f, false, false);
		canvas.writeSprite(1000, 100, 200, 1, 8, 4, 0, 0, 0, 0, 0, 0, 0, 0, 1f, 1f, 1f, 1f, 1f, 1f, 0f, false, false);
		// The queue holds 1024 draws, and the two extra writes add none.
		assertEquals(1024, draws().size());
	}
}
