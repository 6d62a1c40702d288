/*
 * Reruns the activity's query through the query adapter's handler for any message, and does
 * nothing until that adapter exists.
 */
package cn.dradaria.music;

import android.os.Handler;
import android.os.Message;

class QueryUpdateHandler extends Handler
{
  final QueryBrowserActivity activity;

  QueryUpdateHandler(QueryBrowserActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message)
  {
    if (this.activity.queryAdapter != null)
      this.activity.getQueryCursor(this.activity.queryAdapter.getQueryHandler(), null);
  }
}
