/*
 * Removes one song by id via CloundManager.delCloundSong and reports the song id and returned code
 * to an optional listener. The code lives in a field that run() sets and onPostRun() reads, so
 * onPostRun() depends on run() having completed; otherwise it reports 0.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.onlinedata.CloundManager.CloundInterface.onCloundSongDelListener;

class CloundSongDelJob extends Job {
    final CloundManager cloundManager;
    int code;
    private final Context mContext;
    private final String songId;
    private final onCloundSongDelListener mListener;

    CloundSongDelJob(CloundManager cloundManager, Context context, String songId, onCloundSongDelListener listener) {
        this.cloundManager = cloundManager;
        mContext = context;
        this.songId = songId;
        this.mListener = listener;
    }

    @Override
    protected void run() {
        code = cloundManager.delCloundSong(mContext, songId);
    }

    @Override
    protected void onPostRun() {
        if (mListener != null)
            mListener.onCloundSongDel(songId, code);

    }
}
