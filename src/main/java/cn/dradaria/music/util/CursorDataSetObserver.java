/*
 * Rewinds the PlaylistCursorWrapper position to -1 whenever the wrapped cursor's data changes or
 * is invalidated, so the next move repositions the inner cursor.
 */
package cn.dradaria.music.util;

import android.database.DataSetObserver;

class CursorDataSetObserver extends DataSetObserver {

    final PlaylistCursorWrapper cursor;

    CursorDataSetObserver(PlaylistCursorWrapper cursor) {
        this.cursor = cursor;
    }

    @Override
    public void onChanged() {
        cursor.resetPosition();
    }

    @Override
    public void onInvalidated() {
        cursor.resetPosition();
    }

}
