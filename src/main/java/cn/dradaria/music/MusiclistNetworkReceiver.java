/*
 * Follows connectivity broadcasts for the music list fragment, updating its networkAvailable flag
 * and showing a toast on each change.
 */
package cn.dradaria.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.dradaria.music.util.MusicLog;

class MusiclistNetworkReceiver extends BroadcastReceiver {
    final BaseMusiclistFragment fragment;

    MusiclistNetworkReceiver(BaseMusiclistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        MusicLog.debug("online", "onReceive action = " + action);

        // On connect, SDK setup is run again; the first load restarts only if the fragment had
        // stopped in NETWORK_UNAVAIL, so loads in other states are left alone.
        if (action.equals("newwork_connected")) {
            fragment.networkAvailable = true;
            MusicMainActivity.initSdkAndAuth(fragment.mContext);
            Toast.makeText(fragment.mContext, R.string.network_connected, Toast.LENGTH_SHORT)
                    .show();
            if (fragment.state == BaseMusiclistFragment.State.NETWORK_UNAVAIL) {
                fragment.startFirstLoad();
            }
        } else if (action.equals("network_disconnected")) {
            Toast.makeText(fragment.mContext, R.string.network_disconnected, Toast.LENGTH_SHORT)
                    .show();
            fragment.networkAvailable = false;
        }
    }

}
