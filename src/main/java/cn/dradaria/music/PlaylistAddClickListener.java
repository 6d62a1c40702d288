/*
 * Handles the add button. It copies the selected songs' ids, in selection order, into an array and
 * adds them to the target playlist; with nothing selected it sends message 2 to the activity's
 * handler.
 */
package cn.dradaria.music;

import android.view.View;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;

class PlaylistAddClickListener
  implements View.OnClickListener
{
  final PlaylistAddMusicActivity activity;

  PlaylistAddClickListener(PlaylistAddMusicActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    int size = this.activity.selectedItems.size();
    if (size > 0)
    {
      long[] ids = new long[size];
      for (int i = 0; i < size; i++)
        ids[i] = ((PlaylistMusicItem)this.activity.selectedItems.get(i)).id;
      MusicLog.debug("PlaylistAdd", "mAddClick");
      // Shown before the add call so the dialog is up while it runs.
      this.activity.showProgressDialog();
      MusicUtils.addToPlaylist(this.activity, ids, this.activity.playlistId);
    }
    else
    {
      this.activity.mHandler.sendEmptyMessage(2);
    }
  }
}
