/*
 * Toggles one song's selection in the add-to-playlist list. The activity's selected set, count,
 * select-all checkbox and title counter are kept in step with it.
 */
package cn.dradaria.music;

import android.view.View;
import android.widget.AdapterView;

class PlaylistItemClickListener implements AdapterView.OnItemClickListener {

    final PlaylistAddMusicActivity activity;

    PlaylistItemClickListener(PlaylistAddMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        PlaylistMusicItem song = (PlaylistMusicItem) activity.musicAdapter.items.get(position);
        // The branch reads the old checked value, and the flag flips only afterwards. Deselecting
        // any item clears select-all. Selecting sets it only when the count reaches the item
        // count, e.g. the tenth pick of ten items.
        if (song.checked) {
            activity.selectedItems.remove(song);
            activity.selectedCount--;
            activity.allSelected = false;
            activity.selectAllCheckBox.setChecked(false);
        } else {
            activity.selectedItems.add(song);
            activity.selectedCount++;
            if (activity.selectedCount == activity.musicAdapter.items.size()) {
                activity.allSelected = true;
                activity.selectAllCheckBox.setChecked(true);
            }
        }
        song.checked = !song.checked;
        activity.setTitle(activity.titleText + "   (" + activity.selectedCount + ")");
        activity.musicAdapter.notifyDataSetChanged();

    }
}
