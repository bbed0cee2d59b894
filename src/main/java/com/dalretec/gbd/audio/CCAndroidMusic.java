/*
 * Keeps a fixed array of MediaPlayer objects, one per channel index, and plays asset files on them
 * by channel. playMusic stops and resets its channel before loading, so each channel holds at most
 * one track. pauseMusic records in wasPlaying whether the player was really running, and
 * resumeMusic restarts only those channels and then clears the flag. Channel indexes at or above
 * the count are ignored by every method.
 */
package com.dalretec.gbd.audio;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.files.android.CCAndroidFileHandle;
import com.dalretec.gbd.utils.CCDisposable;

import java.io.IOException;

public class CCAndroidMusic implements CCDisposable {
    private MediaPlayer[]   player        = null;
    private int             mPlayerTotal;

    /**
     * wasPlaying[i] is true only between a pauseMusic that found channel i running and the next
     * resumeMusic or stopMusic on it.
     */
    private boolean[]       wasPlaying;

    public CCAndroidMusic(int playerNum) {

        this.mPlayerTotal = playerNum;
        wasPlaying        = new boolean[playerNum];
        player            = new MediaPlayer[playerNum];

        for(int i = 0; i < mPlayerTotal; i++) {
            player[i]       = new MediaPlayer();
            wasPlaying[i]   = false;
        }
    }

    public final void playMusic(int channel, String filename, boolean loop) {
        stopMusic(channel);

        if (channel < mPlayerTotal)
        {
            CCAndroidFileHandle aHandle = (CCAndroidFileHandle) Gbd.files.internal(filename);
            
            try {
                // reset returns the player to its idle state, so setDataSource is allowed whether
                // the last track ended, was paused or failed to load.
                player[channel].reset();
                AssetFileDescriptor descriptor = aHandle.getAssets().openFd(aHandle.path());

                // The start offset and length limit the player to this asset's bytes inside the
                // file behind the descriptor.
                player[channel].setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();

                // prepare is synchronous, so start runs only on a loaded track. Volume goes back
                // to full on every play, so an earlier setMusicVolume does not carry over.
                player[channel].prepare();
                player[channel].seekTo(0);

                player[channel].setLooping(loop);
                player[channel].setVolume(1.0f, 1.0f);

                player[channel].start();

            } catch (IOException e) {
                // A load failure is only printed; the channel stays silent and the caller is not
                // told.
                e.printStackTrace();
            }
       }
    }
    public final void stopMusic(int channel)
    {
        if (channel < mPlayerTotal)
        {
            // A paused or stopped player is not reset here; playMusic resets it before reuse
            // anyway. A paused one is no longer resumed.
            if (player[channel].isPlaying())
            {
                player[channel].stop();
                player[channel].reset();
            }
            wasPlaying[channel] = false;
        }
    }
    public final void pauseMusic(int channel)
    {
        if (channel < mPlayerTotal)
        {
            if (player[channel].isPlaying())
            {
                wasPlaying[channel] = true;
                player[channel].pause();
            } 
            else 
            {
                wasPlaying[channel] = false;
            }
        }
    }
    public final void resumeMusic(int channel)
    {
        if (channel < mPlayerTotal)
        {
            // Example: onPause with channel 0 playing and channel 1 idle leaves wasPlaying as
            // true, false, so onResume restarts only channel 0. A second resume then does nothing.
            if (wasPlaying[channel])
            {
                player[channel].start();
            }
            wasPlaying[channel] = false;
        }
    }
    public final void setMusicLooping(int channel, boolean loop)
    {
        if (channel < mPlayerTotal)
        {
            player[channel].setLooping(loop);
        }
    }
    public final void setMusicVolume(int channel, float volume)
    {
        if (channel < mPlayerTotal)
        {
            player[channel].setVolume(volume, volume);
        }
    }
    public final void setMusickPosition(int channel, int position)
    {
        if (channel < mPlayerTotal)
        {
            player[channel].seekTo(position);
        }
    }
    public final int  getMusicPosition(int channel)
    {
        return channel < mPlayerTotal ? player[channel].getCurrentPosition() : 0;
    }
    
    public final void pauseAllMusic() {
        for (int i = 0; i < mPlayerTotal; i++)
        {
            pauseMusic(i);
        }
    }
    public final void resumeAllMusic() {
        for (int i = 0; i < mPlayerTotal; i++)
        {
            resumeMusic(i);
        }
    }
    public final void stopAllMusic() {
        for (int i = 0; i < mPlayerTotal; i++)
        {
            stopMusic(i);
        }
    }

    @Override
    public void dispose() {
        if (player != null) {
            for (int i = 0; i < mPlayerTotal; i++) {
                if (player[i].isPlaying()) {
                    player[i].stop();
                }
                player[i].release();
            }
            // Nulling the array makes a second dispose skip the release loop.
            player = null;
        }
    }
}
