/*
 * Drives multi-select on the playlist list. Creating the mode installs a custom title with a
 * selected-count text and a select-all checkbox, and adds rename and delete actions. Preparing the
 * mode hides the bottom bar; destroying it restores the bar and clears both the shared
 * inActionMode flag and the activity's mode reference. Each check change updates the count, allows
 * rename only for a single selection, and keeps the select-all box in step with the list unless
 * the select-all listener is the one changing checks.
 */
package cn.dradaria.music;

import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.dradaria.music.util.MusicLog;

class PlaylistActionModeCallback
  implements AbsListView.MultiChoiceModeListener
{
  final PlaylistBrowserActivity activity;

  PlaylistActionModeCallback(PlaylistBrowserActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onActionItemClicked(ActionMode mode, MenuItem item)
  {
    long[] checkedIds;
    switch (item.getItemId())
    {
    case 25:
      // Delete acts on every checked id; with nothing checked, the mode just ends.
      checkedIds = this.activity.mListView.getCheckedItemIds();
      if ((checkedIds == null) || (checkedIds.length == 0))
      {
        this.activity.finishActionMode();
        return false;
      }
      this.activity.deletePlaylists(checkedIds);
      this.activity.finishActionMode();
      return true;
    case 27:
      checkedIds = this.activity.mListView.getCheckedItemIds();
      if ((checkedIds == null) || (checkedIds.length == 0))
      {
        this.activity.finishActionMode();
        return false;
      }
      // Rename uses only the first checked id; onItemCheckedStateChanged disables rename whenever
      // more than one row is checked.
      this.activity.renamePlaylist(checkedIds[0]);
      this.activity.finishActionMode();
      return true;
    default:
      return false;
    }
  }

  @Override
  public boolean onCreateActionMode(ActionMode mode, Menu menu)
  {
    MusicLog.debug("ActionMode onActionItemClicked");
    PlaylistBrowserActivity.inActionMode = true;
    View customView = ((LayoutInflater)this.activity.getSystemService("layout_inflater")).inflate(R.layout.actionmod_customlayout, null);
    this.activity.selectCountText = ((TextView)customView.findViewById(R.id.selecttxt));
    this.activity.selectAllCheckBox = ((CheckBox)customView.findViewById(R.id.select));
    this.activity.selectAllCheckBox.setOnCheckedChangeListener(this.activity.selectAllListener);
    mode.setCustomView(customView);
    this.activity.actionMode = mode;
    menu.add(0, 27, 0, R.string.rename_playlist).setShowAsAction(5);
    menu.add(0, 25, 0, R.string.del_playlist).setShowAsAction(5);
    return true;
  }

  @Override
  public void onDestroyActionMode(ActionMode mode)
  {
    this.activity.listHeader.exitActionMode();
    this.activity.bottomBar.setVisibility(0);
    PlaylistBrowserActivity.inActionMode = false;
    this.activity.actionMode = null;
  }

  @Override
  public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked)
  {
    this.activity.selectCountText.setText(String.format(this.activity.selectCountFormat, new Object[] { Integer.valueOf(this.activity.mListView.getCheckedItemCount()) }));
    MenuItem renameItem = mode.getMenu().findItem(27);
    if (this.activity.mListView.getCheckedItemCount() > 1)
      renameItem.setEnabled(false);
    else
      renameItem.setEnabled(true);
    // isSelectingAll is set while the select-all listener checks rows one by one, so syncing the
    // box here would fight that loop.
    if (!this.activity.isSelectingAll)
    {
      long[] checkedIds = this.activity.mListView.getCheckedItemIds();
      // Example: with 5 playlists, checking the fifth gives 5 == 5 and ticks the box. Unchecking
      // one then gives 4, which clears the box, and the select-all listener keeps the other 4
      // because not every row is checked.
      if (this.activity.mListView.getCount() == this.activity.mListView.getCheckedItemCount())
      {
        if (!this.activity.selectAllCheckBox.isChecked())
          this.activity.selectAllCheckBox.setChecked(true);
      }
      else if (this.activity.selectAllCheckBox.isChecked())
      {
        this.activity.selectAllCheckBox.setChecked(false);
      }
      if ((checkedIds != null) && (checkedIds.length != 0))
      {
        MusicLog.debug("ActionMode onItemCheckedStateChanged" + position);
        this.activity.playlistAdapter.notifyDataSetInvalidated();
      }
    }
  }

  @Override
  public boolean onPrepareActionMode(ActionMode mode, Menu menu)
  {
    this.activity.listHeader.enterActionMode();
    this.activity.bottomBar.setVisibility(8);
    return true;
  }
}
