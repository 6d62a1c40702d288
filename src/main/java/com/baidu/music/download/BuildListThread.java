/*
 * Loads every download row from the shared database into the manager's entry cache on a background
 * thread, newest added first. It holds the lock on the manager's context, the same lock
 * chooseToStart takes, so no pending download starts while the cache is rebuilt. It requires the
 * manager to store this instance in buildThread before calling start().
 */
package com.baidu.music.download;

import android.database.Cursor;

import com.baidu.music.download.db.DBConfig;
import com.baidu.music.download.db.DBHelper;
import com.baidu.utils.LogUtil;

class BuildListThread extends Thread {
    final DownloadThreadManager manager;

    public BuildListThread(DownloadThreadManager manager) {
        super("DownloadThreadManager");
        this.manager = manager;
    }

    @Override
    public void run() {
        synchronized (manager.mContext) {
            // Android thread priorities follow Linux nice values, where a larger number means less
            // eager scheduling.
            android.os.Process.setThreadPriority(10);
            LogUtil.d("DownloadThreadManager", "+++buildListThread run begin!!");
            if (manager.buildThread != this) {
                throw new IllegalStateException(
                        "++multiple BuildThreads in DownloadThreadManager");
            }
            // Cleared first so rows deleted since the last build do not linger in the cache.
            manager.entryCache.clear();
            boolean alldeleted = false;
            Cursor cursor = DBHelper.getInstance(manager.mContext,
                    "TingMp3DB.db", 2).query(DBConfig.DownloadItemColumns.getContentUri(), null,
                    null, null, "added_time DESC");
            if (cursor == null) {
                LogUtil.d("DownloadThreadManager", "+++update thread get null cursor!!");
                return;
            }
            // With no rows, moveToFirst leaves the cursor past the end, so the loop never runs and
            // the cache stays empty.
            cursor.moveToFirst();
            alldeleted = cursor.isAfterLast();
            LogUtil.d("DownloadThreadManager", "isAfterLast : "+alldeleted);
            LogUtil.d("DownloadThreadManager", "cursor.getCount() : "+cursor.getCount());

            while (!alldeleted) {
                DownloadEntry entry = manager.cursorToEntry(cursor);
                if (entry != null) {
                    // Duplicate song id and bitrate pairs share one key, so the last row read, the
                    // oldest by added_time, is kept.
                    manager.cacheEntry(entry);
                }
                cursor.moveToNext();
                alldeleted = cursor.isAfterLast();
            }
            if (cursor != null) {
                cursor.close();
            }
            LogUtil.d("DownloadThreadManager", "+++buildListThread run end!!");
            return;
        }
    }
}
