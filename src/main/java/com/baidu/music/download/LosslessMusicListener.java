package com.baidu.music.download;

import com.baidu.music.model.Music;
import com.baidu.music.model.MusicList;
import com.baidu.music.onlinedata.LosslessManager.LosslessListener;

/**
 * This listener is used to deal with the callback
 * when the download manager get a lossless music from the server.
 */

class LosslessMusicListener implements LosslessListener {
    final DownloadController downloadController;
    private DownloadEntry entry = null;

    LosslessMusicListener(DownloadController downloadController, DownloadEntry entry) {
        this.downloadController = downloadController;
        this.entry = entry;
    }

    @Override
    public void onGetLosslessMusic(Music music) {
        downloadController.handleMusicResult(entry, music);
    }

    @Override
    public void onGetUserSongList(MusicList songList) {
    }

}
