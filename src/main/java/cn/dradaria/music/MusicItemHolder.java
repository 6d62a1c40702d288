/*
 * Caches the views of one song row, so a recycled row is rebound in MusicListAdapter.getView
 * without repeating its findViewById lookups.
 */
package cn.dradaria.music;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Holds the views of one MusicListAdapter row.
 */
class MusicItemHolder {
    TextView rankView;
    TextView titleView;
    TextView artistView;
    View menuView;
    CheckBox checkBox;
    final MusicListAdapter owner;

    MusicItemHolder(MusicListAdapter owner) {
        this.owner = owner;
    }
}
