/*
 * Forces GridCategoryActivity's loader to reload whenever the observed content changes, with
 * callbacks delivered through the handler given at construction. Changes that arrive before a
 * loader exists are ignored.
 */
package cn.dradaria.music;

import android.database.ContentObserver;
import android.os.Handler;

class GridCategoryObserver extends ContentObserver {
    
    final GridCategoryActivity activity;

    GridCategoryObserver(GridCategoryActivity gridcategoryactivity, Handler handler)
    {
        super(handler);
        activity = gridcategoryactivity;
    }

    @Override
    public void onChange(boolean flag)
    {
        super.onChange(flag);
        if(activity.loader != null)
            activity.loader.forceLoad();
    }
}
