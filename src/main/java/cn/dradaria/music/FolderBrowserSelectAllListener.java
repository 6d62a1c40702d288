/*
 * Applies the select-all box to the folder list. Checking it checks every unchecked row.
 * Unchecking it clears the rows only when all of them were checked, so a box that was cleared
 * after the user unchecked one row leaves the other rows alone. isMultiSelecting stays raised
 * during the loops so that onItemCheckedStateChanged skips its per-row work, then drops after a
 * single adapter refresh.
 */
package cn.dradaria.music;

import android.widget.CompoundButton;

class FolderBrowserSelectAllListener implements
        CompoundButton.OnCheckedChangeListener {
    final FolderBrowserActivity activity;

    FolderBrowserSelectAllListener(
            FolderBrowserActivity folderbrowseractivity) {
        activity = folderbrowseractivity;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (flag) {
            activity.isMultiSelecting = true;
            if (activity.mListView.getCount() != activity.mListView
                    .getCheckedItemCount()) {
                for (int i = 0; i < activity.mListView.getCount(); i++) {
                    if (!activity.mListView.isItemChecked(i)) {
                        activity.mListView.setItemChecked(i, true);
                    }
                }

            }
        } else {
            activity.isMultiSelecting = true;
            if (activity.mListView.getCount() == activity.mListView
                    .getCheckedItemCount()) {
                for (int j = 0; j < activity.mListView.getCount(); j++) {
                    activity.mListView.setItemChecked(j, false);
                }

            }
        }
        activity.folderAdapter.notifyDataSetChanged();
        activity.isMultiSelecting = false;
    }
}
