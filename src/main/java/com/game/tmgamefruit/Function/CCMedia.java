/*
 * Wraps Gbd.audio for music and sound effects. PlaySound(int) only flags a request. MediaContrl,
 * run once per pass, plays each flagged effect on the next of 15 rotating channels and then clears
 * every flag. A sound requested several times before that pass therefore plays once. Sound and
 * music enable states come from saved settings through setMediaState.
 */
package com.game.tmgamefruit.Function;

import com.game.tmgamefruit.Data.CCSave;
import com.dalretec.gbd.Gbd;

public class CCMedia 
{
	public static final int BGM_MUSIC    = 0;
	public static final int MUS_MAX      = 1;
	
	public static final int SFX_FALL     = 0;
	public static final int SFX_CLR      = 1;
	public static final int SFX_SELECT   = 2;
	public static final int SFX_SHINT    = 3;
	public static final int SFX_UNSWAP   = 4;
	public static final int SFX_CLICK    = 5;
	public static final int SFX_COMBO    = 6;
	public static final int SFX_ELEC     = 7;
	public static final int SFX_BLITZ    = 8;
	public static final int SFX_COUNT    = 9;
	public static final int SFX_DASH     = 10;
	public static final int SFX_JEWELSSTAR        =11;
	public static final int SFX_ICE       =12;
	public static final int SFX_LOCK      =13;
	public static final int SFX_NOCLR     =14;
	public static final int SFX_TIMEWARNING =15;
	public static final int SFX_FAIL        =16;
    public static final int SFX_PASS        =17;
    public static final int SFX_BOMB        =18;
	public static final int SFX_MAX       =25;
	public static final int CNL_MAX      = 15;

	private static int m_SFXControl = 0;
	private static int m_Channel = 0;
	/**
	 * Request flags are indexed by SFX_* value and sized by SFX_MAX.
	 */
	private static boolean[]SoundFlag = new boolean[SFX_MAX];
	// Maps SFX_* indices to sound resource ids in audio/sound.cfg
	private static final int[] SoundResIDTBL = {
		0,4,1,2,3,5,17,7,8,9,10,11,12,13,6,14,15,16,18
		};
	
	public static void InitSound()
	{
		Gbd.audio.loadSound("audio/sound.cfg",1);
	}
	public static void InitSoundFlag() 
    {
        for (int i = 0; i < SFX_MAX; ++i) 
            SoundFlag[i] = false;
     }
	public static void setMediaState()
	{
		Gbd.audio.setSoundEnable(CCSave.g_SoundStatus);
		Gbd.audio.setMusicEnable(CCSave.g_MusicStatus);
	}
	public static void StopMusic()
	{
		Gbd.audio.stopMusic(0);
	}
	public static void PlayMenuMusic()
	{
	}
	public static void PlayGameMusic()
	{
        Gbd.audio.playMusic(BGM_MUSIC, "audio/bgm_music.ogg", true);
	}
	public static void PlaySound(int SoundIdx)
	{
        SoundFlag[SoundIdx] = true;
	}
	/**
	 * Bypasses the flag queue and plays at once with the caller's channel, loop, rate and volume.
	 */
	public static void PlaySound(int Channel, int SoundRes,boolean loop,float rate,float volume )
	{
        Gbd.audio.playSound(Channel, SoundRes,loop,rate,volume);
	}
	public static void SetMediaCrl(int fix_Flag)
	{
		// Bits are OR-ed in, so earlier flags stay set.
		m_SFXControl |= fix_Flag;
	}
	public static void MediaContrl()
	{
        for (int i = 0; i < SFX_MAX; ++i) 
        {
        	if(SoundFlag[i])
        	{
        		// Each sound gets its own channel, so several effects in one pass don't cut each
        		// other off. With CNL_MAX 15, channels run 1 to 14, then 0.
        		ChangeChannel();
        		Gbd.audio.playSound(m_Channel, SoundResIDTBL[i]);
        	}
        }

        // Clearing after playback stops a sound from repeating on the next pass.
        InitSoundFlag();
	}
	private static void ChangeChannel()
	{
		m_Channel++;
		m_Channel %=CNL_MAX;
	}
}
