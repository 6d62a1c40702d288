/*
 * Queries CloundManager.isInClound for a song id and reports the id and the returned integer code
 * to an optional listener. run() stores the code, and onPostRun() reads that field, so without a
 * prior run() the listener gets 0.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.onlinedata.CloundManager.CloundInterface.isCloundSongListener;

class IsCloundSongJob extends Job {
    final CloundManager cloundManager;
    int code;
    private final Context context;
    private final String songId;
    private final isCloundSongListener listener;

    IsCloundSongJob(CloundManager cloundManager, Context context, String songId, isCloundSongListener listener) {
        this.cloundManager = cloundManager;
        this.context = context;
        this.songId = songId;
        this.listener = listener;
    }

    @Override
    protected void run() {
        code = cloundManager.isInClound(context, songId);
    }

    @Override
    protected void onPostRun() {
        if (listener != null)
            listener.isCloundSong(songId, code);
    }
}
