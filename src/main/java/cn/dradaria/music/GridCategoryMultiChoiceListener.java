/*
 * Drives the grid's multi-select action mode. onCreateActionMode adds the delete, favorite and
 * add-to-playlist items, inflates a header with a selection count and a select-all box, and stores
 * these with the mode on the activity. onPrepareActionMode puts the adapter into select mode, and
 * onDestroyActionMode undoes that state. Menu clicks expand the checked ids into song ids and then
 * delete them, add them to a playlist, open playlist creation, queue them or toggle them as
 * favorites.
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

import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;

class GridCategoryMultiChoiceListener implements AbsListView.MultiChoiceModeListener {
    
    final GridCategoryActivity activity;

    GridCategoryMultiChoiceListener(GridCategoryActivity gridcategoryactivity)
    {
        activity = gridcategoryactivity;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionmode, MenuItem menuitem)
    {
        // flag becomes the return value: true for the handled item ids, and false for unknown ones
        // and whenever the selection yields no songs.
        boolean flag = true;
        MusicLog.debug("ActionMode onActionItemClicked");
        long songIds[];
        Intent deleteIntent;
        switch(menuitem.getItemId())
        {
        default:
            flag = false;
            break;
        case 10:
            songIds = activity.getCheckedItemIds();
            // The checked ids are expanded into song id lists through MusicUtils, and
            // useAlternateQuery picks getAlternateSongList over getSongList.
            if(activity.useAlternateQuery)
                songIds = MusicUtils.getAlternateSongList(activity, songIds);
            else
                songIds = MusicUtils.getSongList(activity, songIds);
            if(songIds != null && songIds.length != 0)
            {
                Bundle bundle = new Bundle();
                String descFormat = activity.getString(R.string.delete_songs_desc_new);
                // The dialog text is built in two steps. The count string comes from
                // R.string.singlesong formatted with the song count, for example 3. That string is
                // then inserted into the delete description format.
                String countText = activity.getResources().getString(R.string.singlesong, new Object[] {
                    Integer.valueOf(songIds.length)
                });
                bundle.putString("description", String.format(descFormat, new Object[] {
                    countText
                }));
                bundle.putLongArray("items", songIds);
                deleteIntent = new Intent();
                deleteIntent.setClass(activity, DeleteItems.class);
                deleteIntent.putExtras(bundle);
                // The deletion itself happens in DeleteItems, which is started for a result with
                // request code 10. Unlike the other actions, the action mode stays open here.
                activity.startActivityForResult(deleteIntent, 10);
            } else
            {
                // A null or empty song list closes the mode and reports the click as not handled.
                activity.exitActionMode();
                return false;
            }
            break;

        case 3:
            long checkedIds[] = activity.getCheckedItemIds();
            long playlistSongIds[];
            long playlistId;
            if(activity.useAlternateQuery)
                playlistSongIds = MusicUtils.getAlternateSongList(activity, checkedIds);
            else
                playlistSongIds = MusicUtils.getSongList(activity, checkedIds);
            if(playlistSongIds != null && playlistSongIds.length != 0)
            {
                // The target playlist id comes from the intent attached to the clicked menu item,
                // and is 0 when that extra is absent.
                playlistId = menuitem.getIntent().getLongExtra("playlist", 0L);
                // If isInPlaylist reports a match, nothing is added and the cancel tip is shown
                // instead.
                if(MusicUtils.isInPlaylist(activity, playlistId, playlistSongIds))
                    activity.showTip(R.string.add_playlist_cancel_tip);
                else
                {
                    MusicUtils.addToPlaylist(activity, playlistSongIds, playlistId);
                    activity.showTip(R.string.add_playlist_success_tip);
                }
                activity.exitActionMode();
            } else
            {
                activity.exitActionMode();
                return false;
            }
            break;

        case 4:
            Intent intent = new Intent();
            intent.setClass(activity, CreatePlaylistActivity.class);
            // This only opens CreatePlaylistActivity with request code 4 and returns true, leaving
            // the action mode open.
            activity.startActivityForResult(intent, 4);
            break;

        case 12:
            long selectedIds[] = activity.getCheckedItemIds();
            long queueSongIds[];
            if(activity.useAlternateQuery)
                queueSongIds = MusicUtils.getAlternateSongList(activity, selectedIds);
            else
                queueSongIds = MusicUtils.getSongList(activity, selectedIds);
            if(queueSongIds != null && queueSongIds.length != 0)
            {
                MusicUtils.addToQueue(activity, queueSongIds);
                activity.exitActionMode();
            } else
            {
                activity.exitActionMode();
                return false;
            }
            break;

        case 16:
            long favoriteIds[] = activity.getCheckedItemIds();
            long favoriteSongIds[];
            if(activity.useAlternateQuery)
                favoriteSongIds = MusicUtils.getAlternateSongList(activity, favoriteIds);
            else
                favoriteSongIds = MusicUtils.getSongList(activity, favoriteIds);
            if(favoriteSongIds != null && favoriteSongIds.length != 0)
            {
                // Works as a toggle on the whole selection: when areFavorites is true the songs
                // are removed, otherwise they are added.
                if(MusicUtils.areFavorites(activity, favoriteSongIds))
                {
                    MusicUtils.removeFavorites(activity.getApplicationContext(), favoriteSongIds);
                    activity.showTip(R.string.favo_cancel_tip);
                } else
                {
                    MusicUtils.addFavorites(activity, favoriteSongIds);
                    activity.showTip(R.string.favo_success_tip);
                }
                activity.exitActionMode();
            } else
            {
                activity.exitActionMode();
                return false;
            }
            break;
        }
        return flag;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionmode, Menu menu)
    {
        MusicLog.debug("ActionMode onCreateActionMode");
        activity.inActionMode = true;
        // Ids 10 and 16 are the values onActionItemClicked switches on for delete and favorites.
        menu.add(0, 10, 0, R.string.delete_item).setShowAsAction(5);
        menu.add(0, 16, 0, R.string.addfavorite).setShowAsAction(5);
        SubMenu submenu;
        MenuItem menuitem;
        View view;
        submenu = menu.addSubMenu(0, 1, 0, R.string.add_to_playlist);
        menuitem = menu.findItem(1);
        if(menuitem != null)
            menuitem.setShowAsAction(5);
        MusicUtils.makePlaylistMenu(activity, submenu);
        view = ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(R.layout.actionmod_customlayout, null);
        activity.selectCountView = (TextView)view.findViewById(R.id.selecttxt);
        activity.selectAllBox = (CheckBox)view.findViewById(R.id.select);
        // The select-all box and count view are inflated anew for each action mode, so the
        // listener has to be reattached every time.
        activity.selectAllBox.setOnCheckedChangeListener(activity.selectAllListener);
        actionmode.setCustomView(view);
        activity.actionMode = actionmode;
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionmode)
    {
        // Clears select mode and the activity's references so that nothing keeps using a finished
        // mode.
        activity.gridAdapter.exitSelectMode();
        activity.inActionMode = false;
        activity.actionMode = null;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode actionmode, int i, long l, boolean flag)
    {
        // Removing the pending message 2 first coalesces rapid changes: five toggles, each within
        // 150 ms of the last, lead to a single updateActionMode call.
        activity.mHandler.removeMessages(2);
        activity.mHandler.sendMessageDelayed(activity.mHandler.obtainMessage(2, actionmode), 150L);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionmode, Menu menu)
    {
        activity.gridAdapter.enterSelectMode();
        return true;
    }
}
