/*
 * Removes the stored download row for one song at one bitrate when a job pool runs it.
 * DownloadController.deleteDownload creates this job and submits it.
 */
package com.baidu.music.download;

import com.baidu.music.download.db.DBConfig;
import com.baidu.music.download.db.DBHelper;
import com.baidu.music.manager.Job;

/**
 * Deleting the downloading info in the database
 */
class DeleteDownloadJob extends Job {
    final DownloadController downloadController;
    private final long songId;
    private final String bitrate;

    DeleteDownloadJob(DownloadController downloadController, long songId,
                String bitrate) {
        this.downloadController = downloadController;
        this.songId = songId;
        this.bitrate = bitrate;
    }

    @Override
    protected void run() {
        long id = songId;

        // The song id is written into the clause and the bitrate is bound as an argument, so only
        // the row for that exact pair is deleted. It reads DownloadController.mContext, so a
        // controller must already exist.
        DBHelper.getInstance(DownloadController.mContext,
                "TingMp3DB.db",
                2).delete(
                DBConfig.DownloadItemColumns.getContentUri(),
                "song_id = " + id + " AND bitrate = ?", new String[] { bitrate });
    }
}
