/*
 * Retry hook for the music list fragment: each retry request restarts the fragment's first load.
 */
package cn.dradaria.music;

import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.view.RetryListener;

class FragmentRefreshListener implements RetryListener {
    final BaseMusiclistFragment fragment;

    FragmentRefreshListener(BaseMusiclistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        MusicLog.debug("online", "refreshData");
        fragment.startFirstLoad();
    }

}
