/*
 * Fetches a Music by song id through getLosslessExpMusic, needing no Context, and reports it
 * through onGetMusic, the same callback that MusicSyncJob uses.
 */
package com.baidu.music.onlinedata;

import com.baidu.music.manager.Job;
import com.baidu.music.model.Music;

class LosslessExpMusicJob extends Job {
    final MusicManager musicManager;
    private final long songId;
    private final MusicManager.MusicListener listener;
    /**
     * Null until run assigns it; onPostRun forwards it as is.
     */
    Music mMusic;

    LosslessExpMusicJob(MusicManager musicManager, long songId, MusicManager.MusicListener listener) {
        this.musicManager = musicManager;
        this.songId = songId;
        this.listener = listener;
    }

    @Override
    protected void onPostRun() {
        if (this.listener != null) {
            this.listener.onGetMusic(this.mMusic);
        }
    }

    @Override
    protected void run() {
        this.mMusic = this.musicManager.getLosslessExpMusic(this.songId);
    }
}
