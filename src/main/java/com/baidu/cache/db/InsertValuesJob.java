/*
 * Job that inserts one prepared ContentValues row into the cache table through the helper's shared
 * handle; a key already present makes the insert fail.
 */
package com.baidu.cache.db;

import android.content.ContentValues;

import com.baidu.music.manager.Job;

class InsertValuesJob extends Job {
    private final ContentValues values;
    final DBHelper dbHelper;

    InsertValuesJob(DBHelper mdbHelper, ContentValues mValues) {
        this.dbHelper = mdbHelper;
        this.values = mValues;
    }

    protected void run() {
        this.dbHelper.mDatabase.insert("cache", null, this.values);
    }
}
