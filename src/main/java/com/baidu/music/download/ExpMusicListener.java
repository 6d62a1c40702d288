package com.baidu.music.download;

import com.baidu.music.model.Music;
import com.baidu.music.onlinedata.MusicManager.MusicListener;

/**
 * This listener is used to deal with the callback
 * when the download manager get a lossless-exp music from the server,
 * more information please see {@link MusicListener}.
 */

class ExpMusicListener implements MusicListener {
    final DownloadController downloadController;
    private DownloadEntry entry = null;

    ExpMusicListener(DownloadController downloadController, DownloadEntry entry) {
        this.downloadController = downloadController;
        this.entry = entry;
    }

    @Override
    public void onGetMusic(Music music) {
        // Forces bitrate "2000" so prepareDownload keys the record and file name under it. A null
        // reply is passed on unchanged.
        if (music != null) {
            music.bitrate = "2000";
        }
        downloadController.handleMusicResult(entry, music);
    }

}
