/*
 * Robolectric tests of the save module, with a bare activity as Gbd.app. They cover the defaults
 * on a first run, best and last scores per stage, progress kept apart per word, and a round trip
 * through SharedPreferences.
 */
package com.game.tmgamefruit.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.application.CCAndroidApplication;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CCSaveTest {

	@Before
	public void setUp() {
		// An activity that is built but not created is enough to reach SharedPreferences without
		// launching the game.
		Gbd.app = Robolectric.buildActivity(CCAndroidApplication.class).get();
		CCGlobal.g_SelWord = CCDEF.SEL_WORDA;
		CCSave.LoadData();
	}

	@Test
	public void firstRunOpensStageZeroWithSoundAndMusicOn() {
		assertEquals(0, CCSave.getPlayedStage());
		assertTrue(CCSave.g_SoundStatus && CCSave.g_MusicStatus);
		assertEquals(0, CCSave.g_RateFlag);
	}

	@Test
	public void passedStageKeepsBestAndOpensNextPerWord() {
		CCSave.UpDataInfo(0, 50000, 2);
		CCSave.UpDataInfo(0, 20000, 1);
		CCSave.UpDataInfo(1, 40000, 3);
		assertEquals(20000, CCSave.getLastScores(0));
		assertEquals(50000, CCSave.getBestScores(0));
		assertEquals(2, CCSave.getRating(0));
		// Stage 1 was passed, so stage 2 is open.
		assertEquals(2, CCSave.getPlayedStage());
		// replaying an early stage does not close later ones
		CCSave.UpDataInfo(0, 1, 1);
		assertEquals(2, CCSave.getPlayedStage());
		// word B has its own progress and stars
		CCGlobal.g_SelWord = CCDEF.SEL_WORDB;
		assertEquals(0, CCSave.getPlayedStage());
		CCSave.UpDataInfo(0, 10, 1);
		assertEquals(1, CCSave.getPlayedStage());
		assertEquals(1, CCSave.getWordBRatingNum());
		// Word A has 2 stars on stage 0 plus 3 on stage 1, which makes 5.
		assertEquals(5, CCSave.getWordARatingNum());
	}

	@Test
	public void savedDataIsReadBackByLoadData() {
		CCSave.UpDataInfo(3, 70000, 2);
		CCSave.g_SoundStatus = false;
		CCSave.UpDataRateFlag(1);

		// Empty the storage: LoadData must fall back to a first run, then bring the save back.
		SharedPreferences sp = Gbd.app.getSharedPreferences("CCSave", 0);
		// Copies every entry of the CCSave store before it is emptied, so the save can be written
		// back.
		Map<String, ?> saved = new HashMap<String, Object>(sp.getAll());
		sp.edit().clear().commit();
		CCSave.LoadData();
		assertEquals(0, CCSave.getBestScores(3));
		assertTrue(CCSave.g_SoundStatus);

		SharedPreferences.Editor e = sp.edit();
		for (Map.Entry<String, ?> x : saved.entrySet()) {
			// CCSave writes only booleans and ints, so each value is restored with the matching
			// put.
			if (x.getValue() instanceof Boolean)
				e.putBoolean(x.getKey(), (Boolean) x.getValue());
			else
				e.putInt(x.getKey(), (Integer) x.getValue());
		}
		e.commit();
		CCSave.LoadData();
		// One pass of stage 3 makes the last and best scores both 70000.
		assertEquals(70000, CCSave.getLastScores(3));
		assertEquals(70000, CCSave.getBestScores(3));
		assertEquals(2, CCSave.getRating(3));
		// Passing stage 3 opened stage 4.
		assertEquals(4, CCSave.getPlayedStage());
		assertEquals(false, CCSave.g_SoundStatus);
		assertEquals(1, CCSave.g_RateFlag);
	}
}
