/*
 * Plays stages through Start's touch and frame helpers and checks the game's static globals, the
 * jewel and cover maps, the save, and the sprites drawn in the last frame. Most tests reach a
 * running stage with play or playing, then replace the board with deal, which reruns Init and
 * writes chosen cells straight into MapsData and SCRMaps, then swap or drag cells and wait with
 * until. idle moves the system clock without running frames, which runs the stage timer out or
 * passes the rate prompt's 31 minutes. Each test starts with launch, which resets CCGlobal's
 * fields.
 */
package com.game.tmgamefruit;

import static com.game.tmgamefruit.Data.CCDEF.*;
import static com.game.tmgamefruit.Data.CCGlobal.*;
import static com.game.tmgamefruit.Maze.CCJewelsMAP.*;
import static com.game.tmgamefruit.Start.*;
import static org.junit.Assert.*;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.graphics.g2d.CCSpriteBatch;
import com.game.tmgamefruit.Data.CCSave;
import com.game.tmgamefruit.Data.CCWordAData;
import com.game.tmgamefruit.Function.CCTime;
import com.game.tmgamefruit.Maze.CCJewelsShow;
import com.game.tmgamefruit.Maze.CCScrMAP;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** Play, result, time over, pause, no more moves, rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	/** Menu Start, word A, the stage 1 row, past its help; stops at the level banner (state 3). */
	private static void play(long idleMs) {
		launch();
		frames(300);
		// The clock moves on before any menu tap; the rate test passes 31 minutes here.
		idle(idleMs);
		tap(160, 240);
		until(() -> g_CurMode == MODE_SELWORD && g_CurState == STATE_SCENE2, 300);
		tap(160, 175);
		until(() -> g_CurMode == MODE_LEVEL && g_CurState == STATE_SCENE2, 300);
		// The first level row at y 85 is stage 1, which shows its help first; the tap at 160,240
		// leaves the help.
		tap(160, 85);
		until(() -> g_CurMode == MODE_RUN, 300);
		frames(30);
		tap(160, 240);
		assertTrue(until(() -> g_CurState == STATE_LEVEL, 300));
	}

	private static void playing() {
		play(0);
		assertTrue(until(() -> g_CurState == STATE_RUNNING, 300));
		// One more frame so the batch holds a frame drawn while running.
		frame();
	}

	private static void idle(long ms) {
		// No frame runs here; the game sees the elapsed time at its next frame.
		ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
	}

	/**
	 * Start clears the batch before each drawn frame, so this counts draws of one sprite id in the
	 * last frame only.
	 */
	private static int count(int id) {
		int n = 0;
		for (CCSpriteBatch.Draw d : batch().mDraws)
			n += spriteOf(d) == id ? 1 : 0;
		return n;
	}

	/**
	 * The asserts expect score gains in this sum, such as the cascade's 3 × 10 + 3 × 20.
	 */
	private static int score() {
		return g_GameScore + g_CurScore;
	}

	private static void cell(int r, int c, int data) {
		// C_WAIT puts the cell at rest, and the centre positions place it on its cell with no fall
		// left to animate.
		MapsData[r][c] = data | C_WAIT;
		MapsPos_X[r][c] = getCell_CenterX(c);
		MapsPos_Y[r][c] = getCell_CenterY(r);
		CCJewelsShow.MakeShowJewels(r, c);
	}

	/**
	 * A still board laid out after the game's own Init: jewels 1+(r+c)%3 (no line and no move),
	 * every cover at layer, then the {row, col, data} cells.
	 */
	private static void deal(int layer, int[]... cells) {
		// Init first, so the game's own board state starts afresh before the cells are
		// overwritten.
		Init();
		for (int r = 0; r < MAP_R; r++)
			for (int c = 0; c < MAP_C; c++) {
				CCScrMAP.SCRMaps[r][c] = layer;
				// Along any row or column kinds repeat every third cell, e.g. row 0 reads 1 2 3 1
				// 2 3, so three equal kinds never line up.
				cell(r, c, 1 + (r + c) % 3);
			}
		for (int[] x : cells)
			cell(x[0], x[1], x[2]);
		// A fixed seed makes the jewels the game draws next repeat in every run.
		m_random.setSeed(1);
	}

	/**
	 * The first tap selects the jewel, the second picks the neighbour to swap with.
	 */
	private static void swap(int r1, int c1, int r2, int c2) {
		tap(getCell_CenterX(c1), getCell_CenterY(r1));
		tap(getCell_CenterX(c2), getCell_CenterY(r2));
	}

	/**
	 * The first column that holds a T_STAR cell, scanning rows from the top; -1 when none is on
	 * the board.
	 */
	private static int starCol() {
		for (int[] row : MapsData)
			for (int c = 0; c < MAP_C; c++)
				if ((row[c] & TYPE_BIT) == T_STAR)
					return c;
		return -1;
	}

	/** All cover open, so the star drops in; the cells below it clear and it falls to the bottom. */
	private static void passLevel() {
		// Three kind-7 cells near the bottom, on a board with every cover at 1; the wait then
		// needs the star on the board.
		deal(1, new int[] { 8, 4, 7 }, new int[] { 8, 5, 7 }, new int[] { 7, 6, 7 });
		assertTrue(until(() -> starCol() >= 0, 300));
		// Clearing each cell below row 0 in the star's column lets it fall to the bottom row.
		for (int r = 1; r < MAP_R; r++)
			setJewelsClear(r, starCol());
		assertTrue(until(() -> g_CurState == STATE_RESULT || g_CurState == STATE_RATE, 600));
	}

	/** Taps a button until it has acted. */
	private static boolean press(int x, int y, BooleanSupplier done) {
		// until checks first, then runs a frame; tap adds two more frames, so the button is tapped
		// again until done holds.
		return until(() -> {
			tap(x, y);
			return done.getAsBoolean();
		}, 60);
	}

	@Test
	public void stageBoardThenTheHintedSwapScores() {
		play(0);
		// Stage 1's cover map is row for row the first table of word A.
		for (int r = 0; r < MAP_R; r++)
			assertArrayEquals(CCWordAData.WordDataTBL[0][r], CCScrMAP.SCRMaps[r]);
		assertTrue(until(() -> count(491) == 1, 60));
		assertTrue(until(() -> g_CurState == STATE_RUNNING, 300));
		// Up to 900 frames for sprite 215 or 219; the swap then uses the m_Hint cells.
		assertTrue(until(() -> count(215) + count(219) > 0, 900));
		int s = score();
		swap(m_Hint_R1, m_Hint_C1, m_Hint_R2, m_Hint_C2);
		assertTrue(until(() -> score() > s, 60));
	}

	@Test
	public void linesMakeBombAndMagicCascadesCombo() {
		playing();
		// Row 8 reads 7 7 _ 7 with a 7 at (7,2): dragging it down makes four in a row, which
		// leaves a kind-7 bomb at (8,2) and clears (8,3).
		deal(2, new int[] { 8, 0, 7 }, new int[] { 8, 1, 7 }, new int[] { 8, 3, 7 }, new int[] { 7, 2, 7 });
		drag(getCell_CenterX(2), getCell_CenterY(7), getCell_CenterX(2), getCell_CenterY(8));
		assertTrue(until(() -> getCellAttr(P_BOMB | 7, 8, 2), 60));
		assertEquals(C_CLEAR, getCellCtrl(8, 3));
		// Five in a row leave a magic jewel at the swapped cell.
		deal(2, new int[] { 8, 0, 7 }, new int[] { 8, 1, 7 }, new int[] { 8, 3, 7 }, new int[] { 8, 4, 7 }, new int[] { 7, 2, 7 });
		swap(7, 2, 8, 2);
		assertTrue(until(() -> getCellType(8, 2) == T_MAGIC, 60));
		// Swapping the 7 from (8,3) into (8,2) makes row 8 cols 0-2 and col 2 rows 6-8 at once, an
		// L shape, which also leaves magic.
		deal(2, new int[] { 8, 0, 7 }, new int[] { 8, 1, 7 }, new int[] { 6, 2, 7 }, new int[] { 7, 2, 7 }, new int[] { 8, 3, 7 });
		swap(8, 3, 8, 2);
		assertTrue(until(() -> getCellType(8, 2) == T_MAGIC, 60));
		// no line: the pair swaps back
		deal(2);
		swap(8, 0, 8, 1);
		frames(40);
		// Row 8 of the plain board: (8+0)%3 is 2, kind 3, and (8+1)%3 is 0, kind 1, so both cells
		// are back as dealt.
		assertEquals(3, getCellType(8, 0));
		assertEquals(1, getCellType(8, 1));
		// a vertical line drops 6 beside 6 6: the second clear scores double
		deal(2, new int[] { 8, 0, 6 }, new int[] { 8, 1, 6 }, new int[] { 5, 2, 6 }, new int[] { 6, 2, 7 }, new int[] { 7, 2, 7 }, new int[] { 8, 3, 7 });
		int s = score();
		swap(8, 3, 8, 2);
		assertTrue(until(() -> getComboCount() == 2, 120));
		assertEquals(s + 3 * 10 + 3 * 20, score());
		// the selected jewel clears: a tap beside it selects there and swaps nothing
		deal(2);
		tap(getCell_CenterX(0), getCell_CenterY(8));
		// The selected jewel is cleared before the second tap, and (8,1) stays at C_WAIT, so no
		// swap started.
		setJewelsClear(8, 0);
		tap(getCell_CenterX(1), getCell_CenterY(8));
		assertEquals(C_WAIT, getCellCtrl(8, 1));
	}

	@Test
	public void propsClearAroundAndFreeLockIceAndCover() {
		playing();
		// the line 7 7 7 sets off the bomb, whose blast sets off a column line, whose clear sets off a row line
		deal(2, new int[] { 8, 0, 7 }, new int[] { 8, 1, 7 | P_BOMB }, new int[] { 7, 2, 7 | P_TIME },
				new int[] { 7, 0, 2 | P_BLITZ_V }, new int[] { 0, 0, 1 | P_BLITZ_H });
		// Cover 3 at (8,0), a lock at (1,5) and ice at (6,2); InitScrAttr runs after these edits
		// to the cover map.
		CCScrMAP.SCRMaps[8][0] = 3;
		CCScrMAP.SCRMaps[1][5] |= CCScrMAP.M_LOCK;
		CCScrMAP.SCRMaps[6][2] |= CCScrMAP.M_ICE;
		CCScrMAP.InitScrAttr();
		// A minute of clock first, so the time bar is below full and the time prop can raise it.
		idle(60000);
		frame();
		float time = CCTime.getTimeLastPercent();
		swap(7, 2, 8, 2);
		assertTrue(until(() -> getCellCtrl(8, 1) == C_CLEAR, 60));
		// (7,2) clears in the line, (3,0) by the column line in col 0, (0,6) by the row line in
		// row 0; (6,1) is outside all of them.
		for (int[] x : new int[][] { { 7, 2 }, { 3, 0 }, { 0, 6 } })
			assertEquals(C_CLEAR, getCellCtrl(x[0], x[1]));
		assertEquals(C_WAIT, getCellCtrl(6, 1));
		// Each blast takes one cover layer: (8,0) from 3 to 2, (8,1) from 2 to 1.
		assertEquals(2, CCScrMAP.SCRMaps[8][0]);
		assertEquals(1, CCScrMAP.SCRMaps[8][1]);
		frames(40);
		assertFalse(CCScrMAP.IsScrLock(1, 5) || CCScrMAP.IsScrIce(6, 2));
		// The time prop adds more than 5 points to the time left.
		assertTrue(CCTime.getTimeLastPercent() > time + 0.05f);
	}

	@Test
	public void passedLevelCountsStarsSavesAndGoesNext() {
		playing();
		passLevel();
		assertEquals(STATE_RESULT, g_CurState);
		// last adds the time left × 100000, stars is last / 35000 held to 1..3: score 10000 with
		// 60% left gives 70000, so 2 stars.
		int last = g_GameScore + (int) (CCTime.getTimeLastPercent() * 100000), stars = Math.max(1, Math.min(3, last / 35000));
		assertEquals(last, CCSave.getLastScores(0));
		assertEquals(last, CCSave.getBestScores(0));
		assertEquals(stars, CCSave.getRating(0));
		assertEquals(1, CCSave.getPlayedStage());
		// Stars are drawn as sprite 407, one per earned star, next to one sprite 403.
		assertTrue(until(() -> count(407) == stars && count(403) == 1, 900));
		// Next at 160,375 starts the next level's banner with stage index 1.
		assertTrue(press(160, 375, () -> g_CurState == STATE_LEVEL));
		assertEquals(1, g_GameStage);
	}

	@Test
	public void nextAfterTheLastStageGoesToTheLevels() {
		playing();
		// Index 99 is stage 100, the last row of the level list.
		g_GameStage = 99;
		passLevel();
		assertTrue(until(() -> count(403) == 1, 900));
		// After the last stage Next sets g_NexMode 9 and the level list follows.
		assertTrue(press(160, 375, () -> g_NexMode == 9));
		assertTrue(until(() -> g_CurMode == MODE_LEVEL, 120));
	}

	@Test
	public void timeOverOffersReplayAndMenu() {
		playing();
		// 340 s runs the timer out; the board is left all zero.
		idle(340000);
		assertTrue(until(() -> g_CurState == STATE_OVER, 200));
		assertTrue(Arrays.stream(MapsData).flatMapToInt(Arrays::stream).allMatch(v -> v == 0));
		// Replay at 160,235 restarts the stage with score 0, then Menu at 160,302 leads to the
		// level list.
		assertTrue(press(160, 235, () -> g_CurState == STATE_LEVEL));
		assertEquals(0, score());
		assertTrue(until(() -> g_CurState == STATE_RUNNING, 300));
		idle(340000);
		assertTrue(until(() -> g_CurState == STATE_OVER, 200));
		press(160, 302, () -> g_NexMode == 9);
		assertTrue(until(() -> g_CurMode == MODE_LEVEL, 120));
	}

	@Test
	public void pauseMenuAndTheAppsOwnPause() {
		playing();
		// The pause button at 294,16 pauses; back then leaves the pause, and back again pauses,
		// drawing sprite 12.
		assertTrue(press(294, 16, () -> g_CurState == STATE_PAUSE));
		back();
		assertTrue(until(() -> g_CurState == STATE_RUNNING, 60));
		back();
		assertTrue(until(() -> g_CurState == STATE_PAUSE && count(12) == 1, 60));
		assertTrue(press(160, 375, () -> !Gbd.audio.getSoundEnable()));
		assertTrue(press(240, 375, () -> !Gbd.audio.getMusicEnable()));
		// A deep copy, so the board can be compared after help.
		int[][] board = Arrays.stream(MapsData).map(int[]::clone).toArray(int[][]::new);
		tap(80, 375);
		assertTrue(until(() -> g_CurMode == MODE_HELP, 120));
		frames(30);
		tap(160, 240);
		// Help from pause returns in MODE_RUN_RESUM, still paused, with the board unchanged.
		assertTrue(until(() -> g_CurMode == MODE_RUN_RESUM, 120));
		assertEquals(STATE_PAUSE, g_CurState);
		assertArrayEquals(board, MapsData);
		assertTrue(press(160, 180, () -> g_CurState == STATE_RUNNING));
		float time = CCTime.getTimeLastPercent();
		// The app's own pause holds the stage timer: after a minute of clock the time left moves
		// by under 1 point and the game stays paused.
		pause();
		idle(60000);
		resume();
		frames(60);
		assertEquals(STATE_PAUSE, g_CurState);
		assertEquals(time, CCTime.getTimeLastPercent(), 0.01f);
		// Replay at 160,245 restarts at the level banner; Menu at 160,310 goes to the level list.
		assertTrue(press(160, 245, () -> g_CurState == STATE_LEVEL));
		assertTrue(until(() -> g_CurState == STATE_RUNNING, 300));
		assertTrue(press(294, 16, () -> g_CurState == STATE_PAUSE));
		press(160, 310, () -> g_NexMode == 9);
		assertTrue(until(() -> g_CurMode == MODE_LEVEL, 120));
	}

	@Test
	public void noMoreMovesDealsAgain() {
		playing();
		// The plain board has no move, so the game shows sprite 449, and the wait then needs
		// g_PreState 2 and the running state back.
		deal(2);
		assertTrue(until(() -> count(449) == 1, 400));
		assertTrue(until(() -> g_PreState == 2 && g_CurState == STATE_RUNNING, 600));
		assertTrue(Arrays.stream(MapsData).flatMapToInt(Arrays::stream).allMatch(v -> v == 0));
	}

	@Test
	public void ratePromptAfterThirtyMinutesOnAPassedLevel() {
		// 31 minutes before the first tap, past the 30 the prompt waits for.
		play(31 * 60000);
		assertTrue(until(() -> g_CurState == STATE_RUNNING, 300));
		passLevel();
		// A passed level now shows the rate prompt first and stores the rate flag as 1; the button
		// at 220,302 goes on to the result.
		assertEquals(STATE_RATE, g_CurState);
		assertEquals(1, CCSave.g_RateFlag);
		assertTrue(until(() -> count(503) == 1, 5));
		assertTrue(press(220, 302, () -> g_CurState == STATE_RESULT));
	}
}
