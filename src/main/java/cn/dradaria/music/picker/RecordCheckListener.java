/*
 * Keeps RecordAdapter's rows to one checked radio: when a radio is checked, the view with the
 * stored selectedAudioId is found in the activity and unchecked, then the new button's id is
 * stored.
 */
package cn.dradaria.music.picker;

import android.widget.CompoundButton;
import android.widget.RadioButton;

class RecordCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RecordAdapter host;

    RecordCheckListener(RecordAdapter adapter) {
        host = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            if(host.selectedAudioId != -1) {
                RadioButton previous = (RadioButton)host.activity.findViewById(host.selectedAudioId);
                if(previous != null) {
                    previous.setChecked(false);
                }
            }

            host.selectedAudioId = button.getId();
        }

    }
}
