/*
 * Turns any received broadcast, whatever its action, into message 0 on the query activity's
 * refresh handler, so the refresh runs on that handler's thread.
 */
package cn.dradaria.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class QueryBroadcastReceiver extends BroadcastReceiver
{
  final QueryBrowserActivity activity;

  QueryBroadcastReceiver(QueryBrowserActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    this.activity.refreshHandler.sendEmptyMessage(0);
  }
}
