/*
 * Downloads a song's lyric to a save path. run calls downloadLyricSync with a LyricState holder
 * and keeps the returned lyric text, and onPostRun reports the holder's state, the lyric and both
 * names to onDownloaded.
 */
package com.baidu.music.onlinedata;

import com.baidu.music.manager.Job;

class LyricDownloadJob extends Job {
    final LyricManager lyricManager;
    private final String songName;
    private final String artistName;
    private final String savePath;
    private final LyricManager.LyricDownloadListener listener;
    /**
     * Created once per job in the constructor and passed into downloadLyricSync, so the state read
     * in onPostRun is whatever that call left in it.
     */
    private LyricState stateHolder;
    private String lyric;

    LyricDownloadJob(LyricManager lyricManager, String songName, String artistName, String savePath, LyricManager.LyricDownloadListener listener) {
        this.lyricManager = lyricManager;
        this.songName = songName;
        this.artistName = artistName;
        this.savePath = savePath;
        this.listener = listener;
        this.stateHolder = new LyricState(lyricManager);
    }

    @Override
    protected void onPostRun() {
        if (this.listener != null) {
            this.listener.onDownloaded(this.stateHolder.getState(), this.lyric, this.songName, this.artistName);
        }
    }

    @Override
    public void run() {
        this.lyric = this.lyricManager.downloadLyricSync(this.songName, this.artistName, this.savePath, this.stateHolder);
    }
}
