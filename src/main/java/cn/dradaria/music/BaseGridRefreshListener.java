/*
 * Links the retry control to the base grid fragment: each retry is logged and then the fragment's
 * data is reloaded.
 */
package cn.dradaria.music;

import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.view.RetryListener;

class BaseGridRefreshListener implements RetryListener {
    final BaseGridFragment fragment;

    BaseGridRefreshListener(BaseGridFragment baseGridFragment) {
        this.fragment = baseGridFragment;
    }

    @Override
    public void onRetry() {
        MusicLog.debug("BaseGridFragment", "refreshData");
        this.fragment.refreshData();
    }
}
