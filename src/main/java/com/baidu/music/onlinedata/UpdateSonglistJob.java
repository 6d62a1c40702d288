/*
 * Renames a song list. run sends the list id and the new name to CloundManager.updateSonglist and
 * keeps the integer it returns, which onPostRun reports through onUpdateSonglistName.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;

class UpdateSonglistJob extends Job {
    final CloundManager cloundManager;
    private final Context context;
    private final String songlistId;
    private final String songlistName;
    private final CloundManager.CloundInterface.onUpdateSonglistListener listener;
    /**
     * Starts at 0 and is set by run.
     */
    int code;

    UpdateSonglistJob(CloundManager cloundManager, Context context, String songlistId, String songlistName, CloundManager.CloundInterface.onUpdateSonglistListener listener) {
        this.cloundManager = cloundManager;
        this.context = context;
        this.songlistId = songlistId;
        this.songlistName = songlistName;
        this.listener = listener;
    }

    @Override
    protected void onPostRun() {
        if (this.listener != null) {
            // Only the list id and code reach the listener; the new name is not passed back.
            this.listener.onUpdateSonglistName(this.songlistId, this.code);
        }
    }

    @Override
    protected void run() {
        this.code = this.cloundManager.updateSonglist(this.context, this.songlistId, this.songlistName);
    }
}
