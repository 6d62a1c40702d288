/*
 * Stores a setting flag of 1 when a switch turns on and 0 when it turns off. The timer filter
 * switch writes time_filter, and any other switch writes autoGetInfo.
 */
package cn.dradaria.music;

import android.widget.CompoundButton;

import cn.dradaria.music.util.MusicUtils;

class FilterSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    FilterSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean open) {
        if(open){
            MusicUtils.putInt(activity,buttonView.getId() == R.id.timer_filter_switch? "time_filter"
                    :"autoGetInfo",1);
        }else{
            MusicUtils.putInt(activity,buttonView.getId() == R.id.timer_filter_switch? "time_filter"
                    :"autoGetInfo",0);
        }

    }
}
