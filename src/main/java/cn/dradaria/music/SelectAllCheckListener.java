/*
 * Applies the select-all checkbox to the fragment's list view, checking or unchecking every data
 * row between the header and footer views, then invalidating the adapter. headerVisible is true
 * during the change and set back to false at the end.
 */
package cn.dradaria.music;

import android.widget.CompoundButton;

import cn.dradaria.music.util.MusicLog;

class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BaseMusiclistFragment fragment;

    SelectAllCheckListener(BaseMusiclistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {

        // Data rows only: 12 views with 1 header and 1 footer give 10 rows, at positions 1 to 10.
        int totalCount = fragment.listView.getCount()
                - fragment.listView.getHeaderViewsCount()
                - fragment.listView.getFooterViewsCount();
        if (isCheck) {
            fragment.headerVisible = true;

            MusicLog.debug("online",
                    "onCheckedChanged totalItemCount = " + totalCount);
            // If every row is already checked, nothing is set.
            if (totalCount != fragment.listView.getCheckedItemCount()) {
                MusicLog.debug("online", "onCheckedChanged getCount = "
                        + fragment.listView.getCount() + ",getCheckedItemCount = "
                        + fragment.listView.getCheckedItemCount());

                int headerCount = fragment.listView.getHeaderViewsCount();
                for (int i = headerCount; i < headerCount + totalCount; i++) {
                    if (fragment.listView.isItemChecked(i) == false) {
                        fragment.listView.setItemChecked(i, true);
                    }
                }
            }
        } else {
            fragment.headerVisible = true;
            // Rows are unchecked only when all of them are checked, so clearing the box after a
            // single row was unticked leaves the other rows checked.
            if (totalCount == fragment.listView.getCheckedItemCount()) {
                MusicLog.debug("online", "onCheckedChanged2 getCount = "
                        + fragment.listView.getCount() + ",getCheckedItemCount = "
                        + fragment.listView.getCheckedItemCount());

                int headerCount = fragment.listView.getHeaderViewsCount();
                for (int i = headerCount; i < headerCount + totalCount; i++) {
                    fragment.listView.setItemChecked(i, false);
                }
            }
        }
        fragment.adapter.notifyDataSetInvalidated();
        fragment.headerVisible = false;
    }

}
