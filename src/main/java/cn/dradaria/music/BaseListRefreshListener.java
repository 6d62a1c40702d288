package cn.dradaria.music;

import cn.dradaria.music.view.RetryListener;

class BaseListRefreshListener implements RetryListener {
    final BaseListFragment fragment;

    BaseListRefreshListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Retry asks again for the page that failed.
     */
    @Override
    public void onRetry() {
        this.fragment.reload();
    }
}
