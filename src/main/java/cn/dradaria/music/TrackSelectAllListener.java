package cn.dradaria.music;

import android.widget.CompoundButton;

/**
 * The edit mode's select-all box: checking it checks every song; unchecking it clears them only
 * when all were checked, so unticking one song keeps the others.
 */
class TrackSelectAllListener implements CompoundButton.OnCheckedChangeListener {
    final TrackBrowserActivity activity;

    TrackSelectAllListener(TrackBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.isSelectingAll = true;
        int count = activity.listView.getCount();
        if (isChecked) {
            for (int i = 0; i < count; i++) {
                if (!activity.listView.isItemChecked(i)) {
                    activity.listView.setItemChecked(i, true);
                }
            }
        } else if (count == activity.listView.getCheckedItemCount()) {
            for (int i = 0; i < count; i++) {
                activity.listView.setItemChecked(i, false);
            }
        }
        activity.trackAdapter.notifyDataSetChanged();
        activity.isSelectingAll = false;
    }
}
