/*
 * Job that deletes cache rows matching a raw SQL where clause with no bound arguments, such as the
 * trim clause triggerDelete builds.
 */
package com.baidu.cache.db;

import com.baidu.music.manager.Job;

class DeleteWhereJob extends Job {
    final DBHelper dbHelper;
    private final String selection;

    DeleteWhereJob(DBHelper mdbHelper, String mSelection) {
        this.dbHelper = mdbHelper;
        this.selection = mSelection;
    }

    protected void run() {
        this.dbHelper.mDatabase.delete("cache", this.selection, null);
    }
}
