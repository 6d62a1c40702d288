/*
 * Opens a tapped subfolder in SelectPathActivity: the current folder id is pushed onto
 * pageLoader's stack, the tapped position picks a path from pathList, its id is looked up in
 * fileIdMap, and that folder loads asynchronously.
 */
package cn.dradaria.music;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.dradaria.music.util.MusicLog;

class FolderItemClickListener
  implements AdapterView.OnItemClickListener
{
  final SelectPathActivity activity;
  
  FolderItemClickListener(SelectPathActivity paramSelectPathActivity)
  {
    this.activity = paramSelectPathActivity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // A push result of 0 counts as failure: a short toast is shown and nothing loads.
    if (this.activity.pageLoader.pushFolderId(this.activity.lastUpdateTime) == 0L)
    {
      Toast.makeText(this.activity, R.string.stack_exception, 0).show();
      return;
    }
    if ((this.activity.fileIdMap == null) || (this.activity.fileIdMap.isEmpty()) || (this.activity.storagePath == null)) {
      return;
    }
    this.activity.selectedPosition = paramInt;
    this.activity.storagePath = ((String)this.activity.pathList.get(this.activity.selectedPosition));
    // The path must be a key in fileIdMap; a missing key yields null and the unboxing throws.
    this.activity.lastUpdateTime = ((Long)this.activity.fileIdMap.get(this.activity.storagePath)).longValue();
    this.activity.loadFolderAsync(this.activity.lastUpdateTime);
    MusicLog.verbose("SelectPathActivity", "currentId,currentPath:" + this.activity.lastUpdateTime + "," + this.activity.storagePath);
  }
}
