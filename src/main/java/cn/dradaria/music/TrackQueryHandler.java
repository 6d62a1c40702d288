package cn.dradaria.music;

import android.content.AsyncQueryHandler;
import android.database.Cursor;

/**
 * Hands the finished song query to the list, unless the screen has gone meanwhile.
 */
class TrackQueryHandler extends AsyncQueryHandler {
    final TrackBrowserActivity activity;

    TrackQueryHandler(TrackBrowserActivity activity) {
        super(activity.getContentResolver());
        this.activity = activity;
    }

    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        if (activity.isDestroyed()) {
            if (cursor != null) {
                cursor.close();
            }
            return;
        }
        activity.initCursor(cursor);
    }
}
