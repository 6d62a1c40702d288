/*
 * Job that deletes the cache row whose key equals the single bound argument, using the helper's
 * shared database handle.
 */
package com.baidu.cache.db;

import com.baidu.music.manager.Job;

class DeleteKeyJob extends Job {
    private final String[] keys;
    final DBHelper dbHelper;

    DeleteKeyJob(DBHelper mdbHelper, String[] mKeys) {
        this.dbHelper = mdbHelper;
        this.keys = mKeys;
    }

    protected void run() {
        this.dbHelper.mDatabase.delete("cache", "key=?", this.keys);
    }
}
