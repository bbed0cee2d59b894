/*
 * Checks that each digit lookup table gives, for digit d, the sprite id at the table's base plus
 * d, so numbers are drawn from consecutive sprites.
 */
package com.game.tmgamefruit.Data;

import static org.junit.Assert.assertEquals;

import com.game.tmgamefruit.Sprite;

import org.junit.Test;

public class CCTBLTest {

	@Test
	public void digitTablesGiveTheSpriteOfEachDigit() {
		for (int d = 0; d < 10; d++) {
			// Six tables are checked only for digits 0 to 9, and CurScoreTBL and LevelANumTBL
			// share the INFO03_ACT base.
			assertEquals(Sprite.SCORE00_ACT + d, CCTBL.ClrScoreTBL[d]);
			assertEquals(Sprite.LEVEL01_ACT + d, CCTBL.LevelBNumTBL[d]);
			assertEquals(Sprite.COMBO03_ACT + d, CCTBL.ComboNumATBL[d]);
			assertEquals(Sprite.INFO03_ACT + d, CCTBL.CurScoreTBL[d]);
			assertEquals(Sprite.INFO03_ACT + d, CCTBL.LevelANumTBL[d]);
			assertEquals(Sprite.INFO0D_ACT + d, CCTBL.BestScoreTBL[d]);
		}
		// hex digits, then the minus sign at 16
		for (int d = 0; d <= 16; d++)
			assertEquals(Sprite.NUM_T00_ACT + d, CCTBL.TESTNUMTBL[d]);
	}
}
