/*
 * Wraps a native player from the audiocore library and plays its output through an Android
 * AudioTrack, with native audio-effect settings exposed as typed getters and setters. The expected
 * call order is setDataSource, then prepare (which reads the render format and builds the track),
 * then start, pause or stop, and finally reset or release. Events from native code arrive through
 * postEventFromNative, which holds only a weak reference to the player and posts them to
 * mEventHandler. A separate render thread is driven by RENDER_START and RENDER_STOP messages sent
 * through mRenderhandler. The track is created and torn down while holding the player's own lock,
 * and playback position is estimated from byte counters and the track's buffer size.
 */
package com.baidu.util.audiocore;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class AudioPlayer {

    /**
     * Has the same value as MEDIA_ERROR.
     */
    public static final int MEDIA_ERROR_SERVER_DIED = 100;
    /**
     * Private event codes, in the same int form as the what argument that postEventFromNative
     * carries into a Message.
     */
    private static final int MEDIA_PREPARED = 1;
    private static final int MEDIA_PLAYBACK_COMPLETE = 2;
    private static final int MEDIA_BUFFERING_UPDATE = 3;
    private static final int MEDIA_SEEK_COMPLETE = 4;
    private static final int MEDIA_ERROR = 100;
    private static final int MEDIA_INFO = 200;
    private static final int MEDIA_NOP = 0;
    /**
     * Message codes for mRenderhandler; start and pause send RENDER_START and RENDER_STOP, and
     * each removes any pending copy first so only one is queued.
     */
    private static final int RENDER_START = 1;
    private static final int RENDER_RUN = 2;
    private static final int RENDER_STOP = 3;

    public static final boolean INSANEGABLE = false;
    public static final boolean LOGGABLE = true;
    public static final boolean NATIVELOGENABLE = true;
    public static final boolean WMAGABLE = true;

    /**
     * Preset index that getEQPresetName maps to "Default".
     */
    public static final int DEFAULT_PRESET = 99;

    // audio effect constants
    public static final int EFFECT_VOLUME = 1;
    /**
     * Effect identifiers passed as the first argument of getEffectParam, getEffectParamRange and
     * setEffectParam.
     */
    public static final int EFFECT_EQ = 2;
    public static final int EFFECT_BALANCE = 3;
    public static final int EFFECT_VIRTUALIZER = 4;
    public static final int EFFECT_BASSBOOST = 5;
    public static final int EFFECT_PRESETREVERB = 6;
    public static final int EFFECT_VISUALIZER = 7;
    public static final int EFFECT_AGC = 8;
    public static final int EFFECT_REPLAYGAIN = 9;

    // audio effect param constants
    public static final int PARAM_NUM_INDEXS = 0;
    /**
     * Command identifiers for the effect calls; PARAM_LEVEL_RANGE fills an int array, while the
     * others read or write a single short value.
     */
    public static final int PARAM_LEVEL_RANGE = 1;
    public static final int PARAM_LEVEL = 2;
    public static final int PARAM_CENTER_FREQ = 3;
    public static final int PARAM_BAND_FREQ_RANGE = 4;
    public static final int PARAM_GET_BAND = 5;
    public static final int PARAM_CURRENT_PRESET = 6;
    public static final int PARAM_GET_NUM_OF_PRESETS = 7;
    public static final int PARAM_PREAMP_LEVEL = 8;

    // Error codes:
    public static final int MEDIA_ERROR_UNKNOWN = 1;

    public static final int MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK = 200;

    // Info codes:
    public static final int MEDIA_INFO_UNKNOWN = 1;

    public static final int MEDIA_INFO_RENDER_START = 900;

    public static final int MEDIA_INFO_RENDER_END = 901;

    public static final int MEDIA_INFO_VIDEO_TRACK_LAGGING = 700;

    public static final int MEDIA_INFO_BUFFERING_START = 701;

    public static final int MEDIA_INFO_BUFFERING_END = 702;

    public static final int MEDIA_INFO_BAD_INTERLEAVING = 800;

    public static final int MEDIA_INFO_NOT_SEEKABLE = 801;

    public static final int MEDIA_INFO_METADATA_UPDATE = 802;

    private static final String TAG = "AudioPlayer";
    
    /**
     * Set to an empty string in the static initializer and not read anywhere in this class.
     */
    public static String log_PathString;

    private PowerManager.WakeLock mWakeLock = null;

    /**
     * Thread that handles the RENDER_ messages; it is started in the constructor, and release
     * quits its looper.
     */
    private RenderThread mRenderThread;
    int mNativeContext; // accessed by native methods
    private int mListenerContext; // accessed by native methods
    private boolean mStayAwake;
    /**
     * Stream type used when prepare builds the AudioTrack; changing it after a track exists has no
     * effect until stop or reset releases that track.
     */
    int mStreamtype = AudioManager.STREAM_MUSIC;
    /**
     * Created on the render thread's looper with mRenderThread as its callback; release sets it to
     * null, and every sender checks for null first.
     */
    Handler mRenderhandler;
    /**
     * Track buffer size in bytes, chosen by prepare; getCurrentPosition and getFreqData subtract
     * it from the byte counters.
     */
    int mBufferSize = 0;
    /**
     * Base position in milliseconds that getCurrentPosition adds to the time computed from bytes;
     * prepare, prepareAsync and reset set it to 0.
     */
    int mStartPos = 0;
    /**
     * Receives the last accepted seek target; seekTo itself does not change mStartPos.
     */
    int mStartPosTem = 0;
    /**
     * When nonzero, prepare tries the AudioTrack constructor that takes a session id.
     */
    private int mSessionID = 0;
    private int mSampleRateInHz = 44100;
    /**
     * Set true by prepare and prepareAsync, and false by stop and reset.
     */
    boolean mFirstFrame = false;
    /**
     * getCurrentPosition treats mAudioTrackSum minus mAudioTrackSumStart as the number of bytes
     * written to the track.
     */
    long mAudioTrackSum = 0;
    long mAudioTrackSumStart = 0;
    /**
     * Computed in prepare as sampleRate * channels * bitsPerSample / 8; it stays 0 until then.
     */
    private int mBytePerSec = 0;
    /**
     * isPlaying reports this flag only while a track exists.
     */
    boolean mIsPlaying = false;

    public static native void SetPlayerFlag(int flag);

    static {
        // The library must be loaded before native_init or any other native method is called, or
        // those calls fail with UnsatisfiedLinkError.
        System.loadLibrary("audiocore");

        AudioPlayer.native_init();

        log_PathString = "";
    }

    /**
     * Events are delivered on the looper of the constructing thread if it has one, and otherwise
     * on the main looper. The render thread is started before its looper is used to build
     * mRenderhandler. Native code receives only a weak reference, so it does not keep the player
     * alive.
     */
    public AudioPlayer() {

        Looper looper;
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, this, looper);
        } else {
            mEventHandler = null;
        }

        mRenderThread = new RenderThread(this, "render");
        mRenderThread.start();
        mRenderhandler = new Handler(mRenderThread.getLooper(), mRenderThread);

        native_setup(new WeakReference<AudioPlayer>(this));
        SetPlayerFlag(1);
    }

    @Override
    protected void finalize() {
        // Lets native state be freed when the player is garbage collected.
        native_finalize();
    }

    /**
     * Releases the wake lock and tears down the track, then resets native state. Removing every
     * pending callback and message (a null token matches all of them) stops queued events from
     * reaching listeners after the reset. Because the track is gone, prepare must run again to
     * build a new one.
     */
    public void reset() {

        AudioLog.v(TAG, "reset start ");
        stayAwake(false);
        releaseAudiotrack();

        _reset();
        // make sure none of the listeners get called anymore
        mEventHandler.removeCallbacksAndMessages(null);
        mStartPos = 0;
        mAudioTrackSumStart = 0;
        mIsPlaying = false;
        mFirstFrame = false;
        AudioLog.v(TAG, "reset end ");
    }

    /**
     * After this call the render looper has quit and the handler is null, so start and pause no
     * longer send render messages. All six listener fields are cleared before native resources are
     * released.
     */
    public void release() {
        AudioLog.v(TAG, "release start ");
        stayAwake(false);
        releaseAudiotrack();
        if (mRenderThread != null) {
            mRenderThread.getLooper().quit();
        }
        mRenderThread = null;
        mRenderhandler = null;
        mOnPreparedListener = null;
        mOnBufferingUpdateListener = null;
        mOnCompletionListener = null;
        mOnSeekCompleteListener = null;
        mOnErrorListener = null;
        mOnInfoListener = null;

        _release();
        AudioLog.v(TAG, "release end ");

    }

    /**
     * Queues a single RENDER_STOP for the render thread, then stops and releases the track under
     * the same lock that prepare uses to create it. The track is paused and flushed before stop
     * and release, and the field is set to null so that later callers see that no track exists.
     */
    private void releaseAudiotrack() {
        if (mRenderhandler != null) {
            mRenderhandler.removeMessages(RENDER_STOP);
            mRenderhandler.sendEmptyMessage(RENDER_STOP);
        }
        synchronized (this) {
            if (mAudioTrack != null) {
                mAudioTrack.pause();
                mAudioTrack.flush();
                mAudioTrack.stop();
                mAudioTrack.release();
                mAudioTrack = null;
            }
        }
    }

    /**
     * Negative targets are ignored entirely, and neither the native seek nor the recorded value
     * changes.
     */
    public void seekTo(int msec) {

        AudioLog.v(TAG, "seekTo start " + msec);

        if (msec >= 0) {
            mStartPosTem = msec;
            _seekTo(msec);
        }
        AudioLog.v(TAG, "seekTo end ");
    }

    public void setAudioSessionId(int sessionId) {
        mSessionID = sessionId;
    }

    public void setAudioStreamType(int streamtype) {
        mStreamtype = streamtype;
    }

    /**
     * Get the Audio Session Id used for this player
     */
    public int getAudioSessionId() {
        // The session id is read by reflection; if there is no track, the method is missing or the
        // call throws, the result is 0.
        if (mAudioTrack != null) {
            try {
                Method m = mAudioTrack.getClass().getDeclaredMethod("getAudioSessionId");
                int seesionId = (Integer) m.invoke(mAudioTrack);
                return seesionId;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                return 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Gets the playback position in milliseconds, estimated from the bytes
     * written to the audio track; never less than 1.
     */
    public int getCurrentPosition() {
        // Example: written bytes 200000, buffer 16384 and 176400 bytes per second give played =
        // 183616 and 183616 * 1000 / 176400 = 1040 ms, added to mStartPos. A positive result is
        // then raised by 1000. Before prepare, mBytePerSec is 0, so the division throws
        // ArithmeticException; the catch turns that into 0, and the method returns 1.
        int position;
        if (mAudioTrack != null) {
            try {
                if (mSampleRateInHz <= 0) {
                }
                // The counters are longs and the milliseconds are computed in long arithmetic
                // before the cast to int.
                long written = mAudioTrackSum - mAudioTrackSumStart;
                // bytes still queued in the track buffer have not been heard yet
                long played = written >= mBufferSize ? written - mBufferSize : written;
                position = mStartPos + (int) (played * 1000L / mBytePerSec);
                if (position > 0) {
                    position += 1000;
                }
            } catch (Exception e) {
                AudioLog.e(TAG, e.toString());
                position = 0;
            }
        } else {
            position = 0;
        }
        // A zero or negative position is reported as 1.
        return position <= 0 ? 1 : position;
    }

    /*
     * Sets the state of all current effects to enabled or disabled.
     */
    public native void bypassResumeAllEffects(boolean enabled);

    /*
     * Enables or disables an effect on this path.
     */
    public native void enableEffect(int effectType, boolean enabled);

    /**
     * Gets the frequency data of the audio being rendered, or zeros when there
     * is no audio track.
     */
    public void getFreqData(int num, int[] valRet) {
        // The field is copied into a local so that a concurrent release setting mAudioTrack to
        // null does not change the check partway through.
        AudioTrack audiotrack = mAudioTrack;
        try {
            if (audiotrack == null) {
                // valRet needs at least num entries; a shorter array throws, and the exception is
                // caught and logged.
                for (int i = 0; i < num; i++) {
                    valRet[i] = 0;
                }
                return;
            }
            // Uses the same buffer adjustment as getCurrentPosition. For example, a counter of
            // 50000 with a 16384-byte buffer gives an offset of 33616. The counter is truncated to
            // int here.
            int offset = (int) (mAudioTrackSum);
            if (offset >= mBufferSize)
                offset = offset - mBufferSize;
            _getFreqData(offset, num, valRet);
        } catch (Exception e) {
            AudioLog.e(TAG, e.toString());
        }
        return;
    }

    private native void _getFreqData(int offset, int num, int[] valRet);

    /**
     * Gets the volume range, each value divided by 100.
     */
    public void getVolumeRange(float[] precents) {
        // Reads three ints and divides each by 100, so a raw 150 becomes 1.5f; precents must have
        // room for three values.
        int[] range = new int[3];
        getEffectParamRange(EFFECT_VOLUME, PARAM_LEVEL_RANGE, range);
        precents[0] = (float) (range[0]) / 100;
        precents[1] = (float) (range[1]) / 100;
        precents[2] = (float) (range[2]) / 100;

    }

    /**
     * Gets the min and max level for surround sound.
     */
    public void getSurroundLevelRange(int[] range) {
        getEffectParamRange(EFFECT_VIRTUALIZER, PARAM_LEVEL_RANGE, range);

    }

    /**
     * Gets the min and max level for bass boost sound.
     */
    public void getBassLevelRange(int[] range) {
        getEffectParamRange(EFFECT_BASSBOOST, PARAM_LEVEL_RANGE, range);
    }

    /**
     * Gets the min and max balance for left and right channel.
     */
    public void getBalanceLevelRange(int[] range) {
        getEffectParamRange(EFFECT_BALANCE, PARAM_LEVEL_RANGE, range);
    }

    /**
     * Gets the equalizer levels.
     */
    public native void getEQLevels(int[] levels);

    /**
     * Gets the value range of the frequency data.
     */
    public native void getFreqValueRange(int[] range);

    /**
     * Gets the current replay gain value.
     */
    public short getReplayGain() {
        // Passes band -1 because this effect has no bands; the other single-value getters and
        // setters do the same.
        return getEffectParam(EFFECT_REPLAYGAIN, PARAM_LEVEL, (short) -1);
    }

    /**
     * Gets the min and max replay gain setting for this effect.
     */
    public void getReplayGainRange(int[] range) {
        getEffectParamRange(EFFECT_REPLAYGAIN, PARAM_LEVEL_RANGE, range);
    }

    /**
     * Gets the current surround sound level.
     */
    public short getSurroundLevel() {
        return getEffectParam(EFFECT_VIRTUALIZER, PARAM_LEVEL, (short) -1);
    }

    /**
     * Gets the current balance level.
     */
    public short getBalanceLevel() {
        return getEffectParam(EFFECT_BALANCE, PARAM_LEVEL, (short) -1);

    }

    /**
     * Gets the current bass boost strength.
     */
    public short getBassLevel() {
        return getEffectParam(EFFECT_BASSBOOST, PARAM_LEVEL, (short) -1);

    }

    /**
     * Gets the current volume, divided by 100.
     */
    public float getVolume() {
        // Divides the raw level by 100, so a raw 80 becomes 0.8f; it is the inverse of
        // setVolume(float).
        return (float) (getEffectParam(EFFECT_VOLUME, PARAM_LEVEL, (short) -1)) / 100;
    }

    /**
     * Gets the current equalizer level of the given frequency band.
     */
    public short getEQBandLevel(short band) {
        // Unlike the other getters, this one passes a real band index.
        return getEffectParam(EFFECT_EQ, PARAM_LEVEL, band);

    }

    public native short getEffectParam(int effect, int command, short band);

    public native void getEffectParamRange(int effect, int command, int[] range);

    /**
     * Gets the range of equalizer gains that the device supports.
     */
    public void getEQBandLevelRange(int[] range) {
        getEffectParamRange(EFFECT_EQ, PARAM_LEVEL_RANGE, range);
    }

    /**
     * Gets the center frequency of the given band.
     */
    public int getEQCenterFreq(short band) {
        // Returns the short from getEffectParam widened to int.
        return getEffectParam(EFFECT_EQ, PARAM_CENTER_FREQ, band);
    }

    /**
     * Gets the current preamp values.
     */
    public short getEQPreamp() {
        return getEffectParam(EFFECT_EQ, PARAM_PREAMP_LEVEL, (short) -1);
    }

    /**
     * Assigns the preset specified and enables it to be active for use in
     * equalizer.
     */
    public void useEQPreset(short preset) {
        // bandidx 0xffff
        setEffectParam(EFFECT_EQ, PARAM_CURRENT_PRESET, (short) -1, preset);
    }

    /**
     * Gets the reverb preset currently in use.
     */
    public short getReverbCurrentPreset() {
        return getEffectParam(EFFECT_PRESETREVERB, PARAM_CURRENT_PRESET, (short) -1);
    }

    /**
     * Assigns the preset specified and enables it to be active for use in
     * reverb.
     */
    public void useReverbPreset(short preset) {
        setEffectParam(EFFECT_PRESETREVERB, PARAM_CURRENT_PRESET, (short) -1, preset);
    }

    /**
     * Gets the current equalizer preset.
     */
    public short getEQCurrentPreset() {
        return getEffectParam(EFFECT_EQ, PARAM_CURRENT_PRESET, (short) -1);
    }

    /**
     * Gets the number of reverb presets available.
     */
    public short getReverbNumberOfPresets() {
        return getEffectParam(EFFECT_PRESETREVERB, PARAM_GET_NUM_OF_PRESETS, (short) -1);
    }

    /**
     * Gets the current number of equalizer presets.
     */
    public short getEQNumberOfPresets() {
        return getEffectParam(EFFECT_EQ, PARAM_GET_NUM_OF_PRESETS, (short) -1);
    }

    /**
     * Gets the number of equalizer bands that are available to the player.
     */
    public short getEQNumberOfBands() {
        return getEffectParam(EFFECT_EQ, PARAM_NUM_INDEXS, (short) -1);
    }

    /**
     * Gets the equalizer preset name for the index specified.
     */
    public String getEQPresetName(short index) {
        // Indexes 0 to 9 and DEFAULT_PRESET (99) have fixed names, and any other index gives an
        // empty string. The names are local to this method and are not read from the native
        // effect.
        String presetname;

        switch (index) {
            case (0):
                presetname = "None";
                break;
            case (1):
                presetname = "Pop";
                break;
            case (2):
                presetname = "Rock";
                break;
            case (3):
                presetname = "Classical";
                break;
            case (4):
                presetname = "Jazz";
                break;
            case (5):
                presetname = "Folk";
                break;
            case (6):
                presetname = "Voice";
                break;
            case (7):
                presetname = "Dance";
                break;
            case (8):
                presetname = "Treble Boost";
                break;
            case (9):
                presetname = "Bass Boost";
                break;
            case 99:
                presetname = "Default";
                break;
            default:
                presetname = "";
                break;
        }
        return presetname;
    }

    public native void setEQLevels(int[] pLevelArray);

    public void setEQPreamp(short level) {
        setEffectParam(EFFECT_EQ, PARAM_PREAMP_LEVEL, (short) -1, level);
    }

    public void setSurroundLevel(short level) {
        setEffectParam(EFFECT_VIRTUALIZER, PARAM_LEVEL, (short) -1, level);
    }

    public void setBalanceLevel(short level) {
        setEffectParam(EFFECT_BALANCE, PARAM_LEVEL, (short) -1, level);
    }

    public void setBassLevel(short level) {
        setEffectParam(EFFECT_BASSBOOST, PARAM_LEVEL, (short) -1, level);
    }

    public void setVolume(float left, float right) {
        Log.d(TAG, "setVolume left:" + left + "right:" + right);

        // Reads the field once into a local and does nothing but log when no track exists.
        AudioTrack audioTrack = mAudioTrack;
        if (audioTrack != null) {
            // Each channel value is divided by the track's volume span and the minimum is added.
            // With a span of 1.0 and a minimum of 0.0 the values pass through unchanged. A span of
            // zero or less leaves them as given.
            float maxMinus = AudioTrack.getMaxVolume() - AudioTrack.getMinVolume();
            if (maxMinus > 0) {
                left = (left / maxMinus) + AudioTrack.getMinVolume();
                right = (right / maxMinus) + AudioTrack.getMinVolume();
            } else {
                Log.e(TAG, "setVolume getVoumeMaxMin error");
            }
            audioTrack.setStereoVolume(left, right);
        } else {
            Log.e(TAG, "setVolume mAudioTrack = null");
        }
    }

    public void setEQBandLevel(short band, short level) {
        setEffectParam(EFFECT_EQ, PARAM_LEVEL, band, level);
    }

    public native void setEffectParam(int effect, int command, short band, short value);

    public void setReplayGain(short gain) {
        setEffectParam(EFFECT_REPLAYGAIN, PARAM_LEVEL, (short) -1, gain);
    }

    public void setVolume(float precent) {
        // Scales the value by 100 and truncates it to a short, so 0.755f becomes 75 and 1.0f
        // becomes 100.
        setEffectParam(EFFECT_VOLUME, PARAM_LEVEL, (short) -1, (short) (precent * 100));
    }

    public native void setOnlineDownloadCurpos(long curpos);

    public native int getDuration();

    public native boolean _isPlaying();

    public native boolean isLooping();

    public native void setLooping(boolean looping);

    private native void _setVisualBuffer(int nBufferSize);

    private static final native void native_init();

    private final native void native_setup(Object audioplayer_this);

    private native final void native_finalize();

    private native final void _start();

    public native void _prepare();

    public native void _prepareAsync();

    private native final void _pause();

    private native final void _stop();

    private native final void _reset();

    private native final void _release();

    private native void _seekTo(int msec);

    private native final int getRenderSampleRate();

    private native final int getRenderChannels();

    private native final int getRenderBitsPerSample();

    final native int getRenderBuffer(int bufferSize, byte[] buffer);

    /**
     * Asks native code to fill the entire array and returns the native result.
     */
    private int getRenderBuffer(byte buffer[]) {
        return getRenderBuffer(buffer.length, buffer);
    }

    public native void setDataSource(String path);

    public native void setDataSource(FileDescriptor fd, long offset, long length);

    public static native String getVersion();

    /**
     * Acquires the lock only when it is not held and releases it only when it is held, so repeated
     * calls are harmless. mStayAwake records the request even when no wake lock has been set.
     */
    final void stayAwake(boolean awake) {
        AudioLog.v(TAG, "stayAwake start ");
        if (mWakeLock != null) {
            if (awake && !mWakeLock.isHeld()) {
                mWakeLock.acquire();
            } else if (!awake && mWakeLock.isHeld()) {
                mWakeLock.release();
            }
        }
        mStayAwake = awake;
        AudioLog.v(TAG, "stayAwake end ");
    }

    /**
     * Any existing lock is released and discarded; if it was held, the new lock is acquired in its
     * place. The requested mode is combined with an extra flag bit. Because the lock is not
     * reference counted, a single release in stayAwake frees it however many times it was
     * acquired.
     */
    public void setWakeMode(Context context, int mode) {

        AudioLog.v(TAG, "setWakeMode start ");

        boolean washeld = false;
        if (mWakeLock != null) {
            if (mWakeLock.isHeld()) {
                washeld = true;
                mWakeLock.release();
            }
            mWakeLock = null;
        }
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(mode | 0x20000000, AudioPlayer.class.getName());
        mWakeLock.setReferenceCounted(false);
        if (washeld) {
            mWakeLock.acquire();
        }
        AudioLog.v(TAG, "setWakeMode end ");
    }

    public void setDataSource(FileDescriptor fd) {
        // Uses the whole descriptor from offset 0, with Integer.MAX_VALUE as the length.
        setDataSource(fd, 0L, 2147483647L);
    }

    public void setDataSource(Context context, Uri uri) throws IOException {

        AudioLog.v(TAG, "setDataSource start ");

        final String scheme = uri.getScheme();
        // A URI with no scheme or with the file scheme is handed to native code as its path.
        if (scheme == null || scheme.equals("file")) {
            setDataSource(uri.getPath());
            return;
        }

        AssetFileDescriptor fd = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            fd = resolver.openAssetFileDescriptor(uri, "r");
            // If the resolver returns no descriptor, the method returns without setting any data
            // source.
            if (fd == null) {
                AudioLog.v(TAG, "setDataSource end fd=null");
                return;
            }
            // a negative declared length means the descriptor covers the whole file
            if (fd.getDeclaredLength() < 0) {
                setDataSource(fd.getFileDescriptor());
            } else {
                setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getDeclaredLength());
            }
            return;
        } catch (SecurityException ex) {
            // fall back to the server side below
        } catch (IOException ex) {
            // fall back to the server side below
        } finally {
            // The descriptor is closed in all cases, including after it has been passed to
            // setDataSource. An IOException from close propagates to the caller.
            if (fd != null) {
                fd.close();
            }
        }

        AudioLog.d(TAG, "Couldn't open file on client side, trying server side");

        // Reached only after a SecurityException or IOException; the full URI string is then
        // passed to native code.
        setDataSource(uri.toString());

        AudioLog.v(TAG, "setDataSource end ");
    }

    /*
     * Prepares the player for playback, asynchronously.
     */
    public void prepareAsync() {
        // Resets the same counters as prepare, but does not read the render format or build an
        // AudioTrack.
        _prepareAsync();
        mStartPos = 0;
        mAudioTrackSum = 0;
        mAudioTrackSumStart = 0;
        mIsPlaying = false;
        mFirstFrame = true;
    }

    /**
     * Chosen in the constructor; it is null only when neither the calling thread nor the main
     * thread has a looper.
     */
    EventHandler mEventHandler;
    OnPreparedListener mOnPreparedListener;

    /*
     * Sets the callback to be invoked when the media source is ready for
     * playback.
     */
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    OnBufferingUpdateListener mOnBufferingUpdateListener;

    /**
     * Sets the buffering listener.
     */
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    OnCompletionListener mOnCompletionListener;

    /**
     * Sets the callback to be invoked when the playback of a media source has
     * completed.
     */
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    OnSeekCompleteListener mOnSeekCompleteListener;

    /**
     * Sets the OnSeekCompleteListener listener.
     */
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    OnErrorListener mOnErrorListener;

    /*
     * Register a callback to be invoked when an error has happened during an
     * asynchronous operation.
     */
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    OnInfoListener mOnInfoListener;

    /**
     * Register a callback to be invoked when an info/warning is available.
     */
    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    private static void postEventFromNative(Object audioplayer_ref, int what, int arg1, int arg2,
            Object obj) {

        // If the player has been collected, the event is dropped. It is also dropped when there is
        // no event handler. Otherwise what, arg1, arg2 and obj are copied into a Message for
        // mEventHandler.
        AudioPlayer audioplayer = (AudioPlayer) ((WeakReference<?>) audioplayer_ref).get();
        if (audioplayer == null) {
            return;
        }
        if (audioplayer.mEventHandler != null) {
            Message m = audioplayer.mEventHandler.obtainMessage(what, arg1, arg2, obj);
            audioplayer.mEventHandler.sendMessage(m);
        }

    }

    /**
     * Acquires the wake lock, starts native playback and the track, then sends a single
     * RENDER_START. A track exists here only if prepare has run since the last stop or reset.
     */
    public void start() {

        AudioLog.v(TAG, "start start ");
        stayAwake(true);
        _start();
        if (mAudioTrack != null) {
            mAudioTrack.play();
        }
        if (mRenderhandler != null) {
            mRenderhandler.removeMessages(RENDER_START);
            mRenderhandler.sendEmptyMessage(RENDER_START);
        }
        mIsPlaying = true;
        AudioLog.v(TAG, "start end ");
    }

    /**
     * Sends RENDER_STOP before pausing the track and native playback. The track and its byte
     * counters are kept, so start can resume without calling prepare.
     */
    public void pause() {

        AudioLog.v(TAG, "pause start ");
        stayAwake(false);
        if (mRenderhandler != null) {
            mRenderhandler.removeMessages(RENDER_STOP);
            mRenderhandler.sendEmptyMessage(RENDER_STOP);
        }
        if (mAudioTrack != null) {
            mAudioTrack.pause();
        }
        _pause();
        mIsPlaying = false;
        AudioLog.v(TAG, "pause end ");
    }

    /**
     * Unlike pause, this releases the track, so prepare must run again before start can play
     * anything.
     */
    public void stop() {
        AudioLog.v(TAG, "stop start ");
        stayAwake(false);
        releaseAudiotrack();
        _stop();
        mIsPlaying = false;
        mFirstFrame = false;
        AudioLog.v(TAG, "stop end ");
    }

    public boolean isPlaying() {

        // Reports false whenever no track exists, even if mIsPlaying is still true.
        if (mAudioTrack != null) {
            return mIsPlaying;
        }
        return false;
    }

    public void prepare() {

        _prepare();
        mStartPos = 0;
        mAudioTrackSum = 0;
        mAudioTrackSumStart = 0;
        mIsPlaying = false;
        mFirstFrame = true;
        int audioChannel;
        // For example, 44100 Hz, 2 channels and 16 bits give 176400 bytes per second.
        mSampleRateInHz = getRenderSampleRate();
        audioChannel = getRenderChannels();
        int bitsPerSample = getRenderBitsPerSample();
        mBytePerSec = mSampleRateInHz * audioChannel * bitsPerSample / 8;

        // A channel count of 1 selects mono, and any other count selects stereo.
        if (audioChannel == 1)
            audioChannel = AudioFormat.CHANNEL_OUT_MONO;
        else
            audioChannel = AudioFormat.CHANNEL_OUT_STEREO;
        int minBufSize = AudioTrack.getMinBufferSize(mSampleRateInHz, audioChannel,
                AudioFormat.ENCODING_PCM_16BIT);

        // getMinBufferSize reports errors as non-positive values, so prepare throws
        // IllegalStateException on those instead of building a track.
        if (minBufSize <= 0) {
            throw new IllegalStateException("minBufSize less than zero");
        }
        AudioLog.v(TAG, "minBufSize = " + minBufSize);
        // The native visual buffer receives the unscaled minimum size.
        _setVisualBuffer(minBufSize);

        // An existing track is kept as is, and mBufferSize keeps its old value in that case.
        if (mAudioTrack == null) {
            synchronized (this) {
                int maxbuffersize;

                // at least half a second of audio
                if (minBufSize > mBytePerSec / 2) {
                    maxbuffersize = minBufSize;
                } else {
                    maxbuffersize = mBytePerSec / 2;
                }

                // Takes the smaller of eight times the minimum and the upper bound computed just
                // above. With a minimum of 10000 and 176400 bytes per second, the bound is 88200
                // and 80000 is chosen.
                if (minBufSize * 8 > maxbuffersize) {
                    minBufSize = maxbuffersize;
                } else {
                    minBufSize = minBufSize * 8;
                }
                AudioLog.v(TAG, "bytepersec = " + mBytePerSec);
                AudioLog.v(TAG, "maxBufSize = " + maxbuffersize);
                AudioLog.v(TAG, "minBufSize = " + minBufSize);

                // Rounds up past the next 1 KiB boundary, so 80000 becomes 80896 and an exact
                // 16384 becomes 17408.
                minBufSize = (minBufSize / 1024 + 1) * 1024;

                AudioLog.v(TAG, "minBufSize = " + minBufSize);
                if (mSessionID != 0) {
                    try {
                        // The seven-int constructor is called by reflection. On any failure the
                        // track stays null, and the six-argument constructor below creates it
                        // without the session id.
                        Class<?> c = Class.forName("android.media.AudioTrack");
                        Constructor<?> con = c.getDeclaredConstructor(new Class[] {
                                int.class, int.class, int.class, int.class, int.class,
                                int.class, int.class });
                        mAudioTrack = (AudioTrack) con.newInstance(mStreamtype,
                                mSampleRateInHz, audioChannel,
                                AudioFormat.ENCODING_PCM_16BIT, minBufSize,
                                AudioTrack.MODE_STREAM, mSessionID);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (mAudioTrack == null)
                    mAudioTrack = new AudioTrack(mStreamtype, mSampleRateInHz, audioChannel,
                            AudioFormat.ENCODING_PCM_16BIT, minBufSize, AudioTrack.MODE_STREAM);
                mBufferSize = minBufSize;

                mAudioTrackSumStart = 0;

            }

        }
    }

    /**
     * Shared between threads; creation in prepare and teardown in releaseAudiotrack both hold the
     * player's lock, and readers such as setVolume and getFreqData copy it into a local first.
     */
    AudioTrack mAudioTrack;

    /**
     * Set through setOnPreparedListener and cleared by release, as are the other five listener
     * fields.
     */
    public interface OnPreparedListener {
        void onPrepared(AudioPlayer mp);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(AudioPlayer mp, int percent);
    }

    public interface OnCompletionListener {
        void onCompletion(AudioPlayer mp);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(AudioPlayer mp);
    }

    public interface OnErrorListener {
        /**
         * Receives the player together with the what and extra codes; it returns a boolean.
         */
        boolean onError(AudioPlayer mp, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(AudioPlayer mp, int what, int extra);
    }
}
