/*
 * Deletes the download-table rows for one song id and bitrate when the job runs on its pool,
 * through the shared database helper.
 */
package cn.dradaria.music.download;

import cn.dradaria.music.download.database.DownloadContract;
import cn.dradaria.music.download.database.DownloadDatabaseHelper;

import com.baidu.music.manager.Job;

class DeleteSongJob extends Job {
    
	/**
	 * 下载表管理
	 */
    final DownloadController mManager;
    final long mSongId;
    final String mBitrate;
    
    DeleteSongJob(DownloadController manager, long songId, String bitrate) {
        mManager = manager;
        mSongId = songId;
        mBitrate = bitrate;
    }

    @Override
    protected void run() {
        final long songId = mSongId;
        final String bitrate = mBitrate;
        DownloadDatabaseHelper databaseHelper = DownloadDatabaseHelper.getInstance(DownloadController.mContext,
				"nubiaMp3DB.db",2);
        if (databaseHelper == null) {
            return;
        }
        // The song id is a long and goes into the clause as digits, while the bitrate string is
        // bound as an argument and needs no escaping.
        databaseHelper.delete(DownloadContract.getContentUri(),
						"song_id = " + songId + " AND bitrate = ?",
						new String[] { bitrate });
    }
}
