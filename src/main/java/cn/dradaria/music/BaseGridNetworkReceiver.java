/*
 * Follows connectivity broadcasts for a base grid fragment, updating its networkAvailable flag and
 * showing a short toast for each change.
 */
package cn.dradaria.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.dradaria.music.util.MusicLog;

class BaseGridNetworkReceiver extends BroadcastReceiver {
    final BaseGridFragment fragment;

    BaseGridNetworkReceiver(BaseGridFragment baseGridFragment) {
        this.fragment = baseGridFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        MusicLog.debug("BaseGridFragment", "onReceive action = " + action);
        // When the network connects, the SDK and auth are initialized again. Data is reloaded only
        // if the fragment was showing the network-unavailable state, so other states keep their
        // content.
        if (action.equals("newwork_connected")) {
            MusicLog.debug("BaseGridFragment", "onReceive 2");
            this.fragment.networkAvailable = true;
            MusicMainActivity.initSdkAndAuth(this.fragment.mContext);
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.fragment.mContext, R.string.network_connected, 0).show();
            if (this.fragment.state == BaseGridFragment.State.NETWORK_UNAVAIL) {
                this.fragment.refreshData();
                return;
            }
            return;
        }
        if (action.equals("network_disconnected")) {
            Toast.makeText(this.fragment.mContext, R.string.network_disconnected, 0).show();
            this.fragment.networkAvailable = false;
        }
    }
}
