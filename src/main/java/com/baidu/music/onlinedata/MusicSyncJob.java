/*
 * Fetches a Music for a song id at a given quality with a sign string through getMusicSync, and
 * reports it to onGetMusic.
 */
package com.baidu.music.onlinedata;

import com.baidu.music.manager.Job;
import com.baidu.music.model.Music;

class MusicSyncJob extends Job {
    final MusicManager musicManager;
    private final long songId;
    private final int quality;
    /**
     * Passed through to getMusicSync without inspection; this job neither builds nor checks it.
     */
    private final String sign;
    private final MusicManager.MusicListener listener;
    /**
     * Null until run assigns it.
     */
    Music mMusic;

    MusicSyncJob(MusicManager musicManager, long songId, int quality, String sign, MusicManager.MusicListener listener) {
        this.musicManager = musicManager;
        this.songId = songId;
        this.quality = quality;
        this.sign = sign;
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
        this.mMusic = this.musicManager.getMusicSync(this.songId, this.quality, this.sign);
    }
}
