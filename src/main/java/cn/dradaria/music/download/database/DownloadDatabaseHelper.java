/*
 * Owns the SQLite database for downloads and acts as a small content provider without being
 * registered as one. A single instance is created lazily and opens its writable database in the
 * constructor. Query, insert, update and delete pick a branch by matching the URI against a table
 * pattern and a single-row pattern. After writes they notify observers of that URI through the
 * app's content resolver. Each operation returns null or 0 when the database is not open, so
 * callers must handle those values.
 */
package cn.dradaria.music.download.database;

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

public class DownloadDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Match codes that URI_MATCHER returns; any other URI yields NO_MATCH and falls to each
     * switch's default branch.
     */
    private static final int DOWNLOAD_ITEMS = 4;
    private static final int DOWNLOAD_ITEM_ID = 5;

    private static DownloadDatabaseHelper sInstance = null;
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Stays null when opening failed; every operation checks it and isOpen before touching the
     * database.
     */
    private SQLiteDatabase mDatabase = null;
    private Context mContext;
    static {
        URI_MATCHER.addURI("nubiaMp3", "download", DOWNLOAD_ITEMS);
        // "#" matches only digits, so download/12 maps to DOWNLOAD_ITEM_ID and a non-numeric path
        // segment does not match.
        URI_MATCHER.addURI("nubiaMp3", "download" + "/#", DOWNLOAD_ITEM_ID);
    }


    /**
     * Opens the database at once, so a failure shows up as a null mDatabase right after
     * construction.
     */
    DownloadDatabaseHelper(Context context, String dbPath, int version) {
        super(context, dbPath, null, version);
        mContext = context;
        openDataBase();
    }

    private void createTable(SQLiteDatabase db) {
        try {
            // The table and column names here are the ones used by the selections in
            // DownloadUtils, such as _data and status.
            db.execSQL("CREATE TABLE IF NOT EXISTS download( _id INTEGER PRIMARY KEY,_data TEXT ,url TEXT , url_md TEXT ,singer_img TEXT,lyric_url TEXT , track_title TEXT,artist TEXT,album TEXT,file_type INTEGER , postfix TEXT ,total_bytes INTEGER,current_bytes INTEGER, save_path TEXT ,save_name TEXT,file_name TEXT,visibility INTEGER,control INTEGER,status INTEGER,added_time INTEGER,last_mod INTEGER ,scanned INTEGER ,bitrate TEXT ,song_id INTEGER );");
        } catch (SQLException ex) {
            LogUtil.d("DownloadDatabaseHelper", "++++couldn't create table in downloads database");
            throw ex;
        }
    }

    /**
     * Skips the lock when an instance already exists. dbPath and version only matter on the first
     * successful call; later calls return the existing instance whatever they pass.
     */
    public static DownloadDatabaseHelper getInstance(Context context, String dbPath, int version) {
        if (sInstance != null) {
            return sInstance;
        }
        synchronized (DownloadDatabaseHelper.class) {
            if (sInstance == null) {
                // Holding the application context keeps the singleton from retaining any Activity
                // passed in.
                sInstance = new DownloadDatabaseHelper(context.getApplicationContext(), dbPath, version);
            }
            // An instance whose database failed to open is thrown away and null is returned, so
            // the next call tries to create and open it again.
            if (sInstance.mDatabase == null) {
                sInstance = null;
            }
        }
        return sInstance;
    }

    private void dropTable(SQLiteDatabase db) {
        try {
            db.execSQL("DROP TABLE IF EXISTS download");
        } catch (SQLException e) {
            LogUtil.d("DownloadDatabaseHelper", "++++ouldn't drop table in downloads database");
            throw e;
        }
    }

    /**
     * Handles only the table URI. SQLiteDatabase.insert returns -1 on failure, so only a positive
     * row id builds an item URI, and any exception ends in a null result.
     */
    private Uri insertInternal(Uri uri, ContentValues values) {
        Uri newUri = null;
        try {
            int table = URI_MATCHER.match(uri);
            LogUtil.d("DownloadDatabaseHelper", "+++insertInternal,uri:" + uri + ",match:" + table);
            if (mDatabase != null && mDatabase.isOpen()) {
                switch (table) {
                    case DOWNLOAD_ITEMS:
                        long idValue = mDatabase.insert("download", "", values);
                        if (idValue > 0) {
                            newUri = Uri.parse(DownloadContract.getContentUri() + "/" + idValue);
                            mContext.getContentResolver().notifyChange(newUri, null);
                            LogUtil.d("DownloadDatabaseHelper", "+++insert DOWNLOAD_ITEMS,newUri:" + newUri);
                        }
                    // The missing break before default changes nothing, since default only breaks.
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newUri;
    }

    /**
     * 关闭数据库
     */
    public void closeDataBase() {
        if (mDatabase != null && mDatabase.isOpen()) {
            try {
                mDatabase.close();
            } catch (Exception e) {
                LogUtil.e("DownloadDatabaseHelper", "closeDataBase error");
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes only for the table URI; an item URI deletes nothing and returns 0. Observers are
     * notified even when no row matched.
     */
    public int delete(Uri url, String where, String[] selectionArgs) {
        int count = 0;
        int match = URI_MATCHER.match(url);
        LogUtil.d("DownloadDatabaseHelper", "+++delete,uri:" + url);
        if (mDatabase != null && mDatabase.isOpen()) {
            switch (match) {
                case DOWNLOAD_ITEMS:
                    count = mDatabase.delete("download", where, selectionArgs);
                    mContext.getContentResolver().notifyChange(url, null);
                    break;
                default:
                    break;
            }
        }
        return count;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        closeDataBase();
    }

    public Uri insert(Uri uri, ContentValues values) {
        Uri newUri = insertInternal(uri, values);
        if (newUri != null) {
            // insertInternal has already notified the new row's URI; this second notice is for the
            // URI the caller passed, so observers of either URI see the insert.
            mContext.getContentResolver().notifyChange(uri, null);
        }
        return newUri;
    }

    @Override
    public void onCreate(SQLiteDatabase sqlitedatabase) {
        LogUtil.d("DownloadDatabaseHelper", "+++DatabaseHelper create new database!!!");
        createTable(sqlitedatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqlitedatabase, int fromVersion, int toVersion) {
        LogUtil.d("DownloadDatabaseHelper", "+++updateDatabase" + ",fromVersion:" + fromVersion + ",toVersion:" + toVersion);
        dropTable(sqlitedatabase);
        createTable(sqlitedatabase);
    }

    /**
     * 打开数据库
     */
    public void openDataBase() {
        // Both failure types leave mDatabase null instead of propagating, and every later
        // operation then returns null or 0.
        try {
            mDatabase = getWritableDatabase();
            LogUtil.d("DownloadDatabaseHelper", "+++DatabaseHelper open database!!!");
        } catch (IllegalStateException ex) {
            mDatabase = null;
        } catch (SQLiteException ex) {
            mDatabase = null;
        }
    }

    /**
     * Returns null for unmatched URIs, including item URIs, or when the database is closed.
     * Results are ordered newest first by added_time unless sortOrder is given.
     */
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        int match = URI_MATCHER.match(uri);
        LogUtil.d("DownloadDatabaseHelper", "+++query,url:" + uri + ",table:" + match);
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        if (mDatabase != null && mDatabase.isOpen()) {
            Cursor ret = null;
            switch (match) {
                case DOWNLOAD_ITEMS:
                    String orderBy;
                    if (sortOrder == null || sortOrder.length() == 0) {
                        orderBy = "added_time DESC";
                    } else {
                        orderBy = sortOrder;
                    }
                    qb.setTables("download");
                    if (selectionArgs != null) {
                        for (String q : selectionArgs) {
                            LogUtil.d("DownloadDatabaseHelper", "query string selectionArgs: " + q);
                        }
                    }
                    ret = qb.query(mDatabase, projection, selection, selectionArgs, null, null, orderBy,
                            null);
                    if (ret != null) {
                        // Wrapping keeps the CrossProcessCursor methods available on the returned
                        // cursor.
                        cursor = new DownloadCursor(ret);
                    } else {
                        cursor = ret;
                    }
                    break;
                default:
                    break;
            }
        }
        return cursor;
    }

    /**
     * For the table URI the caller's selection applies and exceptions are swallowed, returning 0.
     * With empty values no update runs but observers are still notified.
     */
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = 0;
        int match = URI_MATCHER.match(uri);
        LogUtil.d("DownloadDatabaseHelper", "+++update,uri:" + uri + ",match:" + match);
        if (mDatabase != null && mDatabase.isOpen()) {
            String myWhere;
            switch (match) {
                case DOWNLOAD_ITEMS:
                    count = 0;
                    if (values.size() > 0) {
                        try {
                            count = mDatabase.update("download", values, selection, selectionArgs);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    mContext.getContentResolver().notifyChange(uri, null);
                    break;
                case DOWNLOAD_ITEM_ID: {
                    myWhere = "_id = " + Long.parseLong(uri.getPathSegments().get(1));
                    if (values.size() > 0) {
                        LogUtil.d("DownloadDatabaseHelper", "+++DOWNLOAD_ITEM_ID,update ,mywhere:" + myWhere);
                        count = mDatabase.update("download", values, myWhere, null);
                    }
                    mContext.getContentResolver().notifyChange(uri, null);
                }
                break;
                default:
                    LogUtil.d("DownloadDatabaseHelper", "++unknown uri!");
                    break;
            }
        }

        return count;
    }
}
