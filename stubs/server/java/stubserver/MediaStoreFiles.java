// Stands in for the system media provider's files table (content://media/external/file), which
// the test runtime lacks: every query indexes the primary external storage as the provider does
// (one row per file and folder; top-level entries have parent 0; bucket_display_name is the
// folder holding the entry; date_modified in seconds) and answers with the asked columns,
// selection and order. Other media tables are not kept and answer null. Tests register it with
// Robolectric.setupContentProvider(MediaStoreFiles.class, "media").
package stubserver;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.Arrays;

public class MediaStoreFiles extends ContentProvider {
    /** The id the media provider gives the primary external volume. */
    public static final long STORAGE_ID = 65537L;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        if (!Arrays.asList("external", "file").equals(uri.getPathSegments())) {
            return null;
        }
        SQLiteDatabase db = SQLiteDatabase.create(null);
        try {
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, parent INTEGER,"
                    + " storage_id INTEGER, bucket_display_name TEXT, date_modified INTEGER)");
            index(db, Environment.getExternalStorageDirectory(), 0L);
            Cursor cursor = db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
            try {
                MatrixCursor copy = new MatrixCursor(cursor.getColumnNames());
                while (cursor.moveToNext()) {
                    Object[] row = new Object[cursor.getColumnCount()];
                    for (int i = 0; i < row.length; i++) {
                        switch (cursor.getType(i)) {
                            case Cursor.FIELD_TYPE_INTEGER:
                                row[i] = cursor.getLong(i);
                                break;
                            case Cursor.FIELD_TYPE_NULL:
                                row[i] = null;
                                break;
                            default:
                                row[i] = cursor.getString(i);
                                break;
                        }
                    }
                    copy.addRow(row);
                }
                return copy;
            } finally {
                cursor.close();
            }
        } finally {
            db.close();
        }
    }

    /** Adds the entries of dir, in name order, under the row id parent. */
    private static void index(SQLiteDatabase db, File dir, long parent) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            ContentValues values = new ContentValues();
            values.put("_data", child.getPath());
            values.put("parent", parent);
            values.put("storage_id", STORAGE_ID);
            values.put("bucket_display_name", dir.getName());
            values.put("date_modified", child.lastModified() / 1000);
            long id = db.insert("files", null, values);
            if (child.isDirectory()) {
                index(db, child, id);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }
}
