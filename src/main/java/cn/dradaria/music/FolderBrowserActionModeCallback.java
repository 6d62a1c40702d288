/*
 * Drives the folder browser's multi-select action mode. Creating the mode inflates a custom header
 * with a count label and a select-all box, fills the menu, and stores the mode on the activity.
 * Each check change refreshes the favorite title, the count and the select-all state. Menu clicks
 * act on the ids from activity.getCheckedSongIds. The static finishModeOnAdd flag is raised on
 * create and lowered on destroy, so the favorite toggle ends the mode only while a mode is live.
 * The mini play bar enters action mode on prepare and leaves it on destroy.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;

class FolderBrowserActionModeCallback implements
        AbsListView.MultiChoiceModeListener {
    final FolderBrowserActivity activity;

    FolderBrowserActionModeCallback(
            FolderBrowserActivity folderbrowseractivity) {
        activity = folderbrowseractivity;
    }

    public boolean onActionItemClicked(ActionMode actionmode, MenuItem menuitem) {
        long al[];
        switch (menuitem.getItemId()) {
        default:
            return false;

        // Item 16 is the favorite entry added in onCreateActionMode and works as a toggle: if
        // areFavorites reports the checked songs as favorites they are removed, otherwise they are
        // added, each with its own toast.
        case 16:
            al = activity.getCheckedSongIds();
            // An empty selection ends the mode and returns false, so the click is reported as
            // unhandled rather than reaching the shared return true.
            if (al == null || al.length == 0) {
                activity.finishActionMode();
                return false;
            }
            if (MusicUtils.areFavorites(activity, al)) {
                MusicUtils.removeFromFavorites(activity.getApplicationContext(), al);
                activity.showToast(R.string.favo_cancel_tip);

            } else {
                MusicUtils.addToFavorites(activity, al);
                activity.showToast(R.string.favo_success_tip);
            }
            if (FolderBrowserActivity.finishModeOnAdd) {
                activity.finishActionMode();
            }
            break;

        // Item 5 adds the checked songs with playlist id 0 and, unlike most other branches, leaves
        // the mode open.
        case 5:
            al = activity.getCheckedSongIds();
            if (al != null && al.length != 0) {
                MusicUtils.addToPlaylist(activity, al, 0L);
            }
            break;

        // Queues the checked songs, then ends the mode even when nothing was checked.
        case 12:
            al = activity.getCheckedSongIds();
            if (al != null && al.length != 0) {
                MusicUtils.queueSongs(activity, al);
            }
            activity.finishActionMode();
            break;

        // Opens the playlist creation screen with request code 4 and leaves the action mode and
        // its selection open.
        case 4:
            Intent intent = new Intent();
            intent.setClass(activity, CreatePlaylistActivity.class);
            activity.startActivityForResult(intent, 4);
            break;

        // Item 9, labelled shuffle all in onCreateActionMode, passes the ids to playAll from
        // position 0 with the true flag.
        case 9:
            al = activity.getCheckedSongIds();
            if (al == null || al.length == 0) {
                activity.finishActionMode();
                return false;
            }
            MusicUtils.playAll(activity, al, 0, true);
            activity.finishActionMode();
            break;

        // Item 10, labelled delete, hands the ids to deleteSongs before ending the mode.
        case 10:
            al = activity.getCheckedSongIds();
            if (al == null || al.length == 0) {
                activity.finishActionMode();
                return false;
            }
            activity.deleteSongs(al);
            activity.finishActionMode();
            break;

        // Item 3 carries its target playlist id in the intent's "playlist" extra, defaulting to 0
        // when the extra is absent.
        case 3:
            al = activity.getCheckedSongIds();
            if (al != null && al.length != 0) {
                long l = menuitem.getIntent().getLongExtra("playlist", 0L);
                MusicUtils.addToPlaylist(activity, al, l);
                activity.showToast(R.string.add_playlist_success_tip);
            }
            activity.finishActionMode();
            break;
        }
        return true;
    }

    public boolean onCreateActionMode(ActionMode actionmode, Menu menu) {
        MusicLog.debug("FolderBrowserActivity", "ActionMode onCreateActionMode");
        // Cleared again in onDestroyActionMode, so the favorite branch ends the mode only between
        // these two callbacks.
        FolderBrowserActivity.finishModeOnAdd = true;
        LayoutInflater layoutinflater = (LayoutInflater) activity
                .getSystemService("layout_inflater");
        View view = layoutinflater.inflate(R.layout.actionmod_customlayout,
                null);
        // The header views are kept on the activity because onItemCheckedStateChanged and the
        // select-all listener update them later.
        activity.headerText = (TextView) view.findViewById(R.id.selecttxt);
        activity.selectAllCheckBox = (CheckBox) view.findViewById(R.id.select);
        activity.selectAllCheckBox
                .setOnCheckedChangeListener(activity.checkedChangeListener);
        actionmode.setCustomView(view);
        activity.actionMode = actionmode;
        menu.add(0, 9, 0, R.string.shuffle_all).setShowAsAction(5);
        menu.add(0, 10, 0, R.string.delete_item).setShowAsAction(5);
        menu.add(0, 16, 0, R.string.addfavorite).setShowAsAction(5);
        // The submenu is created with item id 1, and findItem(1) fetches its menu item so it can
        // get the same show-as-action setting as the other items.
        SubMenu submenu = menu
                .addSubMenu(0, 1, 0, R.string.add_to_playlist);
        MenuItem menuitem = menu.findItem(1);
        if (menuitem != null) {
            menuitem.setShowAsAction(5);
        }
        MusicUtils.makePlaylistMenu(activity, submenu);
        return true;
    }

    public void onDestroyActionMode(ActionMode actionmode) {
        activity.miniPlayBar.exitActionMode();
        FolderBrowserActivity.finishModeOnAdd = false;
        activity.actionMode = null;
    }

    public void onItemCheckedStateChanged(ActionMode actionmode, int i,
            long l, boolean flag) {
        // The favorite title follows the current selection; with no checked ids it keeps its
        // previous title.
        long al[] = activity.getCheckedSongIds();
        if (al != null && al.length != 0) {
            MenuItem menuitem = actionmode.getMenu().findItem(16);
            if (MusicUtils.areFavorites(activity, al)) {
                menuitem.setTitle(R.string.del_favorite);
            } else {
                menuitem.setTitle(R.string.addfavorite);
            }
        }
        // With 3 rows checked, the chooseItemHint pattern is filled with 3.
        activity.headerText.setText(String.format(
                activity.chooseItemHint,
                Integer.valueOf(activity.mListView.getCheckedItemCount())));
        // isMultiSelecting is true while the select-all listener checks rows in bulk; skipping
        // this block then keeps each row change from flipping the box back or refreshing the
        // adapter per row.
        if (!activity.isMultiSelecting) {
            long al1[] = activity.mListView.getCheckedItemIds();
            // The box mirrors whether every row is checked. It is only set when its state differs,
            // because setChecked fires checkedChangeListener.
            if (activity.mListView.getCount() == activity.mListView
                    .getCheckedItemCount()) {
                if (!activity.selectAllCheckBox.isChecked()) {
                    activity.selectAllCheckBox.setChecked(true);
                }
            } else if (activity.selectAllCheckBox.isChecked()) {
                activity.selectAllCheckBox.setChecked(false);
            }
            if (al1 == null || al1.length == 0) {
                return;
            }
            MusicLog.log(
                    (new StringBuilder()).append("ActionMode onItemCheckedStateChanged")
                            .append(i).toString());
            activity.folderAdapter.notifyDataSetChanged();
        }
    }

    public boolean onPrepareActionMode(ActionMode actionmode, Menu menu) {
        activity.miniPlayBar.enterActionMode();
        return true;
    }
}
