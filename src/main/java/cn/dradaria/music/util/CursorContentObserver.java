/*
 * Forwards content changes seen on the wrapped cursor to its PlaylistCursorWrapper, which passes
 * them on to its own content observers.
 */
package cn.dradaria.music.util;

import android.database.ContentObserver;

class CursorContentObserver extends ContentObserver {

    final PlaylistCursorWrapper cursor;

    public CursorContentObserver(PlaylistCursorWrapper cursor) {
        // A null handler makes onChange run directly on the thread that dispatches the change.
        super(null);
        this.cursor = cursor;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return false;
    }

    @Override
    public void onChange(boolean selfChange) {
        cursor.onChange(false);
    }

}
