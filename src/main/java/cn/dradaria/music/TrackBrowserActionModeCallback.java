/*
 * Runs the song list's edit mode for TrackBrowserActivity. It builds the action bar menu and the
 * custom header, and keeps the checked-count text, the favourite title and the select-all box in
 * step with the checks. It applies the chosen action to the checked ids. It shares the activity's
 * fields editMode, actionMode, selectCountText, selectAllCheckBox and isSelectingAll with
 * TrackSelectAllListener and the activity. The actions that open another screen (new playlist,
 * delete) leave the mode open, and TrackBrowserActivity.onActivityResult closes it when the result
 * returns.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.dradaria.music.util.MusicUtils;

/**
 * The song list's edit mode: delete (or remove from the playlist shown), favourite, add to a
 * playlist and queue the checked songs.
 */
class TrackBrowserActionModeCallback implements AbsListView.MultiChoiceModeListener {
    final TrackBrowserActivity activity;

    TrackBrowserActionModeCallback(TrackBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        long[] ids = activity.listView.getCheckedItemIds();
        // Item 4 is handled before the empty check, so a playlist can be created with nothing
        // checked. The songs that are checked when the result comes back are added under request
        // code 4.
        if (item.getItemId() == 4) {
            Intent intent = new Intent();
            intent.setClass(activity, CreatePlaylistActivity.class);
            activity.startActivityForResult(intent, 4);
            return true;
        }
        // With nothing checked, no other action has ids to work on, so the mode closes and the
        // click is reported as unhandled.
        if (ids == null || ids.length == 0) {
            activity.finishActionMode();
            return false;
        }
        switch (item.getItemId()) {
        case 10:
            // Inside a playlist the songs are only taken out of that playlist, at once and without
            // asking. Elsewhere DeleteItems asks first, with a description built from the count;
            // for example, three ids fill singlesong with 3.
            if (activity.playlistId >= 0) {
                MusicUtils.removeFromPlaylist(activity, ids, activity.playlistId);
                activity.finishActionMode();
                return true;
            }
            Bundle bundle = new Bundle();
            String countText = activity.getResources().getString(R.string.singlesong, ids.length);
            bundle.putString("description", String.format(
                    activity.getString(R.string.delete_songs_desc_new), countText));
            bundle.putLongArray("items", ids);
            Intent deleteIntent = new Intent();
            deleteIntent.setClass(activity, DeleteItems.class);
            deleteIntent.putExtras(bundle);
            activity.startActivityForResult(deleteIntent, 10);
            return true;
        case 16:
            // The same check sets this item's title in onItemCheckedStateChanged, so the tap does
            // what the title said.
            if (MusicUtils.areFavorites(activity, ids)) {
                MusicUtils.removeFromFavorites(activity, ids);
                activity.showToast(R.string.favo_cancel_tip);
            } else {
                MusicUtils.addToFavorites(activity, ids);
                activity.showToast(R.string.favo_success_tip);
            }
            activity.finishActionMode();
            return true;
        case 3:
            // The target playlist id comes from the submenu item's intent and is 0 when the extra
            // is missing. Songs reported as already in that playlist are not added again; only a
            // toast is shown.
            long playlist = item.getIntent().getLongExtra("playlist", 0L);
            if (MusicUtils.isInPlaylist(activity, playlist, ids)) {
                activity.showToast(R.string.add_playlist_cancel_tip);
            } else {
                MusicUtils.addToPlaylist(activity, ids, playlist);
                activity.showToast(R.string.add_playlist_success_tip);
            }
            activity.finishActionMode();
            return true;
        case 12:
            MusicUtils.queueSongs(activity, ids);
            activity.finishActionMode();
            return true;
        default:
            return false;
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // editMode and actionMode are set here and cleared in onDestroyActionMode;
        // finishActionMode relies on actionMode to close the mode.
        activity.editMode = true;
        View view = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(
                R.layout.actionmod_customlayout, null);
        activity.selectCountText = (TextView) view.findViewById(R.id.selecttxt);
        activity.selectAllCheckBox = (CheckBox) view.findViewById(R.id.select);
        activity.selectAllCheckBox.setOnCheckedChangeListener(new TrackSelectAllListener(activity));
        mode.setCustomView(view);
        activity.actionMode = mode;
        // 5 is SHOW_AS_ACTION_IF_ROOM combined with SHOW_AS_ACTION_WITH_TEXT.
        menu.add(0, 10, 0, activity.playlistId >= 0 ? R.string.remove_from_playlist
                : R.string.delete_item).setShowAsAction(5);
        menu.add(0, 16, 0, R.string.addfavorite).setShowAsAction(5);
        menu.add(0, 12, 0, R.string.queue).setShowAsAction(5);
        // The submenu's own item, id 1, is looked up so it gets the same action-bar placement as
        // the other items.
        SubMenu submenu = menu.addSubMenu(0, 1, 0, R.string.add_to_playlist);
        MenuItem playlistItem = menu.findItem(1);
        if (playlistItem != null) {
            playlistItem.setShowAsAction(5);
        }
        MusicUtils.makePlaylistMenu(activity, submenu);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Rows are redrawn after editMode is cleared, so they are shown in normal mode again.
        activity.editMode = false;
        activity.actionMode = null;
        activity.trackAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        int checkedCount = activity.listView.getCheckedItemCount();
        activity.selectCountText.setText(String.format(activity.chooseItemHint, checkedCount));
        long[] ids = activity.listView.getCheckedItemIds();
        // The favourite title is refreshed only while something is checked; otherwise it keeps the
        // last title.
        MenuItem favoriteItem = mode.getMenu().findItem(16);
        if (favoriteItem != null && ids != null && ids.length != 0) {
            favoriteItem.setTitle(MusicUtils.areFavorites(activity, ids) ? R.string.del_favorite
                    : R.string.addfavorite);
        }
        // Left alone while the select-all box checks every row itself.
        if (!activity.isSelectingAll) {
            // Keeps the select-all box matching the checks. With 5 rows, checking the fifth ticks
            // the box. Unticking one of the 5 clears the box, and because 4 is not 5,
            // TrackSelectAllListener then leaves the other four checked.
            boolean all = activity.listView.getCount() == checkedCount;
            if (activity.selectAllCheckBox.isChecked() != all) {
                activity.selectAllCheckBox.setChecked(all);
            }
            activity.trackAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        activity.trackAdapter.notifyDataSetChanged();
        return true;
    }
}
