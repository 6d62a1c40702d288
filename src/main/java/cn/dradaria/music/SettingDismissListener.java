/*
 * When the timer dialog closes, brings the timer label and switch in line with the stored timer
 * index.
 */
package cn.dradaria.music;

import android.content.DialogInterface;
import android.widget.TextView;

import com.dradaria.nubiaswitch.NubiaSwitch;

import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;

class SettingDismissListener implements DialogInterface.OnDismissListener {
    final SettingActivity activity;

    SettingDismissListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MusicLog.verbose("setting", "onDismiss +++");
        TextView view = (TextView) activity.findViewById(R.id.timer_min);
        // The stored index selects an entry of content_str_array, so it must stay within that
        // array's range; the default is 0.
        int timeNum = MusicUtils.getInt(activity, "nubiamusic_timer", 0);
        MusicLog.verbose("setting", "onDismiss +++: " + timeNum);
        if (null != view)
            view.setText(activity.getResources().getStringArray(R.array.content_str_array)[timeNum]);

        NubiaSwitch ns = (NubiaSwitch) activity.findViewById(R.id.timer_switch);
        // Index 0 means no timer, so the switch is turned off and timer_switch is stored as 0; any
        // other index turns it on and stores 1.
        if (timeNum == 0) {
            ns.setChecked(false);
            MusicUtils.putInt(activity, "timer_switch", 0);
        } else {
            ns.setChecked(true);
            MusicUtils.putInt(activity, "timer_switch", 1);
        }
    }
}
