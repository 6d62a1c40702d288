/*
 * Carries one update of the download-item table, made of values, a where clause and optional bound
 * arguments. The job pool applies it when it runs the job, opening the database with the context
 * shared through DownloadController.
 */
package com.baidu.music.download;

import android.content.ContentValues;

import com.baidu.music.download.db.DBConfig;
import com.baidu.music.download.db.DBHelper;
import com.baidu.music.manager.Job;

/**
 * Updating the download information in the database
 */
class DownloadUpdateJob extends Job {
    private final ContentValues values;
    private final String whereClause;
    private final String[] whereArgs;

    /**
     * For a where clause whose values are written into it, with no bound arguments.
     */
    DownloadUpdateJob(ContentValues values, String whereClause) {
        this(values, whereClause, null);
    }

    DownloadUpdateJob(ContentValues values, String whereClause, String[] whereArgs) {
        this.values = values;
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }

    @Override
    protected void run() {
        // Reads DownloadController.mContext at run time, so a controller must have been created
        // before the job runs.
        DBHelper.getInstance(DownloadController.mContext, "TingMp3DB.db",
                2).update(
                DBConfig.DownloadItemColumns.getContentUri(),
                values, whereClause, whereArgs);
    }
}
