/*
 * Stores download records in one SQLite table and offers content-provider style insert, query,
 * update and delete calls, each selected by URIs under the TingMp3 authority. One shared instance
 * opens a writable database in its constructor. Every operation then uses that handle and returns
 * null or 0 when the handle is missing or closed. The URI matcher decides what acts: the table URI
 * serves insert, query, delete and bulk update, while the id URI serves only update. Writes notify
 * the content resolver so observers can requery, and queries come back wrapped in
 * DownloadCursorWrapper.
 */
package com.baidu.music.download.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.baidu.utils.LogUtil;

public class DBHelper extends SQLiteOpenHelper {
    private static final String TAG = "DownloadDatabaseHelper";
    /**
     * 下载表名
     */
    public static final String TABLE_DOWNLOAD = "download";
    /**
     * Volatile so the unsynchronized first check in getInstance sees a fully built helper that
     * another thread published.
     */
    private static volatile DBHelper instance = null;
    /**
     * The shared writable handle set by openDataBase. It is null when opening failed, and each
     * operation treats null or closed as a reason to do nothing.
     */
    private SQLiteDatabase mDatabase = null;
    /**
     * 数据库版本
     */
    public static final int DATABASE_VERSION = 2;
    /**
     * Match codes that URI_MATCHER returns: 4 for the whole table and 5 for a single row addressed
     * by its numeric id.
     */
    public static final int DOWNLOAD_ITEMS = 4;
    public static final int DOWNLOAD_ITEM_ID = 5;
    private static final UriMatcher URI_MATCHER = new UriMatcher(
            UriMatcher.NO_MATCH);
    public static final String DATABASE_NAME = "TingMp3DB.db";
    private Context mContext;

    static {
        // 'download' matches DOWNLOAD_ITEMS and 'download/#' matches DOWNLOAD_ITEM_ID, where #
        // accepts only digits. Any other path gives NO_MATCH.
        URI_MATCHER.addURI("TingMp3", "download", DOWNLOAD_ITEMS);
        URI_MATCHER.addURI("TingMp3", "download/#", DOWNLOAD_ITEM_ID);
    }

    /**
     * Package-private, so outside callers go through getInstance. Opening here runs onCreate or
     * onUpgrade at once, so the table exists before the first operation.
     */
    DBHelper(Context context, String name, int version) {
        super(context, name, null, version);
        mContext = context;
        openDataBase();
    }

    private void createTable(SQLiteDatabase db) {
        try {
            // _id INTEGER PRIMARY KEY aliases SQLite's rowid, so the id that insert returns is
            // this column's value. IF NOT EXISTS makes a repeat call harmless.
            db.execSQL("CREATE TABLE IF NOT EXISTS download("
                    + " _id INTEGER PRIMARY KEY," + "_data TEXT ,"
                    + "url TEXT , " + "url_md TEXT ," + "singer_img TEXT,"
                    + "lyric_url TEXT , " + "track_title TEXT," + "artist TEXT,"
                    + "album TEXT,"
                    + "file_type INTEGER , "
                    + "postfix TEXT ,"
                    + "total_bytes INTEGER,"
                    + "current_bytes INTEGER, "
                    + "save_path TEXT ,"
                    + "save_name TEXT,"
                    + "file_name TEXT," + "visibility INTEGER," + "control INTEGER,"
                    + "status INTEGER," + "added_time INTEGER," + "last_mod INTEGER ,"
                    + "scanned INTEGER ," + "bitrate TEXT ," + "song_id INTEGER" + " );");
        } catch (SQLException ex) {
            LogUtil.d(TAG, "++++couldn't create table in downloads database");
            // Rethrown after logging so the failure still reaches the caller of onCreate or
            // onUpgrade.
            throw ex;
        }
    }

    private void dropTable(SQLiteDatabase db) {
        try {
            db.execSQL("DROP TABLE IF EXISTS download");
        } catch (SQLException ex) {
            LogUtil.d(TAG, "++++ouldn't drop table in downloads database");
            throw ex;
        }
    }

    /**
     * Double-checked locking. Only the first call's context, name and version are used; later
     * arguments are ignored and the existing helper is returned.
     */
    public static DBHelper getInstance(Context paramContext,
                                       String paramString, int paramInt) {
        if (instance != null) {
            return instance;
        } else {
            synchronized (DBHelper.class) {
                if (instance == null)
                    instance = new DBHelper(paramContext, paramString, paramInt);
            }
            return instance;
        }
    }

    /**
     * Only a table URI inserts. SQLiteDatabase.insert returns -1 on failure, so the rowId > 0 test
     * leaves insertUri null in that case, and any exception also yields null. For row 7 the
     * returned URI is DBConfig's content URI with '/7' appended.
     */
    private Uri insertInternal(Uri uri, ContentValues initialValues) {
        int match;
        Uri insertUri;
        try {
            insertUri = null;
            match = URI_MATCHER.match(uri);
            LogUtil.d(TAG, "+++insertInternal,uri:" + uri + ",match:" + match);
            if (mDatabase != null && mDatabase.isOpen()) {
                switch (match) {
                    case DOWNLOAD_ITEMS:
                        long rowId = mDatabase.insert(TABLE_DOWNLOAD, "",
                                initialValues);
                        if (rowId > 0) {
                            insertUri = Uri.parse(DBConfig.DownloadItemColumns
                                    .getContentUri() + "/" + rowId);
                            // Notifies the new row's URI here; the public insert then also
                            // notifies the URI the caller passed.
                            mContext.getContentResolver().notifyChange(
                                    insertUri, null);
                            LogUtil.d(TAG, "+++insert DOWNLOAD_ITEMS,newUri:"
                                    + insertUri);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return insertUri;
    }

    /**
     * 关闭数据库对象
     */
    public void closeDataBase() {
        // After closing, isOpen is false, so every operation returns null or 0 until openDataBase
        // runs again.
        if (mDatabase != null && mDatabase.isOpen()) {
            try {
                mDatabase.close();
            } catch (Exception e) {
                mDatabase.close();
                LogUtil.e(TAG, "closeDataBase error");
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除指定URI中的数据
     */
    public int delete(Uri uri, String s, String[] sArray) {
        // Only a table URI deletes, with s and sArray passed to SQLite as the WHERE clause and its
        // arguments. An id URI or an unmatched URI returns 0 without notifying.
        int delNum = 0;
        int match = URI_MATCHER.match(uri);
        LogUtil.d(TAG, "+++delete,uri:" + uri);
        if (mDatabase != null && mDatabase.isOpen()) {
            switch (match) {
                case DOWNLOAD_ITEMS:
                    delNum = mDatabase.delete(TABLE_DOWNLOAD, s, sArray);
                    // Observers are notified after every table delete, even when zero rows
                    // matched.
                    mContext.getContentResolver().notifyChange(uri, null);
                    break;
            }
        }
        return delNum;
    }

    protected void finalize() throws Throwable {
        super.finalize();
        closeDataBase();
    }

    /**
     * Delegates to insertInternal and, on success, notifies the URI the caller passed.
     */
    public Uri insert(Uri uri, ContentValues initialValues) {
        Uri insertUri = insertInternal(uri, initialValues);
        if (insertUri != null) {
            mContext.getContentResolver().notifyChange(uri, null);
        }
        return insertUri;
    }

    public void onCreate(SQLiteDatabase db) {
        LogUtil.d(TAG, "+++DatabaseHelper create new database!!!");
        createTable(db);
    }

    /**
     * Any version change that reaches here recreates an empty table instead of migrating the rows.
     */
    public void onUpgrade(SQLiteDatabase db, int fromVersion, int toVersion) {
        LogUtil.d(TAG, "+++updateDatabase,fromVersion:" + fromVersion
                + ",toVersion:" + toVersion);
        dropTable(db);
        createTable(db);
    }

    /**
     * 打开数据库对象
     */
    public void openDataBase() {
        try {
            // getWritableDatabase creates or upgrades the file as needed. Either caught exception
            // leaves mDatabase null, which turns later calls into no-ops.
            mDatabase = getWritableDatabase();
            LogUtil.d(TAG, "+++DatabaseHelper open database!!!");
        } catch (IllegalStateException e) {
            mDatabase = null;
        } catch (SQLiteException e) {
            mDatabase = null;
        }
    }

    /**
     * 查询指定URI中的数据
     */
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        // 'table' holds the match code, not a table name.
        int table = URI_MATCHER.match(uri);
        LogUtil.d(TAG, "+++query,url:" + uri + ",table:" + table);
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String orderBy;
        if (mDatabase != null && mDatabase.isOpen()) {
            switch (table) {
                case DOWNLOAD_ITEMS:
                    // A null or empty sortOrder falls back to newest-added first.
                    orderBy = (sortOrder == null || sortOrder.length() == 0) ? "added_time DESC"
                            : sortOrder;
                    qb.setTables(TABLE_DOWNLOAD);
                    if (selectionArgs != null) {
                        int i = 0, cnt = selectionArgs.length;
                        for (; i < cnt; i++) {
                            LogUtil.d(TAG, "query string selectionArgs: "
                                    + selectionArgs[i]);
                        }
                    }
                    // Runs with no grouping, having or limit. The resulting cursor is wrapped so
                    // it keeps CrossProcessCursor behaviour.
                    Cursor c = qb.query(mDatabase, projection, selection,
                            selectionArgs, null, null, orderBy, null);
                    if (c != null) {
                        cursor = new DownloadCursorWrapper(this, c);
                    }
                    break;
            }
        }
        return cursor;
    }

    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        int count = 0;
        int match = URI_MATCHER.match(uri);
        LogUtil.d(TAG, "+++update,uri:" + uri + ",match:" + match);
        if (mDatabase == null || !mDatabase.isOpen())
            return 0;
        switch (match) {
            case DOWNLOAD_ITEM_ID: {
                // For 'download/12' the path segments are ['download', '12'], which gives the
                // clause '_id = 12'. parseLong ensures the segment is numeric before it goes into
                // the SQL, and the caller's selection is not used.
                String segment = uri.getPathSegments().get(1);
                String mywhere = "_id = " + Long.parseLong(segment);
                // An empty ContentValues skips the update, but observers are still notified.
                if (values.size() > 0) {
                    LogUtil.d(TAG, "+++DOWNLOAD_ITEM_ID,update ,mywhere:" + mywhere);
                    count = mDatabase.update(TABLE_DOWNLOAD, values, mywhere,
                            null);
                }

                mContext.getContentResolver().notifyChange(uri, null);
                break;
            }
            case DOWNLOAD_ITEMS:
                if (values.size() > 0) {
                    // Errors in a bulk update are caught and reported as 0 rows; the id path has
                    // no such catch.
                    try {
                        count = mDatabase.update(TABLE_DOWNLOAD, values,
                                selection, selectionArgs);
                    } catch (Exception e) {
                        e.printStackTrace();
                        count = 0;
                    }
                }
                mContext.getContentResolver().notifyChange(uri, null);
                break;
            default:
                LogUtil.d(TAG, "++unknown uri!");
        }
        return count;
    }
}
