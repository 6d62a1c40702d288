/*
 * Starts a download of the recognized song when the network is up. Without a connection it shows a
 * toast, and a songId of 0 is skipped.
 */
package cn.dradaria.music;

import android.view.View;

import cn.dradaria.music.util.NetworkUtils;

class OnlineSongClickListener implements View.OnClickListener {
    final VoiceRecognizeActivity activity;

    OnlineSongClickListener(VoiceRecognizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isNetworkConnected(activity
                .getApplicationContext())) {
            activity.showToast(R.string.network_is_not_connected);
        } else {
            if (0 != activity.songId) {
                activity.downloadSong(activity.songId);
            }
        }
    }
}
