/*
 * Holds titleView and artistView for one plain settings row.
 */
package cn.dradaria.music;

import android.widget.TextView;

class SettingViewHolder {
    final SettingActivity activity;
    TextView titleView;
    TextView artistView;

    SettingViewHolder(SettingActivity activity) {
        this.activity = activity;
    }
}
