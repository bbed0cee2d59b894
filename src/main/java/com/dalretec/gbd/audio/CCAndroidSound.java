/*
 * Plays short effects through one SoundPool. It uses a fixed set of channels, each remembering the
 * stream it last started, and a fixed table of sound slots indexed by sound id. loadSound reads a
 * binary config file, finds one segment's list of sounds and loads each named asset into the pool,
 * recording its pool id and owning segment. unloadSound frees every slot of a segment. Starting a
 * sound on a channel first stops that channel's stream, and -1 marks an empty channel or an
 * unloaded slot.
 */
package com.dalretec.gbd.audio;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import com.dalretec.gbd.Gbd;
import com.dalretec.gbd.files.FileHandle;
import com.dalretec.gbd.files.android.CCAndroidFileHandle;
import com.dalretec.gbd.utils.CCDisposable;

import java.io.IOException;
import java.io.InputStream;

public class CCAndroidSound implements CCDisposable {

    /**
     * The config holds a table of 6-byte segment headers (a 2-byte sound count and a 4-byte list
     * offset). The list at that offset holds 34-byte entries (a 2-byte sound id and a 32-byte file
     * name).
     */
    private static final int    SoundHeadSize     = 6;
    private static final int    SoundInfoSize     = 34;
    private static final int    SoundFileNameLength = 32;

    private SoundPool           soundPool         = null;
    private int                 mChannelTotal;
    private int                 mResourceTotal;
    private SoundChannel[]      mSoundChannel;
    private SoundRes[]          mSoundRes;

    /**
     * Holds the whole config only during one loadSound call; closeSoundCfg drops it, so each call
     * reads the file again.
     */
    private byte[]              mFileBuff;
    private long                mFileLen;

    public CCAndroidSound(int channelTotal, int resourceTotal) {
        
        this.mChannelTotal      = channelTotal;
        this.mResourceTotal     = resourceTotal;

        soundPool               = new SoundPool(channelTotal, AudioManager.STREAM_MUSIC, 100);

        mSoundChannel           = new SoundChannel[channelTotal];
        for (int i = 0; i < channelTotal; i++)
        {
            mSoundChannel[i]    = new SoundChannel();
        }
        mSoundRes               = new SoundRes[resourceTotal];
        for (int i = 0; i < resourceTotal; i++)
        {
            mSoundRes[i]        = new SoundRes();
        }
    }

    public void loadSound(String filename, int segmentId)
    {
        loadSoundCfg(filename);

        byte[] soundName    = new byte[SoundFileNameLength];
        // Example: segmentId 2 reads its count from bytes 12 to 13 and its list offset from bytes
        // 14 to 17. Entry i starts at soundAddr + 34 * i, and its name begins two bytes later.
        int soundNum    = getBufferData(mFileBuff, segmentId * SoundHeadSize,     2);
        int soundAddr   = getBufferData(mFileBuff, segmentId * SoundHeadSize + 2, 4);
        for (int i = 0; i < soundNum; i++)
        {
            int soundId = getBufferData(mFileBuff, soundAddr + i * SoundInfoSize, 2);
            // A slot that is already loaded is skipped, so a sound listed under several segments
            // stays with the first segment that loaded it and is unloaded only with that segment.
            if (mSoundRes[soundId].mLoadedId != -1)
            {
                continue;
            }
            mSoundRes[soundId].mSegmentId = segmentId;

            // All 32 bytes are overwritten each time, so the reused name buffer keeps nothing from
            // the previous entry.
            copyBufferData(mFileBuff, soundName, soundAddr + i * SoundInfoSize + 2, SoundFileNameLength);

            // trim on the joined path strips trailing characters at or below space, such as
            // padding in the fixed-width name field.
            CCAndroidFileHandle aHandle = (CCAndroidFileHandle) Gbd.files.internal(("audio//" + new String(soundName)).trim());

            try {
                // If openFd throws, mLoadedId stays -1, so a later loadSound can try the slot
                // again.
                AssetFileDescriptor descriptor = aHandle.getAssets().openFd(aHandle.path());
                mSoundRes[soundId].mLoadedId = soundPool.load(descriptor, 1);
                descriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        closeSoundCfg();
    }
    private final void loadSoundCfg(String filename) {
       if (mFileBuff == null)
       {
            FileHandle  file = Gbd.files.internal(filename);
            mFileLen  = file.length();
            mFileBuff = new byte[(int) mFileLen];

            InputStream in = file.read();
            try {
                in.read(mFileBuff);
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
                mFileLen = 0;
            }
       }
    }
    private void closeSoundCfg() {
        if (mFileBuff != null)
        {
            mFileBuff = null;
        }
        mFileLen = 0;
    }
    public final void unloadSound(int segmentId) {

        for (int i = 0; i < mResourceTotal; i++)
        {
            if (mSoundRes[i].mLoadedId == -1)
            {
                continue;
            }
            // init resets both the pool id and the segment to -1, so the sound can be loaded again
            // later.
            if (mSoundRes[i].mSegmentId == segmentId)
            {
                soundPool.unload(mSoundRes[i].mLoadedId);
                mSoundRes[i].init();
            }
        }
    }

    public final void playSound(int channel, int soundId, boolean loop, float rate, float volume) {

        // Stopping first empties the channel even when the new sound turns out not to be loaded.
        stopSound(channel);

        if (channel < mChannelTotal && mSoundRes[soundId].mLoadedId != -1)
        {
            // The same volume goes to left and right, priority is 1, and a loop count of -1
            // repeats until stopped while 0 plays once.
            mSoundChannel[channel].mStreamId = soundPool.play(mSoundRes[soundId].mLoadedId, volume, volume, 1, loop ? -1:0, rate);
        }
    }
    public final void playSound(int channel, int soundId){
        playSound(channel, soundId, false, 1f, 1f);
    }

    public final void setSoundRate(int channel, float rate) {
        // Controls on a channel with no stored stream do nothing. Pause and resume keep the stream
        // id; only stopSound clears it.
        if (channel < mChannelTotal && mSoundChannel[channel].mStreamId != -1)
        {
            soundPool.setRate(mSoundChannel[channel].mStreamId, rate);
        }
    }
    public final void setSoundVolume(int channel, float volume) {
        if (channel < mChannelTotal && mSoundChannel[channel].mStreamId != -1)
        {
            soundPool.setVolume(mSoundChannel[channel].mStreamId, volume, volume);
        }
    }
    public final void stopSound(int channel) {
        if (channel  < mChannelTotal && mSoundChannel[channel].mStreamId != -1)
        {
            soundPool.stop(mSoundChannel[channel].mStreamId);
            mSoundChannel[channel].init();
        }
    }
    public final void pauseSound(int channel) {
        if (channel < mChannelTotal && mSoundChannel[channel].mStreamId != -1)
        {
            soundPool.pause(mSoundChannel[channel].mStreamId);
        }
    }
    public final void resumeSound(int channel) {
        if (channel < mChannelTotal && mSoundChannel[channel].mStreamId != -1)
        {
            soundPool.resume(mSoundChannel[channel].mStreamId);
        }
    }
    public final void pauseAllSound() {
        for (int i = 0; i < mChannelTotal; i++)
        {
            pauseSound(i);
        }
    }
    public final void resumeAllSound() {
        for (int i = 0; i < mChannelTotal; i++)
        {
            resumeSound(i);
        }
    }
    public final void stopAllSound() {
        for (int i = 0; i < mChannelTotal; i++)
        {
            stopSound(i);
        }
    }

    @Override
    public void dispose() {
        stopAllSound();

        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }

    }

    private class SoundChannel {
        public int mStreamId;
        
        public SoundChannel() {
            init();
        }

        public final void init() {
            mStreamId = -1;
        }
    }

    private class SoundRes {
        
        public int mLoadedId;
        public int mSegmentId;

        public SoundRes() {
            init();
        }

        public final void init() {
            mSegmentId = -1;
            mLoadedId  = -1;
        }
    }

    // Reads a little-endian unsigned value of the given byte size.
    private final int getBufferData(byte[] buffer, int offset, int size) {
        int data = 0;
        for (int i = 0; i < size; i++)
        {
            // Example: bytes 0x34, 0x12 give 0x34 + (0x12 << 8) = 0x1234. The 0xff mask makes a
            // byte with its top bit set add 128 to 255 instead of a negative value.
            data  = data + ((buffer[offset + i] & 0x000000ff) << (8 * i));
        }
        return data;
    }

    private final void copyBufferData(byte[] src, byte[] dst, int srcOff, int size) {
        for (int i = 0; i < size; i++)
        {
            dst[i] = src[i + srcOff];
        }
    }
}
