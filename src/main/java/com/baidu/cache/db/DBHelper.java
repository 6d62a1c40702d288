/*
 * Keeps a keyed string cache in an SQLite table named cache, with one row per key holding its data
 * and three timestamps. A single DBHelper is built on the first getInstance call and opens a
 * writable database in its constructor. It shares that handle as mDatabase with the package's Job
 * classes. Reads (get, queryAll) query mDatabase directly on the caller's thread. Insert, delete,
 * update, clear and row trimming wrap their work in Job objects handed to
 * DataRequestThreadPool.submit. An insert submits a delete of the old key, then the new row, then
 * a trim that evicts the rows with the lowest last_used_time beyond MAX_ROW_COUNT.
 */
package com.baidu.cache.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.baidu.cache.CacheEntry;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.manager.Job;
import com.baidu.utils.LogUtil;
import com.baidu.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {
    private static final String TAG = "CacheDBHelper";
    /**
     * volatile so the unlocked read in getInstance sees a fully built helper published inside the
     * lock.
     */
    private static volatile DBHelper instance = null;
    /**
     * Row cap read by triggerDelete; being static, setMaxRowCount on the instance changes it for
     * the whole class.
     */
    private static int MAX_ROW_COUNT = 200;
    /**
     * Package-visible so the Job subclasses can run their statements on it; left null if opening
     * the database failed.
     */
    SQLiteDatabase mDatabase = null;

    private DBHelper(Context context) {
        // Database file baidu_cache.db at schema version 2; an existing file with a lower version
        // goes through onUpgrade, which discards all cached rows.
        super(context, "baidu_cache.db", null, 2);
        openDataBase();
    }

    private void closeDataBase() {
        if (mDatabase != null && mDatabase.isOpen()) {
            try {
                mDatabase.close();
            } catch (Exception e) {
                LogUtil.e(TAG, "closeDataBase error");
                e.printStackTrace();
            }
        }
    }

    private void createTable(SQLiteDatabase db) {
        try {
            // key is UNIQUE, so a second row for the same key is rejected; insert therefore queues
            // a delete of the key first.
            db.execSQL("CREATE TABLE IF NOT EXISTS cache (_id INTEGER PRIMARY KEY AUTOINCREMENT,key TEXT UNIQUE,data TEXT NOT NULL,enter_time INTEGER NOT NULL,last_used_time INTEGER NOT NULL,valid_time INTEGER NOT NULL); ");
        } catch (SQLException e) {
            LogUtil.e(TAG, "create cache db err");
            e.printStackTrace();
        }
    }

    private void dropTable(SQLiteDatabase db) {
        try {
            db.execSQL("DROP TABLE IF EXISTS cache");
        } catch (SQLException e) {
            LogUtil.e(TAG, "can not  drop table cache");
            e.printStackTrace();
        }
    }

    /**
     * Copies the cursor's current row into entry by column name; the caller must have moved the
     * cursor onto a row, and a null argument makes this a no-op.
     */
    private void getCacheEntryFromCursor(CacheEntry entry, Cursor cursor) {
        if (entry == null || cursor == null) {
            return;
        }
        entry.setKey(cursor.getString(cursor.getColumnIndex("key")));
        entry.setData(cursor.getString(cursor.getColumnIndex("data")));
        entry.setEnterTime(cursor.getLong(cursor.getColumnIndex("enter_time")));
        entry.setLastUsedTime(cursor.getLong(cursor.getColumnIndex("last_used_time")));
        entry.setValidTime(cursor.getLong(cursor.getColumnIndex("valid_time")));
    }

    public static DBHelper getInstance(Context context) {
        // Fast path without locking; the second null check inside the lock stops two threads that
        // both saw null from each building a helper.
        if (instance != null) {
            return instance;
        }
        synchronized (DBHelper.class) {
            if (instance == null) {
                instance = new DBHelper(context);
            }
            return instance;
        }
    }

    private void openDataBase() {
        try {
            // getWritableDatabase creates or upgrades the file on first use, calling onCreate or
            // onUpgrade before it returns.
            mDatabase = getWritableDatabase();
        } catch (IllegalStateException e) {
            mDatabase = null;
        } catch (SQLiteException e2) {
            mDatabase = null;
        }
    }

    public void clear() {
        // Only submits the job; the table is emptied when that job runs, not during this call.
        DataRequestThreadPool.submit(new ClearCacheJob(this));
    }

    public void delete(String url) {
        // Empty keys are logged and ignored, so no job is submitted.
        if (TextUtil.isEmpty(url)) {
            LogUtil.e(TAG, "delete error , key is invalidate");
            return;
        }
        String[] selectionArgs = new String[]{url};
        Job job = new DeleteKeyJob(this, selectionArgs);
        DataRequestThreadPool.submit(job);
    }

    protected void finalize() throws Throwable {
        super.finalize();
        closeDataBase();
    }

    /**
     * Fills the caller's entry from the row matching url and returns that same object. It returns
     * null when url is empty, entry is null or no row matches.
     */
    public CacheEntry get(String url, CacheEntry entry) {
        LogUtil.d(TAG, "get key : " + url);
        if (TextUtil.isEmpty(url) || entry == null) {
            LogUtil.e(TAG, "get error , url is invalidate");
            return null;
        }
        String[] selectionArgs = new String[]{url};
        Cursor cursor = mDatabase.query("cache", null, "key=?", selectionArgs, null, null, null);
        if (cursor == null) {
            return null;
        }
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }
        // Because key is UNIQUE, at most one row matches, and moveToFirst selects it.
        cursor.moveToFirst();
        getCacheEntryFromCursor(entry, cursor);
        cursor.close();
        return entry;
    }

    /**
     * Only key, data and validTime are taken from entry; its stored timestamps are replaced by the
     * current time.
     */
    public void insert(CacheEntry entry) {
        insert(entry.getKey(), entry.getData(), entry.getValidTime());
    }

    public void insert(String url, String data, long validTime) {
        if (TextUtil.isEmpty(url) || TextUtil.isEmpty(data)) {
            return;
        }
        // Queue removal of any existing row first, since the UNIQUE key column would reject a
        // second row for the same url.
        delete(url);
        ContentValues value = new ContentValues();
        value.put("key", url);
        value.put("data", data);
        // Both timestamps start at the insert time, so a new row counts as the most recently used
        // when trimming runs.
        value.put("enter_time", Long.valueOf(System.currentTimeMillis()));
        value.put("last_used_time", Long.valueOf(System.currentTimeMillis()));
        value.put("valid_time", Long.valueOf(validTime));

        DataRequestThreadPool.submit(new InsertValuesJob(this, value));

        try {
            triggerDelete();
        } catch (SQLiteException e) {
            LogUtil.e(TAG, "insertCacheEntry error , url is invalidate");
            e.printStackTrace();
        }
    }

    public void onCreate(SQLiteDatabase db) {
        createTable(db);
        mDatabase = db;
    }

    /**
     * Any version change drops the table and recreates it empty, discarding cached entries instead
     * of migrating them.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.i(TAG, "onupgrade oldVersion = " + oldVersion + " and newVersion is " + newVersion);
        dropTable(db);
        createTable(db);
    }

    /**
     * Returns every row as a new CacheEntry in query order, or null rather than an empty list when
     * the table is empty.
     */
    public List queryAll() {
        List<CacheEntry> list = new ArrayList();
        Cursor cursor = mDatabase.query("cache", null, null, null, null, null, null);
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }
        // The cursor starts before the first row, so the first moveToNext lands on row one.
        while (cursor.moveToNext()) {
            CacheEntry entry = new CacheEntry();
            getCacheEntryFromCursor(entry, cursor);
            list.add(entry);
        }
        cursor.close();
        return list;
    }

    /**
     * Takes effect at the next triggerDelete call, because the cap is copied into the selection
     * string there.
     */
    public void setMaxRowCount(int max) {
        MAX_ROW_COUNT = max;
    }

    // Removes the least recently used rows beyond MAX_ROW_COUNT.
    public void triggerDelete() {
        // With MAX_ROW_COUNT 200 and 230 rows, max(230-200, 0) = 30, so the 30 rows with the
        // oldest last_used_time are deleted. With 150 rows, max(-50, 0) = 0, LIMIT 0 selects
        // nothing and no row is removed.
        String selection = " _id IN (SELECT _id FROM cache ORDER BY last_used_time LIMIT 0, max((SELECT COUNT(*) FROM CACHE)-" + MAX_ROW_COUNT + ", 0))";
        DataRequestThreadPool.submit(new DeleteWhereJob(this, selection));
    }

    /**
     * Writes only last_used_time and valid_time to the row whose key equals entry.getKey(); key
     * and data stay untouched, and an unknown key updates nothing.
     */
    public void update(CacheEntry entry) {
        if (entry == null) {
            LogUtil.e(TAG, "update error cacheEntry is null");
            return;
        }
        ContentValues value = new ContentValues();
        value.put("last_used_time", Long.valueOf(entry.getLastUsedTime()));
        value.put("valid_time", Long.valueOf(entry.getValidTime()));
        String[] selectionArgs = new String[]{entry.getKey()};
        DataRequestThreadPool.submit(new UpdateValuesJob(this, value, selectionArgs));
    }
}
