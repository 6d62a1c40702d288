package cn.dradaria.music.download;

import com.baidu.music.model.Music;
import com.baidu.music.model.MusicList;
import com.baidu.music.onlinedata.LosslessManager;

/**
 * Bridges a LosslessManager lookup back to the download controller: it holds the DownloadInfo that
 * started the request and passes it with the received Music to onMusicReceived, while user song
 * lists are ignored.
 */
final class LosslessDownloadListener implements LosslessManager.LosslessListener {

    public LosslessDownloadListener(DownloadController downloadManager, DownloadInfo downloadInfo) {
        this.downloadManager = downloadManager;
        this.downloadInfo = downloadInfo;
    }

    private DownloadInfo downloadInfo;

    final DownloadController downloadManager;

    @Override
    public void onGetUserSongList(MusicList list) {
    }

    @Override
    public void onGetLosslessMusic(Music music) {
        downloadManager.onMusicReceived(downloadInfo,music);
    }
}
