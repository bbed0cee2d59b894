/*
 * Robolectric test of one map layer after a full launch. It covers cells addressed by column and
 * row or by pixel, and what the canvas draws for the layer's terrain and for a map sprite.
 */
package com.dalretec.gbd.graphics.tile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.graphics.g2d.CCCanvas;
import com.dalretec.gbd.graphics.g2d.CCSprite;
import com.dalretec.gbd.graphics.g2d.CCSpriteBatch;
import com.dalretec.gbd.graphics.g2d.CCSpriteManager;
import com.game.tmgamefruit.Start;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CCMapManagerTest {
	// 32x16 region at (10, 20), origin (8, 4); an id past the game's sprites
	private static final int TERRAIN = 1000;

	/**
	 * Renders one frame and keeps only the draws of TERRAIN, so the game's own sprites do not
	 * count.
	 */
	private List<CCSpriteBatch.Draw> draws(CCCanvas canvas) {
		canvas.getSpriteBatch().mDraws.clear();
		canvas.onDraw();
		List<CCSpriteBatch.Draw> list = new ArrayList<CCSpriteBatch.Draw>();
		for (CCSpriteBatch.Draw d : canvas.getSpriteBatch().mDraws)
			if (Start.spriteOf(d) == TERRAIN)
				list.add(d);
		return list;
	}

	@Test
	public void cellsByCellAndByPixel() {
		Start.launch();
		CCCanvas canvas = Gbd.canvas;
		CCSprite s = CCSpriteManager.mSprite[TERRAIN];
		s.setOrigin(8, 4);
		s.setRegion(10, 20, 42, 36);
		canvas.initMap(1, 2);
		canvas.initMap(1, 4, 3, 32, 16, 0, 0, new int[] { TERRAIN });	// layer 1: 4 columns, 3 rows
		canvas.updateMapCoord(1, 100, 50);
		// The cell at column 2, row 1 takes terrain index 0, the only entry of the terrain list.
		canvas.setTerrain(1, 2, 1, 0);
		canvas.setAttr(1, 2, 1, 7);
		assertEquals(7, canvas.getAttr(1, 2, 1));
		// Map data is indexed [row][column].
		assertEquals(0, canvas.getMapData(0, 1)[1][2].mTerrainIdx);
		// Column 4 lies outside the four columns, so the attribute read gives -1.
		assertEquals(-1, canvas.getAttr(1, 4, 0));

		// cell (2, 1) is centred at (116, 74); just past its right corner (132, 74) lies cell (3, 0)
		assertArrayEquals(new int[] { 2, 1 }, canvas.getCellAndRow(1, 126, 75));
		assertArrayEquals(new int[] { 3, 0 }, canvas.getCellAndRow(1, 133, 74));
		canvas.updateAttr(1, 126, 75, 9);
		assertEquals(9, canvas.getAttr(1, 2, 1));

		// terrain at depth pass 0, then the map sprite written for pass 2 with layer 1
		int height = Gbd.graphics.getAppHeight();
		canvas.begin();
		canvas.writeMapSprite(TERRAIN, 60, 70, 2, 1);
		List<CCSpriteBatch.Draw> list = draws(canvas);
		assertEquals(2, list.size());
		// Terrain cell: centre x 116 minus origin 8 gives 108, and y is height - (74 - 4) - 16 =
		// height - 86.
		assertEquals(108, list.get(0).x, 0);
		assertEquals(height - 86, list.get(0).y, 0);
		// Map sprite at (60, 70): 60 - 8 = 52 and height - (70 - 4) - 16; the map coordinate (100,
		// 50) is not added.
		assertEquals(52, list.get(1).x, 0);
		assertEquals(height - 82, list.get(1).y, 0);

		canvas.setTerrainVisible(1, false);
		list = draws(canvas);
		assertEquals(1, list.size());
		assertEquals(52, list.get(0).x, 0);
	}
}
