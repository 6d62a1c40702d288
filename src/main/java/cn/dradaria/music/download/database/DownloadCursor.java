/*
 * Wraps a query cursor so it still exposes CrossProcessCursor. The window-filling and move calls
 * are forwarded to the wrapped cursor, while all other cursor calls go through CursorWrapper.
 */
package cn.dradaria.music.download.database;

import android.database.CrossProcessCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.CursorWrapper;

class DownloadCursor extends CursorWrapper implements CrossProcessCursor {

    private CrossProcessCursor crossProcessCursor;

    public DownloadCursor(Cursor cursor) {
        super(cursor);
        // The cast throws ClassCastException unless the wrapped cursor implements
        // CrossProcessCursor; the SQLite cursors returned by SQLiteQueryBuilder.query do.
        crossProcessCursor = (CrossProcessCursor) cursor;
    }

    @Override
    public void fillWindow(int position, CursorWindow window) {
        crossProcessCursor.fillWindow(position, window);
    }

    @Override
    public CursorWindow getWindow() {
        return crossProcessCursor.getWindow();
    }

    @Override
    public boolean onMove(int oldPosition, int newPosition) {
        return crossProcessCursor.onMove(oldPosition, newPosition);
    }
}
