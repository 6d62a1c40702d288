/*
 * Reacts to the sleep-timer switch in the settings list. Turning it on opens the timer dialog,
 * using the activity's dismiss listener, and stores timer_switch as 1.
 */
package cn.dradaria.music;

import android.widget.CompoundButton;
import android.widget.TextView;

import cn.dradaria.music.util.MusicUtils;

class TimerSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final SettingListAdapter adapter;

	TimerSwitchListener(SettingListAdapter adapter) {
		this.adapter = adapter;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			MusicUtils.showTimerDialog(adapter.activity,
					adapter.activity.onDismissListener);
			MusicUtils.setIntPref(adapter.activity, "timer_switch", 1);
		} else {
			// Turning it off cancels the timer with -1 and clears the stored time and switch flag.
			// It also resets the row label to the array's first entry when that view is found.
			MusicUtils.setSleepTimer(adapter.activity, -1L);
			MusicUtils.setIntPref(adapter.activity,
					"nubiamusic_timer", 0);
			MusicUtils.setIntPref(adapter.activity, "timer_switch", 0);
			final TextView tv = (TextView) adapter.activity
					.findViewById(R.id.timer_min);
			if (tv != null) {
				tv.setText(adapter.activity.getResources()
						.getStringArray(R.array.content_str_array)[0]);
			}
		}
	}
}
