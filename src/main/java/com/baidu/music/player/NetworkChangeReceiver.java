/*
 * Watches connectivity broadcasts for StreamPlayer. Losing the network sets
 * isStopDownloadWhenPause, and a later Wi-Fi broadcast resumes the download only when that flag is
 * set and the resume type is one of the two automatic types.
 */
package com.baidu.music.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.utils.NetworkUtil;

class NetworkChangeReceiver extends BroadcastReceiver {

    final StreamPlayer player;

    NetworkChangeReceiver(StreamPlayer player) {
        this.player = player;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!NetworkUtil.isNetworkConnected(context)) {
            player.isStopDownloadWhenPause = true;
        }

        if (NetworkUtil.isWifi(context) && player.isStopDownloadWhenPause
                && (player.isResumeDownloadType == StreamPlayer.AUTO_RESUME_DOWNLOAD || player.isResumeDownloadType == StreamPlayer.AUTO_RESUME_DOWNLOAD_WIFI)) {
            player.resumeDownload();
            // The flag is cleared after resuming, so another Wi-Fi broadcast does not resume again
            // until the network is lost once more.
            player.isStopDownloadWhenPause = false;
        }
    }

}
