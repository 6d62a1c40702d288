/*
 * Wraps a playlist cursor and forwards nearly every read, column and lifecycle call to it, while
 * AbstractCursor keeps the position. Row moves reach onMove, which positions the inner cursor. Two
 * helper observers registered on the inner cursor feed changes back: data-set changes reset the
 * wrapper position to -1, and content changes reach onChange, which notifies the wrapper's content
 * observers. Data-set observers registered on the wrapper live in its own DataSetObservable and
 * are told only by requery and close.
 */
package cn.dradaria.music.util;

import android.database.AbstractCursor;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Bundle;

public class PlaylistCursorWrapper extends AbstractCursor {

    /**
     * Never null after construction, because the constructor throws on a null cursor.
     */
    private Cursor mCursor = null;
    private DataSetObserver mObserver = new CursorDataSetObserver(this);
    private ContentObserver contentObserver = new CursorContentObserver(this);
    /**
     * Kept apart from AbstractCursor's own observable; registerDataSetObserver and
     * unregisterDataSetObserver are overridden to use this one.
     */
    private final DataSetObservable dataSetObservable = new DataSetObservable();

    public PlaylistCursorWrapper(Cursor cursor) {
        super();
        if (cursor == null) {
            throw new RuntimeException("Construct mCursor can not be null");
        }
        mCursor = cursor;
        mCursor.registerDataSetObserver(mObserver);
        mCursor.registerContentObserver(contentObserver);

    }

    @Override
    public void close() {
        // Closes the inner cursor first, then the wrapper's own state, and only then tells
        // registered data-set observers the data is invalid.
        mCursor.close();
        super.close();
        dataSetObservable.notifyInvalidated();
    }

    @Override
    public void copyStringToBuffer(int columnIndex, CharArrayBuffer buffer) {
        mCursor.copyStringToBuffer(columnIndex, buffer);
    }

    @Override
    public void deactivate() {
        mCursor.deactivate();
    }

    @Override
    public byte[] getBlob(int columnIndex) {
        return mCursor.getBlob(columnIndex);
    }

    @Override
    public int getColumnCount() {
        return mCursor.getColumnCount();
    }

    @Override
    public int getColumnIndex(String columnName) {
        // "_id" is served by the playlist_id column
        if (columnName != null && columnName.equals("_id"))
            return mCursor.getColumnIndex("playlist_id");
        return mCursor.getColumnIndex(columnName);

    }

    @Override
    public int getColumnIndexOrThrow(String columnName) {
        // Mirrors getColumnIndex so both lookups map _id to playlist_id.
        if (columnName != null && columnName.equals("_id"))
            return mCursor.getColumnIndex("playlist_id");
        return mCursor.getColumnIndexOrThrow(columnName);
    }

    @Override
    public String getColumnName(int idx) {
        return mCursor.getColumnName(idx);
    }

    @Override
    public String[] getColumnNames() {
        return mCursor.getColumnNames();
    }

    @Override
    public int getCount() {
        return mCursor.getCount();
    }

    @Override
    public double getDouble(int columnIndex) {
        return mCursor.getDouble(columnIndex);
    }

    @Override
    public Bundle getExtras() {
        return mCursor.getExtras();
    }

    @Override
    public float getFloat(int columnIndex) {
        return mCursor.getFloat(columnIndex);
    }

    @Override
    public int getInt(int columnIndex) {
        return mCursor.getInt(columnIndex);
    }

    @Override
    public long getLong(int columnIndex) {
        return mCursor.getLong(columnIndex);
    }

    @Override
    public short getShort(int columnIndex) {
        return mCursor.getShort(columnIndex);
    }

    @Override
    public String getString(int columnIndex) {
        return mCursor.getString(columnIndex);
    }

    @Override
    public int getType(int columnIndex) {
        return mCursor.getType(columnIndex);
    }

    @Override
    public boolean getWantsAllOnMoveCalls() {
        return mCursor.getWantsAllOnMoveCalls();
    }

    @Override
    public boolean isClosed() {
        return mCursor.isClosed();
    }

    @Override
    public boolean isNull(int columnIndex) {
        return mCursor.isNull(columnIndex);
    }

    @Override
    public boolean onMove(int oldPosition, int newPosition) {
        // AbstractCursor.moveToPosition calls this only for an in-range target that differs from
        // mPos, then sets mPos to the target on true or to -1 on false.
        return mCursor.moveToPosition(newPosition);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    /**
     * Open to the wrapper's own observers in this package.
     */
    @Override
    protected void onChange(boolean selfChange) {
        // Delegates to AbstractCursor, which notifies the content observers registered on this
        // wrapper.
        super.onChange(selfChange);
    }

    void resetPosition() {
        // Because moveToPosition returns early when the target equals mPos, resetting to -1 forces
        // the next move through onMove so the inner cursor is placed again after its data changed.
        mPos = -1;
    }

    @Override
    public boolean requery() {
        boolean isSuccess = mCursor.requery();
        if (true == isSuccess) {
            // Observers hear notifyChanged only on success; a failed requery returns false without
            // telling them.
            dataSetObservable.notifyChanged();
        }
        return isSuccess;
    }

    @Override
    public Bundle respond(Bundle extras) {
        return mCursor.respond(extras);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }

}
