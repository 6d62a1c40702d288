package com.baidu.music.download;

import com.baidu.music.model.Music;
import com.baidu.music.onlinedata.MusicManager.MusicListener;

/**
 * This listener is used to deal with the callback
 * when the download manager get a music from the server,
 * more information please see {@link MusicListener}.
 */

class MusicFetchListener implements MusicListener {

    final DownloadController downloadController;
    private DownloadEntry entry = null;

    /**
     * Keeps the entry built by fetchMusic so the server reply is applied to that same entry.
     */
    MusicFetchListener(DownloadController downloadController, DownloadEntry entry) {
        this.downloadController = downloadController;
        this.entry = entry;
    }

    @Override
    public void onGetMusic(Music music) {
        downloadController.handleMusicResult(entry, music);
    }

}
