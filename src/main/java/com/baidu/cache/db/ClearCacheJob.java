/*
 * Job that, when run, deletes every row of the cache table through the helper's shared mDatabase
 * handle.
 */
package com.baidu.cache.db;

import com.baidu.music.manager.Job;

class ClearCacheJob extends Job {
    final DBHelper dbHelper;

    ClearCacheJob(DBHelper mdbHelper) {
        this.dbHelper = mdbHelper;
    }

    protected void run() {
        this.dbHelper.mDatabase.delete("cache", null, null);
    }
}
