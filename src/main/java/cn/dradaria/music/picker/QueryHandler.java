/*
 * Runs MediaStore queries for RecordAdapter either synchronously or in two asynchronous passes: a
 * first pass limited to 100 rows for a quick display, then an unlimited pass if the first one
 * filled up. Each finished cursor goes to the record fragment's updateCursor.
 */
package cn.dradaria.music.picker;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import cn.dradaria.music.util.MusicUtils;

class QueryHandler extends AsyncQueryHandler {
    final RecordAdapter adapter;
    
    public QueryHandler(RecordAdapter adapter, ContentResolver cr) {
        super(cr);
        this.adapter= adapter;
    }
    
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String orderBy, boolean async) {
        if (async) {
            // The original uri is kept in the cookie so the follow-up query runs without the
            // limit.
            Uri limituri = uri.buildUpon().appendQueryParameter("limit", "100").build();
            QueryArgs2 args = new QueryArgs2(this);
            args.uri = uri;
            args.projection = projection;
            args.selection = selection;
            args.selectionArgs = selectionArgs;
            args.orderBy = orderBy;
            startQuery(0, args, limituri, projection, selection, selectionArgs, orderBy);
            return null;
        }
        Cursor c = MusicUtils.query(this.adapter.recordFragment.getActivity(), uri, projection, selection, selectionArgs, orderBy);
        if (c == null) {
            return null;
        }
        return c;
    }

    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        if (cursor != null) {
            // The flag is true for the limited first pass and false for the follow-up pass, whose
            // cookie is null.
            this.adapter.recordFragment.updateCursor(cursor, cookie != null);
        } else {
            this.adapter.recordFragment.updateCursor(cursor, cookie != null);
        }
        // 100 or more rows means the limit may have cut the list short; the follow-up uses token 1
        // and a null cookie, so it never starts another query.
        if ((token == 0) && (cookie != null) && (cursor != null) && (!cursor.isClosed()) && (cursor.getCount() >= 100)) {
            QueryArgs2 args = (QueryArgs2) cookie;
            startQuery(1, null, args.uri, args.projection, args.selection, args.selectionArgs, args.orderBy);
        }
    }
}
