package cn.dradaria.music;

import android.content.Loader;
import android.database.Cursor;

/**
 * A finished load becomes the grid's cursor; message 0 then rebinds the grid.
 */
class GridCategoryLoadListener implements Loader.OnLoadCompleteListener<Object> {
    final GridCategoryActivity activity;

    GridCategoryLoadListener(GridCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadComplete(Loader<Object> loader, Object data) {
        activity.mCursor = (Cursor) data;
        activity.mHandler.sendEmptyMessage(0);
    }
}
