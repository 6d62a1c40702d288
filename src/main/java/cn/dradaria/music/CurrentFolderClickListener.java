/*
 * Goes up one folder in SelectPathActivity: the previous folder id is popped from pageLoader into
 * lastUpdateTime and that folder is loaded with loadFolderAsync.
 */
package cn.dradaria.music;

import android.view.View;

import cn.dradaria.music.util.MusicLog;

class CurrentFolderClickListener
  implements View.OnClickListener
{
  final SelectPathActivity activity;
  
  CurrentFolderClickListener(SelectPathActivity paramSelectPathActivity)
  {
    this.activity = paramSelectPathActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.lastUpdateTime = this.activity.pageLoader.popFolderId();
    MusicLog.verbose("SelectPathActivity", "mCurrentFolderId:" + this.activity.lastUpdateTime);
    if (this.activity.lastUpdateTime == 0L)
    {
      // already at the top of the folder stack: do not go above the storage root
      String str = this.activity.rootPathView.getText().toString();
      MusicLog.verbose("SelectPathActivity", "s,length:" + str + "," + str.split("/").length);
      // A leading slash gives split an empty first element, so "/storage" yields length 2 and
      // stops here, while "/storage/emulated" yields length 3, sets isMounted and then loads id 0.
      if ((str.equals("/")) || (str.split("/").length == 2)) {
        return;
      }
      if (str.split("/").length == 3) {
        this.activity.isMounted = true;
      }
    }
    this.activity.loadFolderAsync(this.activity.lastUpdateTime);
  }
}
