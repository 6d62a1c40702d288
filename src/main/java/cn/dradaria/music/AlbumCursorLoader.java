/*
 * Queries the given content URI with its projection and sort order on a background thread, caches
 * the resulting cursor and hands it to the loader's client. An observer registered on each loaded
 * cursor makes data changes trigger a reload. deliverResult, onCanceled and onReset close cursors
 * that are replaced, unwanted or abandoned.
 */
package cn.dradaria.music;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.content.Loader;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.util.Log;

public class AlbumCursorLoader extends AsyncTaskLoader {
    private CancellationSignal mCancellationSignal;
    private final Context mContext;
    private Cursor mCursor;
    /**
     * Built once in the constructor and registered on every new cursor. On a content change it
     * reloads if the loader is started, or marks the content changed if it is stopped.
     */
    private Loader.ForceLoadContentObserver mObserver;
    private String[] projection = null;
    private String mSortOrder;
    private Uri uri = null;

    public AlbumCursorLoader(Context ctx, Uri uri, String[] projection, String sort) {
        super(ctx);
        mContext = ctx;
        this.uri = uri;
        this.projection = projection;
        mSortOrder = sort;
        mObserver = new Loader.ForceLoadContentObserver();
    }

    /**
     * A reset loader has no client, so the incoming cursor is closed at once. Otherwise the old
     * cursor is closed only after the new one is delivered, and only if it is a different cursor,
     * so the client never holds a closed one.
     */
    public void deliverResult(Cursor cursor) {
        if (isReset()) {
            if (cursor != null) {
                cursor.close();
            }
            return;
        }
        Cursor oldCursor = mCursor;
        mCursor = cursor;
        if (isStarted()) {
            super.deliverResult(cursor);
        }
        if ((oldCursor != null) && (oldCursor != cursor) && (!oldCursor.isClosed())) {
            oldCursor.close();
        }
    }

    @Override
    public void deliverResult(Object data) {
        deliverResult((Cursor) data);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * A failing query is caught and printed, and null is returned; the observer is attached only
     * to a non-null cursor.
     */
    @Override
    public Cursor loadInBackground() {
        Cursor c = null;
        Log.e("AlbumBrowseLoader", "loadInBackground");
        try {
            c = mContext.getContentResolver().query(uri, projection, null, null, mSortOrder);
            if (c != null)
                registerContentObserver(c, mObserver);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            synchronized (this) {
                mCancellationSignal = null;
            }
        }
        return c;
    }

    public void onCanceled(Cursor cursor) {
        if ((cursor != null) && (!cursor.isClosed())) {
            cursor.close();
        }
    }

    @Override
    public void onCanceled(Object data) {
        onCanceled((Cursor) data);
    }

    /**
     * Cancels any running load, then closes and drops the cached cursor so the next start runs a
     * fresh query.
     */
    @Override
    protected void onReset() {
        super.onReset();

        onStopLoading();

        if ((mCursor != null) && (!mCursor.isClosed())) {
            mCursor.close();
        }
        mCursor = null;
    }

    /**
     * Redelivers the cached cursor at once, then queries again only when nothing is cached or a
     * change arrived while stopped.
     */
    @Override
    protected void onStartLoading() {
        if (mCursor != null) {
            deliverResult(mCursor);
        }

        if ((takeContentChanged()) || (mCursor == null)) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    void registerContentObserver(Cursor cursor, ContentObserver observer) {
        cursor.registerContentObserver(mObserver);
    }
}
