/*
 * Holds the title text view and the switch view for one switch row of the settings list.
 */
package cn.dradaria.music;

import android.widget.TextView;

import com.dradaria.nubiaswitch.NubiaSwitch;

class SettingSwitchViewHolder {
    final SettingActivity activity;
    TextView titleView;
    NubiaSwitch switchView;

    SettingSwitchViewHolder(SettingActivity activity) {
        this.activity = activity;
    }

}
