/*
 * Applies the select-all checkbox to the playlist list. Ticking it checks every unchecked row.
 * Clearing it unchecks all rows only when all are checked, so a box cleared after the user
 * deselects one row leaves the other rows selected.
 */
package cn.dradaria.music;

import android.widget.CompoundButton;

class PlaylistSelectAllCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final PlaylistBrowserActivity activity;

  PlaylistSelectAllCheckListener(PlaylistBrowserActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    if (isChecked)
    {
      // The flag stays true while rows change, so the per-row callback does not reset the box
      // mid-loop.
      this.activity.isSelectingAll = true;
      if (this.activity.mListView.getCount() != this.activity.mListView.getCheckedItemCount())
      {
        for (int i = 0; i < this.activity.mListView.getCount(); i++)
        {
          if (!this.activity.mListView.isItemChecked(i))
            this.activity.mListView.setItemChecked(i, true);
        }
      }
    }
    else
    {
      this.activity.isSelectingAll = true;
      if (this.activity.mListView.getCount() == this.activity.mListView.getCheckedItemCount())
      {
        for (int i = 0; i < this.activity.mListView.getCount(); i++)
          this.activity.mListView.setItemChecked(i, false);
      }
    }
    this.activity.playlistAdapter.notifyDataSetInvalidated();
    this.activity.isSelectingAll = false;
  }
}
