/*
 * Toggles select-all in the add-music screen. It keeps the activity's selectedCount,
 * selectedItems, each item's checked flag, the select-all checkbox and the count in the title in
 * step.
 */
package cn.dradaria.music;

import android.view.View;

class PlaylistSelectAllListener implements View.OnClickListener {
    final PlaylistAddMusicActivity activity;

    PlaylistSelectAllListener(PlaylistAddMusicActivity playlistAddMusicActivity) {
        this.activity = playlistAddMusicActivity;
    }

    @Override
    public void onClick(View v) {
        // allSelected is read here before it flips at the end, so this branch clears every
        // selection.
        if (this.activity.allSelected) {
            this.activity.selectedCount = 0;
            this.activity.selectAllCheckBox.setChecked(false);
            this.activity.selectedItems.clear();
            for (int i = 0; i < this.activity.musicAdapter.items.size(); i++) {
                ((PlaylistMusicItem) this.activity.musicAdapter.items.get(i)).checked = false;
            }
        } else {
            this.activity.selectedCount = this.activity.musicAdapter.items.size();
            this.activity.selectAllCheckBox.setChecked(true);
            for (int i = 0; i < this.activity.selectedCount; i++) {
                ((PlaylistMusicItem) this.activity.musicAdapter.items.get(i)).checked = true;
                this.activity.selectedItems.add(this.activity.musicAdapter.items.get(i));
            }
        }
        this.activity.allSelected = !this.activity.allSelected;
        // If titleText is "Songs" and 12 items are selected, the title becomes "Songs   (12)".
        this.activity.setTitle(this.activity.titleText + "   (" + this.activity.selectedCount + ")");
        // Redraws the rows so their checkboxes match the new flags.
        this.activity.musicAdapter.notifyDataSetChanged();
    }
}
