/*
 * Facade that owns one set of music players and one sound pool, both created by init, and forwards
 * each call to them only when the matching enable flag allows it. Before init and after dispose
 * both references are null, so every forwarding method does nothing and getMusicPosition returns
 * 0. The music flag gates most music calls but not stopMusic. The sound flag gates every sound
 * call except pauseAllSound. onPause and onResume fan out to the pause-all and resume-all calls of
 * both parts.
 */
package com.dalretec.gbd.audio;

import com.dalretec.gbd.utils.CCDisposable;

public class CCAndroidAudio implements CCDisposable {
 
    private CCAndroidSound  cSound    = null;
    private CCAndroidMusic  cMusic    = null;

    private boolean         mMusicEn;
    private boolean         mSoundEn;

    /**
     * musicCh sets how many music channels exist, soundCh the number of sound channels, and
     * soundNum the number of sound id slots, so later channel and sound ids must fall below these.
     * Both enable flags start true.
     */
    public void init(int musicCh, int soundCh, int soundNum) {
 
        cSound    = new CCAndroidSound(soundCh, soundNum);
        cMusic    = new CCAndroidMusic(musicCh);

        this.mMusicEn = true;
        this.mSoundEn = true;
    }
    
    /**
     * Turning music off also stops every music channel. Turning it back on does not bring the
     * tracks back; playMusic has to be called again.
     */
    public final void setMusicEnable(boolean en) {
        this.mMusicEn = en;
        
        if (en == false && cMusic != null) {
            cMusic.stopAllMusic();
        }
    }
    public final boolean getMusicEnable() {
        return this.mMusicEn;
    }
    
    /**
     * Unlike setMusicEnable, this only flips the flag, so sounds already playing keep playing.
     */
    public final void setSoundEnable(boolean en) {
        this.mSoundEn = en;
    }
    public final boolean getSoundEnable() {
        return this.mSoundEn;
    }
    
    /**
     * With music disabled pauseAllMusic does nothing, which loses nothing because disabling
     * already stopped every channel.
     */
    public final void onPause() {
        pauseAllMusic();
        pauseAllSound();
    }
    public final void onResume() {
        resumeAllMusic();
        resumeAllSound();
    }
    
    public final void playMusic(int channel, String filename, boolean loop) {
        if (mMusicEn && cMusic != null)
        {
            cMusic.playMusic(channel, filename, loop);
        }
    }
    /**
     * Not gated by mMusicEn, so a channel can still be stopped while music is disabled.
     */
    public final void stopMusic(int channel) {
        if (cMusic != null)
        {
            cMusic.stopMusic(channel);
        }
    }
    public final void pauseMusic(int channel) {
        if (mMusicEn && cMusic != null)
        {
            cMusic.pauseMusic(channel);
        }
    }
    public final void resumeMusic(int channel) {
        if (mMusicEn && cMusic != null)
        {
            cMusic.resumeMusic(channel);
        }
    }
    public final void setMusicLooping(int channel, boolean loop) {
        if (mMusicEn && cMusic != null)
        {
            cMusic.setMusicLooping(channel, loop);
        }
    }
    public final void setMusicVolume(int channel, float volume) {
        if (mMusicEn && cMusic != null)
        {
            cMusic.setMusicVolume(channel, volume);
        }
    }
    public final void setMusickPosition(int channel, int position) {
        if (mMusicEn && cMusic != null)
        {
            cMusic.setMusickPosition(channel, position);
        }
    }
    public final int  getMusicPosition(int channel) {
        // Returns 0 both before init and while music is disabled, so 0 cannot be told apart from a
        // real start position.
        return (mMusicEn && cMusic != null) ? cMusic.getMusicPosition(channel) : 0;
    }
    public final void pauseAllMusic() {
        if (mMusicEn && cMusic != null)
        {
            cMusic.pauseAllMusic();
        }
    }
    public final void resumeAllMusic() {
        if (mMusicEn && cMusic != null)
        {
            cMusic.resumeAllMusic();
        }
    }
    
    public void loadSound(String filename, int segmentId) {
        if (mSoundEn && cSound != null)
        {
            cSound.loadSound(filename, segmentId);
        }
    }
    public final void unloadSound(int segmentId) {
        if (mSoundEn && cSound != null)
        {
            cSound.unloadSound(segmentId);
        }
    }

    public final void playSound(int channel, int soundId, boolean loop, float rate, float volume) {
        if (mSoundEn && cSound != null)
        {
            cSound.playSound(channel, soundId, loop, rate, volume);
        }
    }
    public final void playSound(int channel, int soundId) {
        // Defaults are no looping, rate 1 and volume 1.
        playSound(channel, soundId, false, 1f, 1f);
    }
    public final void setSoundRate(int channel, float rate) {
        if (mSoundEn && cSound != null)
        {
            cSound.setSoundRate(channel, rate);
        }
    }
    public final void setSoundVolume(int channel, float volume) {
        if (mSoundEn && cSound != null)
        {
            cSound.setSoundVolume(channel, volume);
        }
    }
    public final void stopSound(int channel) {
        if (mSoundEn && cSound != null)
        {
            cSound.stopSound(channel);
        }
    }
    public final void pauseSound(int channel) {
        if (mSoundEn && cSound != null)
        {
            cSound.pauseSound(channel);
        }
    }
    public final void resumeSound(int channel) {
        if (mSoundEn && cSound != null)
        {
            cSound.resumeSound(channel);
        }
    }
    /**
     * Only the null check applies, so onPause pauses sounds even while sound is disabled.
     * resumeAllSound is gated by the flag, so those sounds stay paused until sound is enabled
     * again.
     */
    public final void pauseAllSound() {
        if (cSound != null)
        {
            cSound.pauseAllSound();
        }
    }
    public final void resumeAllSound() {
        if (mSoundEn && cSound != null)
        {
            cSound.resumeAllSound();
        }
    }
    public final void stopAllSound() {
        if (mSoundEn && cSound != null)
        {
            cSound.stopAllSound();
        }
    }

    @Override
    public void dispose() {
        // Each part is nulled after disposal, so later calls fall through the null checks instead
        // of reaching released players.
        if (cMusic != null) {
            cMusic.dispose();
            cMusic = null;
        }
        if (cSound != null) {
            cSound.dispose();
            cSound = null;
        }
    }
}
