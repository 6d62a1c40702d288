/*
 * Binds each search result's title and artist to a row and owns the async query handler whose
 * results come back here. changeCursor keeps the activity's queryCursor and the adapter's cursor
 * pointing at the same object. runQueryOnBackgroundThread sends filter queries down the activity's
 * synchronous path.
 */
package cn.dradaria.music;

import android.content.AsyncQueryHandler;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;

/**
 * The search results; new queries run through its query handler.
 */
class QueryListAdapter extends SimpleCursorAdapter {
    final QueryBrowserActivity activity;
    private final AsyncQueryHandler queryHandler;

    QueryListAdapter(QueryBrowserActivity activity, int layout, Cursor cursor, String[] from, int[] to) {
        super(activity, layout, cursor, from, to);
        this.activity = activity;
        this.queryHandler = new QueryListHandler(this);
    }

    public AsyncQueryHandler getQueryHandler() {
        return queryHandler;
    }

    @Override
    public void changeCursor(Cursor cursor) {
        // A finishing screen closes the late cursor instead of showing it.
        if (activity.isFinishing() && cursor != null) {
            cursor.close();
            cursor = null;
        }
        // When the incoming cursor is the one already held, the adapter is left untouched.
        if (cursor != activity.queryCursor) {
            activity.queryCursor = cursor;
            super.changeCursor(cursor);
        }
    }

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        return activity.getQueryCursor(null, constraint == null ? null : constraint.toString());
    }
}
