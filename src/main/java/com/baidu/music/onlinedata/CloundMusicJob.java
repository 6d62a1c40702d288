/*
 * Loads a page of cloud songs and reports it to an optional listener. run() passes offset, size
 * and the refresh flag to CloundManager.getCloundSongs and keeps the result in musicList, which
 * onPostRun() forwards. The field is only filled if run() is called before onPostRun().
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.MusicList;
import com.baidu.music.onlinedata.CloundManager.CloundInterface.onGetCloundMusicListener;

class CloundMusicJob extends Job {
    final CloundManager cloundManager;
    private final Context mContext;
    private final int offset;
    private final int size;
    private final boolean refresh;
    private final onGetCloundMusicListener mListener;

    MusicList musicList;

    CloundMusicJob(CloundManager cloundManager, Context context, int offset, int size, boolean refresh, onGetCloundMusicListener listener) {
        this.cloundManager = cloundManager;
        mContext = context;
        this.offset = offset;
        this.size = size;
        // refresh is handed to getCloundSongs untouched; its effect is decided there.
        this.refresh = refresh;
        mListener = listener;
    }

    @Override
    protected void run() {
        musicList = cloundManager.getCloundSongs(mContext, offset, size, refresh);
    }

    @Override
    protected void onPostRun() {
        if (mListener != null)
            mListener.onGetCloundMusic(musicList);

    }
}
