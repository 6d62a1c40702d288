/*
 * Reacts to content change notifications for LocalCategoryFragment by dropping every pending
 * message and callback on the fragment's handler and starting a new thread that runs
 * LocalCategoryReloadTask.
 */
package cn.dradaria.music;

import android.database.ContentObserver;
import android.os.Handler;

import cn.dradaria.music.util.MusicLog;

class LocalCategoryObserver extends ContentObserver {
    final LocalCategoryFragment fragment;

    @Override
    public boolean deliverSelfNotifications() {
        return super.deliverSelfNotifications();
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        MusicLog.v(LocalCategoryFragment.TAG, "database change:" + selfChange);
        // Clearing the handler first keeps messages queued before the change from being handled
        // once the reload has started.
        fragment.mHandler.removeCallbacksAndMessages(null);
        new Thread(new LocalCategoryReloadTask(this)).start();
    }

    public LocalCategoryObserver(final LocalCategoryFragment fragment, Handler handler) {
        super(handler);
        this.fragment = fragment;
    }
}
