package cn.dradaria.music;

import android.view.View;

/**
 * A folder row's check box: checking it chooses that folder for the download path, checking it
 * again clears the choice.
 */
class PathCheckListener implements View.OnClickListener {
    final PathItemAdapter adapter;
    final int position;

    PathCheckListener(PathItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.mId == position) {
            adapter.mId = -1;
            adapter.activity.selectedPath = null;
        } else {
            adapter.mId = position;
            adapter.activity.selectedPath = (String) adapter.activity.selectedList.get(position);
        }
        adapter.notifyDataSetChanged();
    }
}
