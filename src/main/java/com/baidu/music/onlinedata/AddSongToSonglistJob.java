/*
 * Adds one song to a song list in the background. run stores the integer result of
 * CloundManager.addSongToSonglist in code, and onPostRun passes that code with the list and song
 * ids to the listener if one was given.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;

class AddSongToSonglistJob extends Job {
    final CloundManager cloundManager;
    private final Context context;
    private final String songlistId;
    private final String songId;
    private final CloundManager.CloundInterface.onAddSongToSonglistListener listener;
    /**
     * Holds 0 until run assigns it, so onPostRun reports 0 if it is called before run has
     * finished.
     */
    int code;

    AddSongToSonglistJob(CloundManager cloundManager, Context context, String songlistId, String songId, CloundManager.CloundInterface.onAddSongToSonglistListener listener) {
        this.cloundManager = cloundManager;
        this.context = context;
        this.songlistId = songlistId;
        this.songId = songId;
        this.listener = listener;
    }

    @Override
    protected void onPostRun() {
        if (this.listener != null) {
            this.listener.onAddSongToSonglist(this.songlistId, this.songId, this.code);
        }
    }

    @Override
    protected void run() {
        this.code = this.cloundManager.addSongToSonglist(this.context, this.songlistId, this.songId);
    }
}
