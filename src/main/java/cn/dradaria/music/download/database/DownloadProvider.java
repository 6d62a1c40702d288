/*
 * Serves outside readers through the ContentProvider interface: each query, insert, delete and
 * update fetches the DownloadDatabaseHelper for nubiaMp3DB.db, version 2, and passes the call on
 * unchanged, returning null or 0 when no helper comes back.
 */
package cn.dradaria.music.download.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Content provider for the nubiaMp3 authority: the download table, for readers outside the
 * download code. Every call goes to DownloadDatabaseHelper, which already routes by URI.
 */
public class DownloadProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // Nothing is opened here; the helper is fetched on each request instead.
        return true;
    }

    /**
     * Not stored in a field, so every request asks getInstance again.
     */
    private DownloadDatabaseHelper getHelper() {
        return DownloadDatabaseHelper.getInstance(getContext(), "nubiaMp3DB.db", 2);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        DownloadDatabaseHelper helper = getHelper();
        return helper == null ? null : helper.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        DownloadDatabaseHelper helper = getHelper();
        return helper == null ? null : helper.insert(uri, values);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        DownloadDatabaseHelper helper = getHelper();
        return helper == null ? 0 : helper.delete(uri, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        DownloadDatabaseHelper helper = getHelper();
        return helper == null ? 0 : helper.update(uri, values, selection, selectionArgs);
    }
}
