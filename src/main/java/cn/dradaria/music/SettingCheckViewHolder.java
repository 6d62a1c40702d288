/*
 * Holds a text view and a switch view for one check-style row of the settings list.
 */
package cn.dradaria.music;

import android.widget.TextView;

import com.dradaria.nubiaswitch.NubiaSwitch;

class SettingCheckViewHolder {
    final SettingActivity activity;
    TextView artistView;
    NubiaSwitch switchView;

    SettingCheckViewHolder(SettingActivity activity) {
        this.activity = activity;
    }

}
