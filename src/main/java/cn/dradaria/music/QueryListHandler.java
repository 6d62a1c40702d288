/*
 * Receives each finished async search query and passes its cursor, which may be null, to the
 * search screen's initCursor.
 */
package cn.dradaria.music;

import android.content.AsyncQueryHandler;
import android.database.Cursor;

/**
 * Hands finished search queries to the search screen.
 */
class QueryListHandler extends AsyncQueryHandler {
    final QueryListAdapter adapter;

    QueryListHandler(QueryListAdapter adapter) {
        super(adapter.activity.getContentResolver());
        this.adapter = adapter;
    }

    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        adapter.activity.initCursor(cursor);
    }
}
