/*
 * Reacts to connection broadcasts for the online category fragment. On connect it loads the focus
 * list if it has not loaded yet; on disconnect it shows a toast and marks the list unloaded so the
 * next connect reloads it. Other actions are ignored.
 */
package cn.dradaria.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;
import cn.dradaria.music.util.MusicLog;

import com.baidu.music.onlinedata.OnlineManagerEngine;

class NetworkReceiver extends BroadcastReceiver
{
  final OnlineCategoryFragment fragment;

  NetworkReceiver(OnlineCategoryFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    String action = intent.getAction();
    if (action.equals("newwork_connected"))
    {
      if (!this.fragment.focusLoaded)
      {
        if (this.fragment.focusManager == null)
        {
          // Created lazily from the application context and kept on the fragment, so later
          // connects reuse it.
          this.fragment.focusManager = OnlineManagerEngine.getInstance(this.fragment.mContext.getApplicationContext())
            .getFocusManager(this.fragment.mContext.getApplicationContext());
          MusicLog.verbose("OnlineCategoryFragment", "get focus manager");
        }
        // The fragment itself is passed as the callback for the async result.
        this.fragment.focusManager.getFocusListAsync(this.fragment.mContext, this.fragment);
      }
    }
    else if (action.equals("network_disconnected"))
    {
      Toast.makeText(this.fragment.mContext, R.string.network_disconnected, 0).show();
      this.fragment.focusLoaded = false;
    }
  }
}
