/*
 * Reloads the folder list on its activity whenever the observed content changes. onChange runs on
 * the thread of the handler given to the constructor, and self-changes follow ContentObserver's
 * default.
 */
package cn.dradaria.music;

import android.database.ContentObserver;
import android.os.Handler;

class FolderContentObserver extends ContentObserver
{
    final FolderBrowserActivity activity;

    public FolderContentObserver(FolderBrowserActivity activity, Handler handler)
    {
    	super(handler);
    	this.activity = activity;
    }

    @Override
    public boolean deliverSelfNotifications()
    {
    	return super.deliverSelfNotifications();
    }

    @Override
    public void onChange(boolean selfChange)
    {
    	this.activity.loadFolders();
    	super.onChange(selfChange);
    }
}
