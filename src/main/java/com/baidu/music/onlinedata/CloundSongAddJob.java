/*
 * Adds one song by id through CloundManager.addCloundSong and reports the song id and the integer
 * result code to an optional listener. run() stores the code, and onPostRun() reads it, so before
 * run() the listener would get the default 0.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.onlinedata.CloundManager.CloundInterface.onCloundSongAddListener;

class CloundSongAddJob extends Job {
    final CloundManager cloundManager;
    private final Context mContext;
    private final String songId;
    private final onCloundSongAddListener mListener;

    int code;

    CloundSongAddJob(CloundManager cloundManager, Context context, String songId, onCloundSongAddListener listener) {
        this.cloundManager = cloundManager;
        mContext = context;
        this.songId = songId;
        this.mListener = listener;
    }

    @Override
    protected void run() {
        code = cloundManager.addCloundSong(mContext, songId);
    }

    @Override
    protected void onPostRun() {
        if (mListener != null)
            mListener.onCloundSongAdd(songId, code);
    }
}
