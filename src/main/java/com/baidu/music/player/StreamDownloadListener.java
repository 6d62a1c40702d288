/*
 * Receives download task callbacks for one Music and drives StreamPlayer from them. Progress
 * updates keep the downloaded and total sizes current, start playback once the preload size is
 * reached, and restart a blocked player after enough new data. Completion may save the file,
 * checks the cache folder every time, and ends buffering.
 */
package com.baidu.music.player;

import com.baidu.music.model.Music;
import com.baidu.utils.LogUtil;
import com.baidu.utils.TextUtil;

class StreamDownloadListener implements MusicDownloadTask.MusicDownloadTaskListener{
	private Music mMusic;
    final StreamPlayer player;

	public StreamDownloadListener(StreamPlayer player, Music music) {
        this.player = player;
		mMusic = music;
	}
	
	@Override
	public void taskCancelled(MusicDownloadTask task, Object extra) {		
		LogUtil.e("StreamPlayer", "+++taskCancelled");
	}

	@Override
	public void taskCompleted(MusicDownloadTask task, Object extra) {
		LogUtil.d("StreamPlayer", "+++taskCompleted!!!!");
		
		//download complete!!自动保存
		if(Configuration.getInstance(player.mContext).isAutoSave() && !TextUtil.isEmpty(Configuration.getInstance(player.mContext).getSavePath())){
			player.saveMusicFile(mMusic);
		}
		
		// check cache folder
		player.checkCacheFolder();
        if (player.mBufferingUpdateListener != null) {
            player.mBufferingUpdateListener.onBufferingEnd();
        }
	}

	@Override
	public void taskFailed(MusicDownloadTask task, Throwable e) {
		LogUtil.e("StreamPlayer", "+++taskFailed");
        if (player.mDownloadErrorListener != null){
            player.mDownloadErrorListener.onDownloadError(e);
        }
	}

	@Override
	public void taskProgress(MusicDownloadTask task, long downloadSize,long fileSize) {
		// A negative total is ignored, so the last known file size is kept.
		if (fileSize >= 0) {
            player.mFileSize = fileSize;
		}
        player.mDownloadSize = downloadSize;
        // The buffered percentage, for example 512000 of 2048000 bytes, gives 25.
        player.notifyBufferUpdate((int) (player.mDownloadSize * 100f / player.mFileSize));
		
		// An IllegalStateException from the audio core is only logged, so the rest of the progress
		// handling still runs.
		try {
            player.mMediaPlayer.setOnlineDownloadCurpos(downloadSize);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}

        if (downloadSize >= player.mPreloadSize) {
			// mIsStartDownload makes playback start once per download, because it is cleared right
			// after the first prepare.
			if (player.mIsStartDownload) {
				LogUtil.d("StreamPlayer", "start player!!!!");
                player.preparePlayer();

                if (player.mDuration > 0) {
                    // The rate is file bytes per unit of mDuration, and it is computed only when a
                    // duration is known.
                    player.mBitRate = player.mFileSize / (double) player.mDuration;
				}

                player.mIsStartDownload = false;
			}
		}
		
        if (player.mIsHD) {
		}
		
		// 播放器处于阻塞状态并且下载进度与上次回退进度差大于300K时
        if (player.mIsBlocked && player.mPreviousDownloadSize != -1
                && player.mDownloadSize - player.mPreviousDownloadSize > 300 * 1024) {
            // This restarts a blocked player once enough new data has arrived. The -1 check skips
            // players with no stall recorded, since the completion listener records the stall
            // position.
            player.preparePlayer();
		}
	}

	@Override
	public void taskStarted(MusicDownloadTask task) {
		LogUtil.d("StreamPlayer", "+++taskstarted");
        player.mLogController.endPlayConnect(player.mLogPlayId, true);
	}

}
