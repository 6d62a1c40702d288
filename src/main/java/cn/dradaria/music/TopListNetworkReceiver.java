/*
 * Reacts to the app's network broadcasts for the top-list fragment by showing a toast and updating
 * the fragment's isLoaded flag; any other action is ignored.
 */
package cn.dradaria.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.dradaria.music.util.MusicLog;

class TopListNetworkReceiver extends BroadcastReceiver
{
  final TopExpandListFragment fragment;

  TopListNetworkReceiver(TopExpandListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    String action = intent.getAction();
    MusicLog.debug("TopExpandListFragment", "onReceive action = " + action);
    if (action.equals("newwork_connected"))
    {
      MusicLog.debug("TopExpandListFragment", "onReceive 2");
      this.fragment.isLoaded = true;
      MusicMainActivity.initSdkAndAuth(this.fragment.mContext);
      Toast.makeText(this.fragment.mContext, R.string.network_connected, 0).show();
      // After a connect, data is reloaded only when the last load stopped for lack of network; a
      // fragment in any other state is left alone.
      if (this.fragment.loadState == TopExpandListFragment.State.NETWORK_UNAVAIL)
        this.fragment.loadIdleData();
    }
    else if (action.equals("network_disconnected"))
    {
      Toast.makeText(this.fragment.mContext, R.string.network_disconnected, 0).show();
      this.fragment.isLoaded = false;
    }
  }
}
