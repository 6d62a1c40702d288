/*
 * Bridges the music library's lookup callback to the controller, handing back the Music result
 * together with the download task it was requested for.
 */
package cn.dradaria.music.download;

import com.baidu.music.model.Music;
import com.baidu.music.onlinedata.MusicManager;

final class DownloadMusicListener implements MusicManager.MusicListener {

    final DownloadController downloader;
    private DownloadInfo task;

    public DownloadMusicListener(DownloadController downloader, DownloadInfo task) {
        this.downloader = downloader;
        this.task = task;
    }

    @Override
    public void onGetMusic(Music music) {
        // The task captured at construction pairs each result with its own request.
        downloader.onMusicReceived(task, music);
    }
}
