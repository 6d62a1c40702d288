/*
 * Wraps a query cursor so it is still a CrossProcessCursor. It forwards onMove, fillWindow and
 * getWindow to the wrapped cursor and leaves every other call to CursorWrapper's delegation.
 */
package com.baidu.music.download.db;

import android.database.CrossProcessCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.CursorWrapper;

class DownloadCursorWrapper extends CursorWrapper implements CrossProcessCursor {
    private CrossProcessCursor wrappedCursor;
    final DBHelper dbHelper;

    public DownloadCursorWrapper(DBHelper dbHelper, Cursor cursor) {
        super(cursor);
        this.dbHelper = dbHelper;
        // The cast throws ClassCastException unless the cursor implements CrossProcessCursor,
        // which SQLite query cursors do.
        wrappedCursor = (CrossProcessCursor) cursor;
    }

    @Override
    public boolean onMove(int oldPosition, int newPosition) {
        boolean result = wrappedCursor.onMove(oldPosition, newPosition);
        return result;
    }

    //---------------------------------all implements of CrossProcessCursor
    @Override
    public void fillWindow(int position, CursorWindow window) {
        wrappedCursor.fillWindow(position, window);
    }

    @Override
    public CursorWindow getWindow() {
        CursorWindow window = wrappedCursor.getWindow();
        return window;
    }
}
