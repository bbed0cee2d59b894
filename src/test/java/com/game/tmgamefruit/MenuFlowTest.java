/*
 * Drives the game from launch through the logo, menu, help, word and level lists, sound switches
 * and exit dialog, using Start's launch, tap, drag, back and frame helpers. Each check waits with
 * until for game globals in CCGlobal and CCSave, the image in text-texture slot 0, or sprite
 * tokens in look(). out captures the activity lines Start prints while a step runs, so intents
 * such as market links can be checked. Pool replaces SoundPool's load and play to record, in
 * static lists cleared by its test, which sounds the game loads and plays.
 */
package com.game.tmgamefruit;

import static com.game.tmgamefruit.Data.CCDEF.*;
import static com.game.tmgamefruit.Start.*;
import static org.junit.Assert.*;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.widget.Toast;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.graphics.g2d.CCSpriteManager;
import com.dalretec.gbd.graphics.texture.CCTexture;
import com.game.tmgamefruit.Data.CCGlobal;
import com.game.tmgamefruit.Data.CCSave;
import com.game.tmgamefruit.pdg.TmGame;
import com.game.tmgamefruit.pdg.tgPdn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

/** Launch, menu, help, word and level select, audio, exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MenuFlowTest {
	/**
	 * Null when slot 0 holds no texture or no file; the tests compare this path with scene images
	 * such as bg/menu.png.
	 */
	static String img() {
		CCTexture t = Gbd.canvas.getTextTexture(0);
		return t == null || t.getFile() == null ? null : t.getFile().path();
	}

	/**
	 * look() writes each sprite as " id@x,y", so the leading space in every pattern keeps "
	 * 0@160,240" from matching " 10@160,240".
	 */
	static boolean sees(String s) {
		return look().contains(s);
	}

	/**
	 * 400 frames of 16 ms is about 6.4 s, room for the logo's three seconds; sprite 0 at 160,240
	 * marks the menu as drawn.
	 */
	static void toMenu() {
		launch();
		assertTrue(until(() -> sees(" 0@160,240"), 400));
	}

	/**
	 * Waits for the mode and for STATE_SCENE2 together, so the next tap reaches the scene in that
	 * state.
	 */
	static void settle(int mode) {
		assertTrue(until(() -> CCGlobal.g_CurMode == mode && CCGlobal.g_CurState == STATE_SCENE2, 200));
	}

	/** What Start prints while r runs (it prints each activity started). */
	static String out(Runnable r) {
		// The old stream is put back in the finally block even if r throws, so later output still
		// reaches the console.
		PrintStream old = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true));
		try {
			r.run();
		} finally {
			System.setOut(old);
		}
		return b.toString();
	}

	@Test
	public void logoForThreeSecondsThenMenuWithSpritesAndMusic() {
		// With the table cleared first, the textures checked below must come from this launch.
		CCSpriteManager.mSprite = null;
		launch();
		assertEquals("bg/logo.png", img());
		// 180 frames of 16 ms are 2.88 s, just under three seconds, so the logo must still show.
		frames(180);
		assertEquals("bg/logo.png", img());
		assertNotNull(CCSpriteManager.mSprite[0].getTexture());
		assertNotNull(CCSpriteManager.mSprite[525].getTexture());
		assertTrue(until(() -> "bg/menu.png".equals(img()), 60));
		// A music position that grows over 30 frames means the menu music plays.
		int pos = Gbd.audio.getMusicPosition(0);
		frames(30);
		assertTrue(Gbd.audio.getMusicPosition(0) > pos);
	}

	@Test
	public void menuButtons() {
		toMenu();
		// out() catches Start's "activity: ACTION data" line for the intent the button starts.
		assertTrue(out(() -> { tap(160, 305); frames(30); }).contains("VIEW market://search?q=pub:Sample+Studio"));
		assertTrue(out(() -> { tap(160, 370); frames(30); }).contains("VIEW market://details?id="));
		// Clearing the flag in memory and reloading shows the rate button stored 1.
		CCSave.g_RateFlag = 0;
		CCSave.LoadData();
		assertEquals(1, CCSave.g_RateFlag);

		// The music switch turns off both the engine's music and the saved status, and shows
		// sprite 8 on the button.
		tap(290, 352);
		frames(30);
		assertFalse(Gbd.audio.getMusicEnable() || CCSave.g_MusicStatus);
		assertTrue(sees(" 8@290,352"));
		tap(290, 352);
		frames(30);
		// After the second tap the position is read again, so only playback that resumed can pass.
		int pos = Gbd.audio.getMusicPosition(0);
		frames(10);
		assertTrue(CCSave.g_MusicStatus && Gbd.audio.getMusicPosition(0) > pos);
		tap(290, 402);
		frames(30);
		assertFalse(Gbd.audio.getSoundEnable() || CCSave.g_SoundStatus);
		assertTrue(sees(" 9@290,402"));

		tap(160, 240);
		settle(MODE_SELWORD);
		assertEquals("bg/levela.png", img());
	}

	@Test
	public void helpFromMenuLeavesOnTap() {
		toMenu();
		tap(30, 402);
		assertTrue(until(() -> "bg/help.png".equals(img()), 100));
		frames(20);
		tap(200, 200);
		assertTrue(until(() -> "bg/menu.png".equals(img()), 100));
	}

	@Test
	public void wordBOpensAt180StarsOfWordA() {
		toMenu();
		tap(160, 240);
		settle(MODE_SELWORD);
		// Word B at 160,335 is locked now: the tap keeps SCENE2, draws lock sprite 524 and shows
		// the toast.
		assertTrue(sees(" 510@194,195 510@182,195 510@170,195"));	// 0 stars of word A
		tap(160, 335);
		frames(40);
		assertEquals(STATE_SCENE2, CCGlobal.g_CurState);
		assertTrue(sees(" 524@100,335"));
		assertEquals("Word \"S1\" need 180 starts!", ShadowToast.getTextOfLatestToast());

		// 60 levels at 3 stars give 60 × 3 = 180 stars, the count word B asks for; word A is
		// selected only while saving.
		CCGlobal.g_SelWord = SEL_WORDA;
		for (int i = 0; i < 60; i++)
			CCSave.UpDataInfo(i, 100, 3);
		CCGlobal.g_SelWord = SEL_WORD;
		// After the reset no toast may appear, showing the lock is gone before any tap.
		ShadowToast.reset();
		frames(10);
		assertEquals(0, ShadowToast.shownToastCount());
		assertTrue(sees(" 510@194,195 518@182,195 511@170,195"));	// 180
		assertFalse(sees(" 524@"));
		tap(160, 335);
		settle(MODE_LEVEL);
		// Word B is selection 2.
		assertEquals(2, CCGlobal.g_SelWord);
		front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));	// a release alone
		// The list must still be in SCENE2, so the release without a press did not leave it.
		frames(40);
		assertEquals(STATE_SCENE2, CCGlobal.g_CurState);

		// Each back goes one list up: levels to words, words to menu.
		back();
		settle(MODE_SELWORD);
		back();
		assertTrue(until(() -> "bg/menu.png".equals(img()), 100));
	}

	@Test
	public void levelRowsFromSaveScrollAndPlay() {
		toMenu();
		CCGlobal.g_SelWord = SEL_WORDA;
		// Two results for level 0: 5678 with 2 stars, then 1234 with 1 star; the row keeps the
		// last score, the best score and the best rating.
		CCSave.UpDataInfo(0, 5678, 2);
		CCSave.UpDataInfo(0, 1234, 1);
		tap(160, 240);
		settle(MODE_SELWORD);
		tap(160, 175);
		settle(MODE_LEVEL);
		// row 1: last 1234, best 5678, two of three stars; row 2 open, row 3 locked
		assertTrue(sees(" 17@6,85 19@31,112 24@31,110 33@98,101 27@116,122 26@104,122 25@92,122 24@80,122 34@200,101"
				+ " 31@218,122 30@206,122 29@194,122 28@182,122 35@256,113 35@274,113 36@292,113 18@6,143 19@31,170"));
		// The third row shows sprites 20 and 37; a tap on it keeps the list in SCENE2.
		assertTrue(sees(" 17@6,201 20@31,228 37@31,226"));
		tap(160, 228);
		frames(40);
		assertEquals(STATE_SCENE2, CCGlobal.g_CurState);

		// A drag up by 100 px moves the first row off its place at y 85.
		drag(160, 300, 160, 200);
		frames(60);
		assertFalse(sees(" 17@6,85 "));
		// 20 long drags up reach the list's end; dragging down as far brings the first row back.
		for (int i = 0; i < 20; i++)
			drag(160, 400, 160, 100);
		frames(60);
		assertTrue(sees(" 18@6,413 "));	// the last row, level 100
		for (int i = 0; i < 20; i++)
			drag(160, 100, 160, 400);
		frames(60);
		assertTrue(sees(" 17@6,85 "));

		// stage 1 shows help first; from help the game starts
		tap(160, 112);
		// Stage 1 is index 0 in g_GameStage.
		assertTrue(until(() -> "bg/help.png".equals(img()), 100));
		assertEquals(0, CCGlobal.g_GameStage);
		frames(20);
		tap(160, 240);
		assertTrue(until(() -> CCGlobal.g_CurState == STATE_RUNNING, 600));
		assertEquals("bg/scene_a1.jpg", img());

		// help from the paused game goes back to it
		back();
		// Back during play pauses; help opened from pause returns to the game image with the state
		// still paused.
		assertTrue(until(() -> CCGlobal.g_CurState == STATE_PAUSE, 60));
		tap(80, 375);
		assertTrue(until(() -> "bg/help.png".equals(img()), 100));
		frames(20);
		back();
		assertTrue(until(() -> "bg/scene_a1.jpg".equals(img()), 100));
		assertEquals(STATE_PAUSE, CCGlobal.g_CurState);
	}

	/**
	 * load returns the load count, so sound id n is the n-th loaded file and its asset offset is
	 * at index n - 1; _play logs the id and returns stream 1.
	 */
	@Implements(SoundPool.class)
	public static class Pool extends ShadowSoundPool {
		static List<Long> loads = new ArrayList<Long>();
		static List<Integer> plays = new ArrayList<Integer>();

		@Implementation
		protected int load(AssetFileDescriptor afd, int priority) {
			loads.add(afd.getStartOffset());
			return loads.size();
		}

		@Implementation
		protected int _play(int soundId, float left, float right, int priority, int loop, float rate, int id) {
			plays.add(soundId);
			return 1;
		}
	}

	@Test
	@Config(shadows = Pool.class)
	public void soundsFromSegmentOneWithSwitchAndMusicFollowsPause() throws Exception {
		Pool.loads.clear();
		Pool.plays.clear();
		toMenu();
		// All 19 sounds are loaded by the time the menu shows.
		assertEquals(19, Pool.loads.size());
		AssetFileDescriptor fd = Gbd.app.getAssets().openFd("audio/sfx_click.ogg");
		// The click is found by its start offset in the assets, so its id is 1 plus that offset's
		// index; 0 would mean it was never loaded.
		int click = 1 + Pool.loads.indexOf(fd.getStartOffset());
		fd.close();
		assertTrue(click > 0);
		tap(160, 305);
		// The click plays during the tap itself, before the 30 frames run.
		assertEquals(click, (int) Pool.plays.get(Pool.plays.size() - 1));
		frames(30);
		tap(290, 402);	// sound off
		frames(30);
		// With sound off the play count stays at n after the same tap.
		int n = Pool.plays.size();
		tap(160, 305);
		frames(30);
		assertEquals(n, Pool.plays.size());

		// The app's pause stops the music position; after resume it grows again.
		pause();
		int pos = Gbd.audio.getMusicPosition(0);
		frames(30);
		assertEquals(pos, Gbd.audio.getMusicPosition(0));
		resume();
		frames(30);
		assertTrue(Gbd.audio.getMusicPosition(0) > pos);
	}

	@Test
	public void backOnMenuShowsExitDialog() {
		toMenu();
		// Back on the menu starts tgPdn, which Start brings in front of main.
		back();
		assertTrue(front() instanceof tgPdn);
		assertTrue(press("Resume"));
		assertSame(mMain.get(), front());
		back();
		// More starts a market search intent; Resume then closes the dialog without finishing
		// main.
		assertTrue(out(() -> press("More")).contains("VIEW market://search"));
		press("Resume");
		assertFalse(mMain.get().isFinishing());
	}

	@Test
	public void menusOwnBackSavesAndExits() {
		toMenu();
		tap(290, 352);	// music off, not saved yet
		frames(30);
		// The key goes straight to the renderer's handler, not through the activity, so the game's
		// own back saves the music switch and finishes main.
		CCGameRenderer.cMain.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(mMain.get().isFinishing());
		CCSave.g_MusicStatus = true;
		CCSave.LoadData();
		assertFalse(CCSave.g_MusicStatus);
	}

	@Test
	@Config(qualifiers = "w320dp-h534dp")
	public void tallScreenStartsWithAds() throws Exception {
		tgPdn.webV1 = null;
		toMenu();
		assertEquals(534, Gbd.graphics.getAppHeight());
		assertNotNull(tgPdn.webV1);
		// the page's two ad ids, split at the pipe
		Object handler = Shadows.shadowOf(tgPdn.webV1).getJavascriptInterface("handler");
		Method show = handler.getClass().getMethod("show", String.class);
		show.setAccessible(true);
		show.invoke(handler, "id1|id2");
		assertEquals("id1 id2", TmGame.a1 + " " + TmGame.a2);
		// a1 and a2 are static, so they are emptied for later tests.
		TmGame.a1 = TmGame.a2 = "";
	}
}
