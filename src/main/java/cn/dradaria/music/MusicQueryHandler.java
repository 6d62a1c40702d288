/*
 * Runs music queries for the voice recognition list and reports the results to the adapter's owner
 * activity. A getAll query runs in two asynchronous stages. The first is capped at 100 rows and
 * uses token 0, with a cookie holding the original arguments. If that first result fills the cap,
 * the full query follows with token 1 and no cookie. Without getAll, the query runs synchronously
 * and its cursor is returned directly.
 */
package cn.dradaria.music;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import cn.dradaria.music.util.MusicUtils;

class MusicQueryHandler extends AsyncQueryHandler {
    final VoiceRecognizeListAdapter owner;

    public MusicQueryHandler(VoiceRecognizeListAdapter activity, ContentResolver cr) {
        super(cr);
        owner = activity;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String orderBy, boolean getAll) {
        if (getAll) {
            // First fetch only 100 rows; the full query follows in onQueryComplete
            Uri limitUri = uri.buildUpon().appendQueryParameter("limit", "100").build();
            MusicQueryParams args = new MusicQueryParams(this);
            args.uri = uri;
            args.projection = projection;
            args.selection = selection;
            args.selectionArgs = selectionArgs;
            args.orderBy = orderBy;
            startQuery(0, args, limitUri, projection, selection, selectionArgs, orderBy);
            // Returns null because the rows arrive later through onQueryComplete.
            return null;
        }
        Cursor ret = MusicUtils.query(owner.ownerActivity, uri, projection, selection, selectionArgs, orderBy);
        if (ret == null) {
            return null;
        }
        return ret;
    }

    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        boolean hasCookie;
        boolean hasCookieNoCursor = false;
        super.onQueryComplete(token, cookie, cursor);
        if (cursor != null) {
            if (cookie != null) {
                hasCookie = true;
            } else {
                hasCookie = false;
            }
            // The flag tells the activity whether this is the first, capped result (cookie
            // present) or the full one.
            owner.ownerActivity.onQueryResult(cursor, hasCookie);
        } else {
            if (cookie != null) {
                hasCookieNoCursor = true;
            }
            owner.ownerActivity.onQueryResult(cursor, hasCookieNoCursor);
        }
        // For example, 250 matching songs give a 100-row first result and then a 250-row full
        // result; 40 songs give one 40-row result and no second query.
        if (token == 0 && cookie != null && cursor != null && !cursor.isClosed() && 100 <= cursor.getCount()) {
            MusicQueryParams args = (MusicQueryParams) cookie;
            startQuery(1, null, args.uri, args.projection, args.selection, args.selectionArgs, args.orderBy);
        }
    }
}
