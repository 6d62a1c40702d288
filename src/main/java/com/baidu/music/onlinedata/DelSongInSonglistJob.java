/*
 * Removes one song from a song list. run stores the integer returned by
 * CloundManager.delSongInSonglist, and onPostRun reports it with the list id and song id to
 * onDelSongInSonglist.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;

class DelSongInSonglistJob extends Job {
    final CloundManager cloundManager;
    private final Context context;
    private final String songlistId;
    private final String songId;
    private final CloundManager.CloundInterface.onDelSongInSonglistListener listener;
    /**
     * Starts at 0, and onPostRun passes it unchanged, so the listener cannot tell a 0 returned by
     * the call from a job whose run never completed.
     */
    int code;

    DelSongInSonglistJob(CloundManager cloundManager, Context context, String songlistId, String songId, CloundManager.CloundInterface.onDelSongInSonglistListener listener) {
        this.cloundManager = cloundManager;
        this.context = context;
        this.songlistId = songlistId;
        this.songId = songId;
        this.listener = listener;
    }

    @Override
    protected void onPostRun() {
        if (this.listener != null) {
            this.listener.onDelSongInSonglist(this.songlistId, this.songId, this.code);
        }
    }

    @Override
    protected void run() {
        this.code = this.cloundManager.delSongInSonglist(this.context, this.songlistId, this.songId);
    }
}
