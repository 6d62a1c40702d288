/*
 * Applies folder-loading results to SelectPathActivity on the handler's thread. Message 1 carries
 * a Bundle with the folder's path list, folder names, current path and the timeArrayList list, and
 * refreshes the path view and list; message 3 returns to the storage list. Every message is then
 * passed on to the base Handler.
 */
package cn.dradaria.music;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.dradaria.music.util.MusicLog;

class FolderListHandler
  extends Handler
{
  final SelectPathActivity activity;
  
  FolderListHandler(SelectPathActivity paramSelectPathActivity)
  {
    this.activity = paramSelectPathActivity;
  }
  
  @Override
  public void handleMessage(Message paramMessage)
  {
    MusicLog.verbose("SelectPathActivity", "mHandler,msg:" + paramMessage.what + ",");
    switch (paramMessage.what)
    {
    case 1: 
      Bundle localBundle = paramMessage.getData();
      // The old lists are cleared only when both exist, and are then replaced by the Bundle's
      // lists rather than refilled.
      if ((this.activity.pathList != null) && (this.activity.selectedList != null))
      {
        this.activity.pathList.clear();
        this.activity.selectedList.clear();
      }
      this.activity.pathList = localBundle.getStringArrayList("arrayList");
      this.activity.selectedList = localBundle.getStringArrayList("folderNameArrayList");
      this.activity.storagePath = localBundle.getString("currentpath");
      this.activity.folderList = localBundle.getStringArrayList("timeArrayList");
      MusicLog.verbose("SelectPathActivity", "mHandler,current:" + this.activity.storagePath);
      // A null current path becomes a single space, which keeps storagePath non-null for the click
      // listeners' checks.
      if (this.activity.storagePath == null) {
        this.activity.storagePath = " ";
      }
      this.activity.confirmButton.setVisibility(0);
      this.activity.bottomLine.setVisibility(0);
      this.activity.rootPathView.setText(this.activity.storagePath);
      // With selectedPath cleared, a confirm right after a reload saves storagePath alone.
      this.activity.selectedPath = null;
      this.activity.pathAdapter.mId = -1;
      this.activity.pathAdapter.notifyDataSetChanged();
      break;
    case 3: 
      this.activity.sdcardListView.setVisibility(0);
      this.activity.mListView.setVisibility(8);
      this.activity.bottomLine.setVisibility(4);
      this.activity.updateRootPath();
      break;
    default: 
      break;
    }
    super.handleMessage(paramMessage);
  }
}
