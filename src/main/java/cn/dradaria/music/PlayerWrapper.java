/*
 * Wraps a local-file player and a stream player behind one interface, routing each call by mMode:
 * 0 selects the local player, any other value the stream player. Both players are created up front
 * from the application context, and setMode only switches which one later calls reach, so the mode
 * must match the player in use before starting, seeking, pausing or releasing.
 */
package cn.dradaria.music;

import android.content.Context;

import com.baidu.music.player.LocalPlayer;
import com.baidu.music.player.StreamPlayer;

class PlayerWrapper {
    private LocalPlayer localPlayer;
    private StreamPlayer streamPlayer;
    /**
     * Starts at 0, so a fresh wrapper drives the local player until setMode is called.
     */
    private int mMode = 0;

    public PlayerWrapper(Context context) {
        localPlayer = new LocalPlayer(context.getApplicationContext());
        streamPlayer = new StreamPlayer(context.getApplicationContext());
    }

    public void attachService(MediaPlaybackService service, int sessionId) {
    }

    public int getAudioSessionId() {
        return mMode == 0 ? localPlayer.getSessionId() : streamPlayer.getSessionId();
    }

    public long getDuration() {
        return mMode == 0 ? localPlayer.duration() : streamPlayer.duration();
    }

    public boolean isStreaming() {
        return mMode != 0;
    }

    public boolean isPlaying() {
        return mMode == 0 ? localPlayer.isPlaying() : streamPlayer.isPlaying();
    }

    public Object getActivePlayer() {
        return mMode == 0 ? localPlayer : streamPlayer;
    }

    public long getPosition() {
        return mMode == 0 ? localPlayer.position() : streamPlayer.position();
    }

    public void pause() {
        if (mMode == 0) {
            localPlayer.pause();
        } else {
            streamPlayer.pause();
        }
    }

    public void release() {
        if (mMode == 0) {
            localPlayer.release();
        } else {
            streamPlayer.release();
        }
    }

    /**
     * Every listener of the active player is detached before its reset, leaving it with no
     * callbacks until new ones are set.
     */
    public void reset() {
        if (mMode == 0) {
            localPlayer.setOnCompletionListener(null);
            localPlayer.setOnErrorListener(null);
            localPlayer.setOnPreparedListener(null);
            localPlayer.reset();
        } else {
            streamPlayer.setOnBlockListener(null);
            streamPlayer.setOnBufferingUpdateListener(null);
            streamPlayer.setOnCompletionListener(null);
            streamPlayer.setOnErrorListener(null);
            streamPlayer.setOnPreparedListener(null);
            streamPlayer.setOnShowLinkListener(null);
            streamPlayer.reset();
        }
    }

    /**
     * In stream mode the seek is followed by start, so seeking a paused stream resumes it; the
     * local branch only seeks.
     */
    public void seekTo(int position) {
        if (mMode == 0) {
            localPlayer.seek(position);
        } else {
            streamPlayer.seek(position);
            streamPlayer.start();
        }
    }

    public void setMode(int type) {
        mMode = type;
    }

    public void setVolume(float vol, float vol1) {
        if (mMode == 0) {
            localPlayer.setVolume(vol);
        }
    }

    public void start() {
        if (mMode == 0) {
            localPlayer.start();
        } else {
            streamPlayer.start();
        }
    }

}
