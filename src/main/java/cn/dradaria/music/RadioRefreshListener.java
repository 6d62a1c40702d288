/*
 * Reloads the radio activity's data each time the retry control fires.
 */
package cn.dradaria.music;

import cn.dradaria.music.view.RetryListener;

class RadioRefreshListener implements RetryListener {
    final RadioActivity activity;

    RadioRefreshListener(RadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        this.activity.reloadData();
    }
}
