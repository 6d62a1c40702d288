/*
 * Drives the multi-select action mode of the downloaded songs list. onCreateActionMode builds the
 * menu and a custom title view, then publishes the mode, the count label and the select-all box on
 * the fragment. onPrepareActionMode hides the play bar and onDestroyActionMode shows it again.
 * Each check change refreshes the favorite title, share availability and count.
 * onActionItemClicked maps checked list ids to audio ids with MusicUtils.toAudioIds before acting;
 * most actions then end the mode, while create-playlist and delete leave it open while another
 * activity runs.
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

import cn.dradaria.music.share.ShareActivity;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;

class DownloadSongsActionModeListener implements AbsListView.MultiChoiceModeListener {

    final DownloadSongsFragment fragment;

    DownloadSongsActionModeListener(DownloadSongsFragment downloadsongsfragment) {
        super();
        fragment = downloadsongsfragment;
    }

    public boolean onActionItemClicked(ActionMode actionmode, MenuItem menuitem) {
        // flag stays true and is returned only by paths that leave the switch with break, which is
        // the favorite toggle.
        boolean flag = true;
        MusicLog.debug("ActionMode onActionItemClicked");
        switch(menuitem.getItemId()) {
            // Id 3 is handled as an add-to-playlist entry whose Intent carries the target playlist
            // id as the "playlist" extra, 0 when absent.
            case 3: {
                long al9[] = fragment.listView.getCheckedItemIds();
                if (al9 != null && al9.length != 0) {
                    long al10[] = MusicUtils.toAudioIds(fragment.getActivity(), al9);
                    if (al10 == null || al10.length == 0) {
                        fragment.finishActionMode();
                        return false;
                    }
                    Intent intent = menuitem.getIntent();
                    long l = intent.getLongExtra("playlist", 0L);
                    // When isInPlaylist reports the songs as already present, nothing is added and
                    // only the cancel tip is shown.
                    boolean bl = MusicUtils.isInPlaylist(fragment.getActivity(), l, al10);
                    if (bl) {
                        fragment.showToast(R.string.add_playlist_cancel_tip);
                    } else {
                            MusicUtils.addToPlaylist(fragment.getActivity(), al10, l);
                            fragment.showToast(R.string.add_playlist_success_tip);
                    }
                    fragment.finishActionMode();
                    return flag;
                }
                fragment.finishActionMode();
                return false;
            }
            case 4: {
                // Opens playlist creation with request code 4 and returns without finishing the
                // mode.
                Intent intent1 = new Intent();
                intent1.setClass(fragment.getActivity(), CreatePlaylistActivity.class);
                fragment.startActivityForResult(intent1, 4);
                return flag;
            }
            
            case 10: {
				long doselect[] = fragment.listView.getCheckedItemIds();
				if (doselect == null || doselect.length == 0) {
					fragment.finishActionMode();
					return false;
				}
				
				// If no checked id maps to an audio id, the mode ends without opening the delete
				// screen.
				long[] deleteItems = MusicUtils.toAudioIds(
						fragment.getActivity(), doselect);
				if (deleteItems != null && deleteItems.length != 0) {
					Bundle bundle = new Bundle();

					// The description is delete_songs_desc_new filled with the singlesong string
					// for the count; three songs format singlesong with 3. The audio ids go along
					// as "items" to DeleteItems under request code 10.
					bundle.putString(
							"description",
							String.format(
									fragment.getString(R.string.delete_songs_desc_new),
									fragment.getResources().getString(R.string.singlesong, deleteItems.length)));
					bundle.putLongArray("items", deleteItems);
					Intent intent1 = new Intent();
					intent1.setClass(fragment.getActivity(), DeleteItems.class);
					intent1.putExtras(bundle);
					fragment.startActivityForResult(intent1, 10);
					return true;
				}
				fragment.finishActionMode();
				return false;
            }
            case 12: {
                long al8[] = fragment.listView.getCheckedItemIds();
                if (al8 != null && al8.length != 0) {
                    long al9[] = MusicUtils.toAudioIds(fragment.getActivity(), al8);
                    if (al9 == null || al9.length == 0) {
                        fragment.finishActionMode();
                        return false;
                    }

                    MusicUtils.enqueue(fragment.getActivity(), al9);
                    fragment.finishActionMode();
                    return true;
                }
                fragment.finishActionMode();
                return false;
            }
            case 16: {
                long al7[] = fragment.listView.getCheckedItemIds();
                if (al7 != null && al7.length != 0) {
                    long al8[] = MusicUtils.toAudioIds(fragment.getActivity(), al7);
                    if (al8 == null || al8.length == 0) {
                        fragment.finishActionMode();
                        return false;
                    }
                    // The favorite action toggles the selection as a group: if isFavorite reports
                    // it as favorite it is removed, otherwise added, matching the title set in
                    // onItemCheckedStateChanged.
                    boolean bl2 = MusicUtils.isFavorite(fragment.getActivity(), al8);
                    if (bl2) {
                        MusicUtils.removeFromFavorites(fragment.getActivity(), al8);
                        fragment.showToast(R.string.favo_cancel_tip);
                    } else {
                        MusicUtils.addToFavorites(fragment.getActivity(), al8);
                        fragment.showToast(R.string.favo_success_tip);
                    }
                    fragment.finishActionMode();
                    break;
                }
                fragment.finishActionMode();
                return false;
            }
            case 31: {
                // Share sends only the first audio id with type 0, so onItemCheckedStateChanged
                // disables this item when more than one row is checked.
                long songsId[] = MusicUtils.toAudioIds(fragment.mContext, fragment.listView.getCheckedItemIds());
                if (songsId != null && songsId.length != 0) {
                    Intent intent = new Intent();
                    intent.setClass(fragment.mContext, ShareActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("id",songsId[0]);
                    fragment.mContext.startActivity(intent);
                    fragment.finishActionMode();
                    return true;
                }
                fragment.finishActionMode();
                return false;
            }
            default:
                return false;
        }
		return flag;
    }

    public boolean onCreateActionMode(ActionMode actionmode, Menu menu) {
        MusicLog.debug("ActionMode onCreateActionMode");
        // pendingActionModeFinish stays true for the life of the mode and is reset in
        // onDestroyActionMode.
        fragment.pendingActionModeFinish = true;
        // Show-as-action 5 combines SHOW_AS_ACTION_IF_ROOM and SHOW_AS_ACTION_WITH_TEXT.
        menu.add(0, 10, 0, R.string.delete_item).setShowAsAction(5);
        menu.add(0, 31, 0, R.string.share);
        menu.add(0, 16, 0, R.string.addfavorite).setShowAsAction(5);
        // The submenu gets id 1 so its item can be found again to set its show-as-action flags.
        // MusicUtils.makePlaylistMenu then fills its entries.
        SubMenu submenu = menu.addSubMenu(0, 1, 0, R.string.add_to_playlist);
        MenuItem menuitem1 = menu.findItem(1);
        if (menuitem1 != null) {
           menuitem1.setShowAsAction(5);
        }
        MusicUtils.makePlaylistMenu(fragment.getActivity(), submenu);
        View actionview = ((LayoutInflater)fragment.getActivity()

                .getSystemService("layout_inflater")).inflate(R.layout.actionmod_customlayout, null);
        // These fragment fields must be set here before any check change, because
        // onItemCheckedStateChanged writes the count into selectedCountView.
        fragment.selectedCountView = (TextView)actionview.findViewById(R.id.selecttxt);
        fragment.selectAllBox = (CheckBox)actionview.findViewById(R.id.select);
        fragment.selectAllBox.setOnCheckedChangeListener(fragment.checkedChangeListener);
        actionmode.setCustomView(actionview);
        fragment.actionMode = actionmode;
        return true;
    }

    public void onDestroyActionMode(ActionMode actionmode) {
        MusicLog.debug("ActionMode onDestroyActionMode");
        // Clearing actionMode marks that no mode is active, and the play bar hidden in
        // onPrepareActionMode is shown again.
        fragment.pendingActionModeFinish = false;
        fragment.actionMode = null;
        if (fragment.musicPlayBar != null) {
            fragment.musicPlayBar.show();
        }
    }

    public void onItemCheckedStateChanged(ActionMode actionmode, int i, long l, boolean flag) {
        // Runs for every check change, including each one made by the select-all loop.
        final long[] checkids = fragment.listView.getCheckedItemIds();
        MenuItem menuitem = actionmode.getMenu().findItem(16);
        long al1[] = MusicUtils.toAudioIds(fragment.getActivity(), checkids);
        // The favorite title reflects the whole current selection: del_favorite when isFavorite
        // reports it as favorite, otherwise addfavorite.
        boolean flag1 = MusicUtils.isFavorite(fragment.getActivity(), al1);
        if (flag1) {
            menuitem.setTitle(R.string.del_favorite);
        } else {
            menuitem.setTitle(R.string.addfavorite);
        }
        // sharing works on a single song only
        MenuItem menuitemshare = actionmode.getMenu().findItem(31);
        if(fragment.listView.getCheckedItemCount() > 1){
        	menuitemshare.setEnabled(false);
        }else{
        	menuitemshare.setEnabled(true);
        }
        fragment.selectedCountView.setText(String.format(fragment.selectedCountFormat, new Object[] { Integer.valueOf(fragment.listView.getCheckedItemCount()) }));
        // While allChecked marks a bulk select-all change, the select-all refresh and adapter
        // invalidation are skipped here. The checkbox listener invalidates the adapter once at the
        // end instead.
        if (!fragment.allChecked) {
            fragment.updateSelectAllState();
            MusicLog.debug((new StringBuilder()).append("ActionMode onItemCheckedStateChanged").append(i).toString());
            fragment.adapter.notifyDataSetInvalidated();  
        }
		
    }

    public boolean onPrepareActionMode(ActionMode actionmode, Menu menu) {
        MusicLog.debug("ActionMode onPrepareActionMode");
        // Runs each time the mode is prepared, keeping the play bar hidden while the mode is
        // shown.
        if (fragment.musicPlayBar != null) {
            fragment.musicPlayBar.hide();
        }
        return true;
    }
}
