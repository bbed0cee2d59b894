/*
 * Robolectric tests of the audio module after a full app launch. Music position follows looper
 * time except while paused, and the sound and music switches decide whether play calls reach the
 * players.
 */
package com.dalretec.gbd.audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;

import com.dalretec.gbd.Gbd;
import com.game.tmgamefruit.Start;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CCAndroidAudioTest {
	/**
	 * Moves the main looper's clock forward; the asserted music positions grow by exactly these
	 * amounts while playing.
	 */
	private static void wait(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void musicSwitchAndPauseResume() {
		Start.launch();
		CCAndroidAudio audio = Gbd.audio;
		audio.setMusicEnable(true);
		audio.playMusic(0, "audio//bgm_music.ogg", true);
		wait(1000);
		assertEquals(1000, audio.getMusicPosition(0));
		audio.onPause();
		wait(1000);
		// Paused at 1000 ms, the second looper second is not counted.
		assertEquals(1000, audio.getMusicPosition(0));
		audio.onResume();
		wait(500);
		// 1000 ms before the pause plus 500 ms after the resume.
		assertEquals(1500, audio.getMusicPosition(0));

		// switched off, the channel stops and stays silent when switched on again
		audio.setMusicEnable(false);
		audio.playMusic(0, "audio//bgm_music.ogg", true);
		assertEquals(0, audio.getMusicPosition(0));
		audio.setMusicEnable(true);
		wait(500);
		assertEquals(0, audio.getMusicPosition(0));
	}

	@Test
	public void soundSwitch() {
		Start.launch();
		CCAndroidAudio audio = Gbd.audio;
		// Reaches, through reflection, the SoundPool inside the audio module and its shadow's
		// record of plays.
		SoundPool pool = ReflectionHelpers.getField(ReflectionHelpers.getField(audio, "cSound"), "soundPool");
		List<?> played = ReflectionHelpers.getField(shadowOf(pool), "playedSounds");
		audio.setSoundEnable(true);
		audio.playSound(0, 3);		// Media's sounds are loaded by main's start
		audio.setSoundEnable(false);
		audio.playSound(1, 3);
		audio.setSoundEnable(true);
		audio.playSound(1, 3, true, 1f, 0.5f);
		// The first and last plays ran with sound on; the middle one, made while sound was off,
		// was dropped.
		assertEquals(2, played.size());
	}
}
