/*
 * Drives the list's multi-select action mode for a music list fragment. It builds the action menu,
 * keeps the favorite title, the share item, the header count and the select-all box in step with
 * the selection, and runs the chosen action on the checked rows. Checked item ids are used
 * directly as indexes into the adapter's music list, so they must match list positions. Preparing
 * the mode takes the list out of normal mode and destroying it puts the list back; for a playlist
 * host, both steps also notify the hosting context through StateListener.
 */
package cn.dradaria.music;

import android.content.Context;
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

import cn.dradaria.music.account.AccountUtils;
import cn.dradaria.music.cache.StateListener;
import cn.dradaria.music.share.ShareActivity;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;

import com.baidu.music.model.Music;

class MultiChoiceCallback implements AbsListView.MultiChoiceModeListener {
    final BaseMusiclistFragment fragment;

    MultiChoiceCallback(BaseMusiclistFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Most branches read the checked ids afresh and end the mode themselves; an empty selection
     * ends it and returns false. Item 4 is the only branch that returns true without ending the
     * mode.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        MusicLog.debug("ActionMode onActionItemClicked");
        int id = item.getItemId();
        switch (id) {
            case 27:
                long[] checkedItemIds = fragment.listView.getCheckedItemIds();
                if (checkedItemIds == null || checkedItemIds.length == 0) {
                    fragment.finishActionMode();
                    break;
                }

                // Requires an account of the required type first, and caps one request at 50
                // songs: 51 checked rows show the limit toast, and nothing is passed to
                // removeMusics.
                if (AccountUtils.getAccountByType(fragment.mContext, "com.ztemt") == null) {
                    fragment.showToast(R.string.login_first);
                    fragment.finishActionMode();
                    break;
                } else {
                    if (50 < checkedItemIds.length) {
                        fragment.showToast(R.string.buy_count_limit);
                        fragment.finishActionMode();
                        break;
                    } else {
                        fragment.removeMusics(checkedItemIds);
                        fragment.finishActionMode();
                        return true;
                    }
                }
            case 26:
                checkedItemIds = fragment.listView.getCheckedItemIds();
                if (checkedItemIds == null || checkedItemIds.length == 0) {
                    fragment.finishActionMode();
                    break;
                }
                // Downloads the checked rows in order. If downloadMusic returns 2001, 2003 or
                // 2004, the loop stops, the later rows are skipped, and the mode still ends with
                // true. If canDeleteItems rejects the selection in a login-required list, the
                // first pass returns false before any download.
                for (int i = 0; i < checkedItemIds.length; i++) {
                    if (fragment.requiresLogin() && !fragment.canDeleteItems(checkedItemIds)) {
                        fragment.showToast(R.string.load_buy_first);
                        fragment.finishActionMode();
                        return false;
                    }

                    int ret = fragment.downloadMusic((int) checkedItemIds[i]);

                    if (ret == 2001 || ret == 2003 || ret == 2004) {
                        break;
                    }
                }
                fragment.finishActionMode();
                return true;
            case 16:
                checkedItemIds = fragment.listView.getCheckedItemIds();
                if (checkedItemIds == null || checkedItemIds.length == 0) {
                    fragment.finishActionMode();
                    break;
                }

                long[] addIds = MusicUtils.toAudioIds(fragment.mContext, fragment.adapter.musics, checkedItemIds);

                if (addIds == null) {
                    MusicLog.debug("test", "ADD_FAVORITE ERROR");
                    fragment.finishActionMode();
                    break;
                }
                // Applies one toggle to the whole selection: if isFavorite reports the converted
                // ids, they are all removed, otherwise all are added. This branch ends with break,
                // so it returns false.
                if (MusicUtils.isFavorite(fragment.getActivity(), addIds)) {
                    MusicUtils.removeFromFavorites(fragment.getActivity(), addIds);
                    fragment.showToast(R.string.favo_cancel_tip);
                } else {
                    MusicUtils.addToFavorites(fragment.getActivity(), addIds);
                    fragment.showToast(R.string.favo_success_tip);
                }
                fragment.finishActionMode();
                break;
            case 10:
                checkedItemIds = fragment.listView.getCheckedItemIds();
                if (checkedItemIds == null || checkedItemIds.length == 0) {
                    fragment.finishActionMode();
                    break;
                }
                // Rows are deleted only when canLoadMore is true; the mode ends either way.
                if (fragment.canLoadMore()) {
                    fragment.onItemsDeleted(checkedItemIds);
                }
                fragment.finishActionMode();
                return true;
            case 3:
                checkedItemIds = fragment.listView.getCheckedItemIds();
                // The target playlist comes from the clicked item's intent extra, or 0 if the
                // extra is absent. A selection already in that playlist only shows a tip and is
                // not added again.
                long playListId = item.getIntent().getLongExtra("playlist", 0);
                long[] addPlaylistIds = MusicUtils.toAudioIds(fragment.mContext, fragment.adapter.musics, checkedItemIds);
                if (addPlaylistIds == null) {
                    MusicLog.debug("test", "ADD_FAVORITE ERROR");
                    fragment.finishActionMode();
                    break;
                }
                if (MusicUtils.isInPlaylist(fragment.getActivity(), playListId, addPlaylistIds)) {
                    fragment.showToast(R.string.add_playlist_cancel_tip);
                } else {
                    MusicUtils.addToPlaylist(fragment.getActivity(), addPlaylistIds, playListId);
                    fragment.showToast(R.string.add_playlist_success_tip);
                }
                fragment.finishActionMode();
                return true;
            case 4:
                // Opens the playlist-creation screen with request code 4 and leaves the action
                // mode and its selection open.
                Intent intent = new Intent();
                intent.setClass(fragment.getActivity(), CreatePlaylistActivity.class);
                fragment.startActivityForResult(intent, 4);
                return true;
            case 12:
                checkedItemIds = fragment.listView.getCheckedItemIds();
                if (checkedItemIds == null || checkedItemIds.length == 0) {
                    fragment.finishActionMode();
                    break;
                }
                long[] toAudioIds = MusicUtils.toAudioIds(fragment.mContext, fragment.adapter.musics, checkedItemIds);
                // A null result from toAudioIds aborts the action and ends the mode.
                if (toAudioIds == null) {
                    MusicLog.debug("test", "ADD_FAVORITE ERROR");
                    fragment.finishActionMode();
                    break;
                }
                MusicUtils.addToNowPlaying(fragment.getActivity(), toAudioIds);
                fragment.finishActionMode();
                return true;
            case 22:
                checkedItemIds = fragment.listView.getCheckedItemIds();
                if (checkedItemIds == null || checkedItemIds.length == 0) {
                    fragment.finishActionMode();
                    break;
                }
                long[] audioIds = MusicUtils.toAudioIds(fragment.mContext, fragment.adapter.musics, checkedItemIds);
                if (audioIds == null || audioIds.length == 0) {
                    fragment.finishActionMode();
                    break;
                }
                // Shares only the first checked row, passing its audio id with the title and
                // artist read from the music list at that index, plus type 1. Selecting more than
                // one row disables this item in onItemCheckedStateChanged.
                Intent shareIntent = new Intent();
                shareIntent.setClass(fragment.getActivity(), ShareActivity.class);
                shareIntent.putExtra("type", 1);
                shareIntent.putExtra("id", audioIds[0]);
                shareIntent.putExtra("title", ((Music) fragment.adapter.musics.get((int) checkedItemIds[0])).mTitle);
                shareIntent.putExtra("artist", ((Music) fragment.adapter.musics.get((int) checkedItemIds[0])).mArtist);
                fragment.startActivity(shareIntent);
                fragment.finishActionMode();
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * Marks the fragment as in action mode and builds the menu; show-as-action 5 combines if-room
     * with with-text. A login-required list gets only the download and buy items and no custom
     * header. Other lists also get delete (only when canLoadMore), share, favorite and a playlist
     * submenu, plus a header view whose count text and select-all box are stored on the fragment.
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MusicLog.debug("ActionMode onCreateActionMode");
        fragment.actionModeActive = true;
        if (fragment.requiresLogin()) {
            MusicLog.debug("ccx", "onCreateActionMode -- lossless");
            menu.add(0, 26, 0, R.string.download_whole_song).setShowAsAction(5);
            menu.add(0, 27, 0, R.string.buy_lossless).setShowAsAction(5);
        } else {
            if (fragment.canLoadMore())
                menu.add(0, 10, 0, R.string.delete_item).setShowAsAction(5);

            menu.add(0, 26, 0, R.string.download_whole_song).setShowAsAction(5);
            menu.add(0, 22, 0, R.string.share).setShowAsAction(5);
            menu.add(0, 16, 0, R.string.addfavorite).setShowAsAction(5);
            SubMenu subMenu = menu.addSubMenu(0, 1, 0, R.string.add_to_playlist);
            MenuItem item = menu.findItem(1);
            if (item != null)
                item.setShowAsAction(5);
            MusicUtils.populatePlaylistMenu(fragment.getActivity(), subMenu);

            final LayoutInflater inflater = (LayoutInflater) fragment.getActivity().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            View customView = inflater.inflate(R.layout.actionmod_customlayout, null);
            fragment.headerText = ((TextView) customView.findViewById(R.id.selecttxt));
            fragment.selectAllBox = (CheckBox) customView.findViewById(R.id.select);
            fragment.selectAllBox.setOnCheckedChangeListener(fragment.checkedChangeListener);
            mode.setCustomView(customView);
            fragment.actionMode = mode;
        }

        return true;
    }

    /**
     * Reverses onPrepareActionMode. For a playlist host, the context must implement StateListener
     * and is told loading changed and released; then the list returns to normal mode and the
     * fragment drops its mode reference.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        MusicLog.debug("ActionMode onDestroyActionMode");
        if (fragment.fromPlaylistHost) {
            StateListener stateListener = (StateListener) fragment.mContext;
            stateListener.onLoadingChanged(true);
            stateListener.onReleased();
        }
        fragment.listView.setNormalMode(true);
        fragment.actionModeActive = false;
        fragment.actionMode = null;
    }

    /**
     * Runs on every check change. Outside login-required lists, it retitles the favorite item from
     * areFavorites and enables share only when at most one row is checked. The header then shows
     * the checked count through chooseItemTip.
     */
    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        long[] itemIds = fragment.listView.getCheckedItemIds();
        if (!fragment.requiresLogin()) {
            MenuItem favoritem = mode.getMenu().findItem(16);
            if (MusicUtils.areFavorites(fragment.getActivity(), fragment.getMusicIds(itemIds))) {
                favoritem.setTitle(R.string.del_favorite);
            } else {
                favoritem.setTitle(R.string.addfavorite);
            }

            MenuItem shareItem = mode.getMenu().findItem(22);
            if (fragment.listView.getCheckedItemCount() > 1) {
                shareItem.setEnabled(false);
            } else {
                shareItem.setEnabled(true);
            }
        }
        fragment.headerText.setText(String.format(fragment.chooseItemTip, new Object[] { Integer.valueOf(fragment.listView.getCheckedItemCount()) }));
        if (!fragment.headerVisible) {
            itemIds = fragment.listView.getCheckedItemIds();

            // The select-all box tracks whether every data row is checked. With 12 rows, one
            // header and one footer, 10 checked rows tick it and 9 clear it; it is set only when
            // its state differs.
            if (fragment.listView.getCount() - fragment.listView.getHeaderViewsCount() - fragment.listView.getFooterViewsCount() == fragment.listView.getCheckedItemCount()) {
                if (!fragment.selectAllBox.isChecked())
                    fragment.selectAllBox.setChecked(true);
            } else if (fragment.selectAllBox.isChecked()) {
                fragment.selectAllBox.setChecked(false);
            }
            // Invalidates the adapter so rows redraw their check state, but only while something
            // is still checked.
            if (itemIds != null && itemIds.length != 0) {
                MusicLog.debug("ActionMode onItemCheckedStateChanged" + position);
                fragment.adapter.notifyDataSetInvalidated();
            }
        }
    }

    /**
     * A playlist host context, which must implement StateListener, is told loading changed and
     * prepared; then the list leaves normal mode for selection.
     */
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        MusicLog.debug("ActionMode onPrepareActionMode");
        if (fragment.fromPlaylistHost) {
            StateListener stateListener = (StateListener) fragment.mContext;
            stateListener.onLoadingChanged(true);
            stateListener.onPrepared();
        }
        fragment.listView.setNormalMode(false);
        return true;
    }
}
