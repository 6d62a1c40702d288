/*
 * Reacts to storage media broadcasts while SelectPathActivity is open: an unmount or bad removal
 * shows a toast and finishes the activity, and a mount rebuilds the storage list and shows it
 * again.
 */
package cn.dradaria.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;

class SdCardReceiver
  extends BroadcastReceiver
{
  final SelectPathActivity activity;
  
  SdCardReceiver(SelectPathActivity paramSelectPathActivity)
  {
    this.activity = paramSelectPathActivity;
  }
  
  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    String str = paramIntent.getAction();
    if ((str.equals("android.intent.action.MEDIA_UNMOUNTED")) || (str.equals("android.intent.action.MEDIA_BAD_REMOVAL")))
    {
      Toast.makeText(this.activity, R.string.sd_removed, 0).show();
      this.activity.finish();
      return;
    }
    if (str.equals("android.intent.action.MEDIA_MOUNTED"))
    {
      // The storage paths are refreshed first, then the names are reloaded and the adapter
      // notified, before the storage list replaces the folder list and the root path view is
      // updated.
      MusicUtils.initStoragePaths(this.activity);
      MusicLog.verbose("SelectPathActivity", "mount action:" + str);
      this.activity.loadStorageNames();
      this.activity.sdcardAdapter.notifyDataSetChanged();
      this.activity.sdcardListView.setVisibility(0);
      this.activity.mListView.setVisibility(8);
      this.activity.updateRootPath();
    }
  }
}
