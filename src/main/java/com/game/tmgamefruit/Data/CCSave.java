package com.game.tmgamefruit.Data;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalretec.gbd.Gbd;

/**
 * Save data in the app's own SharedPreferences: for each word (g_SelWord 1 is word A, any other
 * value word B) the last open stage and per stage the last score, best score and stars, plus the
 * sound and music switches and the rate flag.
 */
public class CCSave {

	private static final String SAVE_NAME = "CCSave";
	private static final int WORD_MAX = 2;
	/**
	 * Each word has one slot per stage; a Stage outside 0..STAGE_MAX-1 throws on access.
	 */
	private static final int STAGE_MAX = CCDEF.LEVELMAX;

	public static boolean g_SoundStatus = true;
	public static boolean g_MusicStatus = true;
	public static int g_RateFlag = 0;

	// The last open stage; it and every stage before it can be played.
	private static int[] m_PlayedStage = new int[WORD_MAX];
	private static int[][] m_LastScores = new int[WORD_MAX][STAGE_MAX];
	private static int[][] m_BestScores = new int[WORD_MAX][STAGE_MAX];
	private static int[][] m_Rating = new int[WORD_MAX][STAGE_MAX];

	private static SharedPreferences getPreferences() {
		// Every call opens the same private file, so LoadData and UpdataData read and write one
		// store.
		return Gbd.app.getSharedPreferences(SAVE_NAME, Context.MODE_PRIVATE);
	}

	// As in CCRun and CCScrMAP, any value other than SEL_WORDA means word B.
	private static int getWord() {
		return (CCGlobal.g_SelWord == CCDEF.SEL_WORDA) ? 0 : 1;
	}

	/**
	 * With no save yet, only stage 0 is open and sound and music are on.
	 */
	public static void LoadData() {
		SharedPreferences sp = getPreferences();

		g_SoundStatus = sp.getBoolean("Sound", true);
		g_MusicStatus = sp.getBoolean("Music", true);
		g_RateFlag = sp.getInt("Rate", 0);

		for (int w = 0; w < WORD_MAX; w++) {
			// Keys carry the word and stage, e.g. Best1_3 is word B, stage 3; a missing key reads
			// as 0.
			m_PlayedStage[w] = sp.getInt("Played" + w, 0);
			for (int i = 0; i < STAGE_MAX; i++) {
				m_LastScores[w][i] = sp.getInt("Last" + w + "_" + i, 0);
				m_BestScores[w][i] = sp.getInt("Best" + w + "_" + i, 0);
				m_Rating[w][i] = sp.getInt("Rating" + w + "_" + i, 0);
			}
		}
	}

	public static void UpdataData() {
		SharedPreferences.Editor editor = getPreferences().edit();

		editor.putBoolean("Sound", g_SoundStatus);
		editor.putBoolean("Music", g_MusicStatus);
		editor.putInt("Rate", g_RateFlag);

		for (int w = 0; w < WORD_MAX; w++) {
			editor.putInt("Played" + w, m_PlayedStage[w]);
			for (int i = 0; i < STAGE_MAX; i++) {
				editor.putInt("Last" + w + "_" + i, m_LastScores[w][i]);
				editor.putInt("Best" + w + "_" + i, m_BestScores[w][i]);
				editor.putInt("Rating" + w + "_" + i, m_Rating[w][i]);
			}
		}
		// commit writes before it returns, so the save is complete when this method ends.
		editor.commit();
	}

	/**
	 * A passed stage: stores the last score, keeps the best score and the most stars, opens the
	 * next stage and saves.
	 */
	public static void UpDataInfo(int Stage, int Score, int Rating) {
		int w = getWord();

		m_LastScores[w][Stage] = Score;
		// Best score and stars only rise, while the last score always takes the new value.
		if (Score > m_BestScores[w][Stage])
			m_BestScores[w][Stage] = Score;
		if (Rating > m_Rating[w][Stage])
			m_Rating[w][Stage] = Rating;
		// The open stage only rises, so replaying an earlier stage never closes later ones;
		// passing the last stage sets it to STAGE_MAX.
		if (Stage + 1 > m_PlayedStage[w])
			m_PlayedStage[w] = Stage + 1;

		// Writes the whole save, not only this stage.
		UpdataData();
	}

	public static void UpDataRateFlag(int Flag) {
		g_RateFlag = Flag;
		UpdataData();
	}

	public static int getPlayedStage() {
		return m_PlayedStage[getWord()];
	}

	public static int getLastScores(int Stage) {
		return m_LastScores[getWord()][Stage];
	}

	public static int getBestScores(int Stage) {
		return m_BestScores[getWord()][Stage];
	}

	public static int getRating(int Stage) {
		return m_Rating[getWord()][Stage];
	}

	public static int getWordARatingNum() {
		return getRatingNum(0);
	}

	public static int getWordBRatingNum() {
		return getRatingNum(1);
	}

	private static int getRatingNum(int Word) {
		int Num = 0;
		for (int i = 0; i < STAGE_MAX; i++)
			Num += m_Rating[Word][i];
		// Total stars of one word, e.g. stars 2 and 3 on two stages give 5.
		return Num;
	}
}
