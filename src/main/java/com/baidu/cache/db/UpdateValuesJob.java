/*
 * Job that writes the given column values to the cache row matched by key=?, with keys supplying
 * that one bound argument; DBHelper.update uses it to refresh timestamps.
 */
package com.baidu.cache.db;

import android.content.ContentValues;

import com.baidu.music.manager.Job;

class UpdateValuesJob extends Job {
    private final String[] keys;
    final DBHelper dbHelper;
    private final ContentValues values;

    UpdateValuesJob(DBHelper mdbHelper, ContentValues mValues, String[] mKeys) {
        this.dbHelper = mdbHelper;
        this.values = mValues;
        this.keys = mKeys;
    }

    protected void run() {
        this.dbHelper.mDatabase.update("cache", this.values, "key=?", this.keys);
    }
}
