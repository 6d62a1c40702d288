/*
 * Deletes a songlist by id through CloundManager and reports the id, together with the returned
 * result code, to an optional listener. run() writes the code into a field that onPostRun() reads,
 * so onPostRun() must follow run(); otherwise the listener receives 0.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.onlinedata.CloundManager.CloundInterface.onDelSonglistListener;

class DelSonglistJob extends Job {
    final CloundManager cloundManager;
    int code;
    private final Context mContext;
    private final String songlistId;
    private final onDelSonglistListener mListener;

    DelSonglistJob(CloundManager cloundManager, Context context, String songlistId, onDelSonglistListener listener) {
        this.cloundManager = cloundManager;
        mContext = context;
        this.songlistId = songlistId;
        this.mListener = listener;
    }

    @Override
    protected void run() {
        code = cloundManager.delSonglist(mContext, songlistId);
    }

    @Override
    protected void onPostRun() {
        if (mListener != null)
            mListener.onDelSonglist(songlistId, code);
    }
}
