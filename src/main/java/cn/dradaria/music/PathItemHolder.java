package cn.dradaria.music;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Caches a folder row's views for PathItemAdapter.
 */
class PathItemHolder {
    TextView folderName;
    TextView folderTime;
    CheckBox checkBox;
    final PathItemAdapter adapter;

    PathItemHolder(PathItemAdapter adapter) {
        this.adapter = adapter;
    }
}
