/*
 * Picks a storage volume from the storage list: the tapped position indexes storageIds and
 * storageNames in parallel, the volume is loaded with lastUpdateTime 0, and the folder list
 * replaces the storage list on screen.
 */
package cn.dradaria.music;

import android.view.View;
import android.widget.AdapterView;

class FolderSelectItemListener
  implements AdapterView.OnItemClickListener
{
  final SelectPathActivity activity;
  
  FolderSelectItemListener(SelectPathActivity paramSelectPathActivity)
  {
    this.activity = paramSelectPathActivity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.activity.isMounted = false;
    this.activity.storageId = ((Long)this.activity.storageIds.get(paramInt)).longValue();
    this.activity.lastPath = ((String)this.activity.storageNames.get(paramInt));
    this.activity.lastUpdateTime = 0L;
    this.activity.loadFolderAsync(this.activity.lastUpdateTime);
    this.activity.sdcardListView.setVisibility(8);
    this.activity.mListView.setVisibility(0);
  }
}
