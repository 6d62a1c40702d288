/*
 * Runs media queries for MusicPickerAdapter either directly or in two asynchronous stages. The
 * async path returns null at once, starts a limited query under token 0 carrying the original
 * arguments in a QueryArgs cookie, and onQueryComplete hands each result to the fragment's
 * updateCursor.
 */
package cn.dradaria.music.picker;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import cn.dradaria.music.util.MusicUtils;

class CursorQuery extends AsyncQueryHandler {
    final MusicPickerAdapter host;

    public CursorQuery(MusicPickerAdapter adapter, ContentResolver resolver) {
        super(resolver);
        this.host = adapter;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String orderBy, boolean async) {
        Cursor cursor;
        if (async) {
            // load a first batch of 100 rows; the full query follows once it completes
            Uri limitUri = uri.buildUpon().appendQueryParameter("limit", "100").build();
            QueryArgs args = new QueryArgs(this);
            args.uri = uri;
            args.projection = projection;
            args.selection = selection;
            args.selectionArgs = selectionArgs;
            args.orderBy = orderBy;
            startQuery(0, args, limitUri, projection, selection, selectionArgs, orderBy);
            cursor = null;
        } else {
            cursor = MusicUtils.query(this.host.fragment.getActivity(), uri, projection, selection, selectionArgs, orderBy);
        }
        return cursor;
    }

    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        this.host.fragment.updateCursor(cursor, cookie != null);
        // Only a first batch of 100 or more rows starts the full query; it runs under token 1 with
        // a null cookie, so its completion reaches updateCursor with false and starts nothing
        // more. A batch under 100 already holds every row.
        if (token == 0 && cookie != null && cursor != null && !cursor.isClosed() && cursor.getCount() >= 100) {
            QueryArgs args = (QueryArgs) cookie;
            startQuery(1, null, args.uri, args.projection, args.selection, args.selectionArgs, args.orderBy);
        }
    }
}
