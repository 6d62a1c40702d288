/*
 * Applies stored column values to the download-table rows matched by a prebuilt where clause when
 * the job runs on its pool.
 */
package cn.dradaria.music.download;

import android.content.ContentValues;

import cn.dradaria.music.download.database.DownloadContract;
import cn.dradaria.music.download.database.DownloadDatabaseHelper;

import com.baidu.music.manager.Job;

/**
 * 更新数据库
 */
final class UpdateEntryJob extends Job{
    final ContentValues mValues;// 更新的值
    final String mWhereClause; //更新的条件
    
    UpdateEntryJob(ContentValues values, String whereClause) {
        mValues = values;
        mWhereClause = whereClause; 
    }

    @Override
    protected void run() {
        DownloadDatabaseHelper databaseHelper = DownloadDatabaseHelper.getInstance(DownloadController.mContext, "nubiaMp3DB.db", 2);
        if (databaseHelper == null) {
            return;
        }
        // No selection arguments are passed, so any values in mWhereClause must already be written
        // into it and escaped.
        databaseHelper.update(DownloadContract.getContentUri(), 
                mValues, 
                mWhereClause,
                null);
    }
}
