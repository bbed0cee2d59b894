package com.game.tmgamefruit.Data;

/**
 * Sprite tables for numbers and bars, taken from the groups in Sprite.java.
 * A digit table holds the sprite of digit d at index d (CCPUB.ShowNum).
 * A bar table holds {sprite, width} pairs, widest first, and ends with 0xffff (CCPUB.ShowBar_H).
 */
public class CCTBL {

	// INFO03..INFO0C: the info bar's stage number and score
	public static final int[] LevelANumTBL = { 259, 260, 261, 262, 263, 264, 265, 266, 267, 268 };
	/**
	 * The same ten sprites as LevelANumTBL, so the stage number and the score share one digit set.
	 */
	public static final int[] CurScoreTBL = { 259, 260, 261, 262, 263, 264, 265, 266, 267, 268 };
	// INFO0D..INFO16: the smaller best score digits
	public static final int[] BestScoreTBL = { 269, 270, 271, 272, 273, 274, 275, 276, 277, 278 };
	// SCORE00..SCORE09: the score that rises from a clear
	public static final int[] ClrScoreTBL = { 388, 389, 390, 391, 392, 393, 394, 395, 396, 397 };
	// COMBO03..COMBO0C, after the three label sprites
	public static final int[] ComboNumATBL = { 471, 472, 473, 474, 475, 476, 477, 478, 479, 480 };
	// LEVEL01..LEVEL0A, after the level banner LEVEL00
	public static final int[] LevelBNumTBL = { 492, 493, 494, 495, 496, 497, 498, 499, 500, 501 };
	// NUM_T00..NUM_T10: hex digits 0..F, then the minus sign at 16
	public static final int[] TESTNUMTBL = { 235, 236, 237, 238, 239, 240, 241, 242, 243, 244,
			245, 246, 247, 248, 249, 250, 251 };

	// TIMEBAR02..TIMEBAR09: left cap, widths 8 down to 1
	public static final int[][] BARLEFT_ACTTBL = { { 292, 8 }, { 293, 7 }, { 294, 6 }, { 295, 5 },
			{ 296, 4 }, { 297, 3 }, { 298, 2 }, { 299, 1 }, { 0xffff, 0 } };
	// TIMEBAR0A..TIMEBAR10: middle, widths 64 down to 1
	public static final int[][] BARMID_ACTTBL = { { 300, 64 }, { 301, 32 }, { 302, 16 }, { 303, 8 },
			{ 304, 4 }, { 305, 2 }, { 306, 1 }, { 0xffff, 0 } };
	// TIMEBAR11..TIMEBAR18: right cap, widths 8 down to 1
	public static final int[][] BARRIGHT_ACTTBL = { { 307, 8 }, { 308, 7 }, { 309, 6 }, { 310, 5 },
			{ 311, 4 }, { 312, 3 }, { 313, 2 }, { 314, 1 }, { 0xffff, 0 } };
}
