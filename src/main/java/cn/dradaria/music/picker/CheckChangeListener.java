/*
 * Keeps MusicPickerAdapter's rows to one checked radio: each radio's view id is its selection key,
 * so a check looks up the previous selectedId in the activity, unchecks it and stores the new id.
 */
package cn.dradaria.music.picker;

import android.widget.CompoundButton;
import android.widget.RadioButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final MusicPickerAdapter host;

    CheckChangeListener(MusicPickerAdapter adapter) {
        host = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            if(host.selectedId != -1) {
                // If no view with that id is in the activity, null comes back and nothing is
                // unchecked.
                RadioButton previous = (RadioButton)host.activity.findViewById(host.selectedId);
                if(previous != null) {
                    previous.setChecked(false);
                }
            }

            host.selectedId = button.getId();
        }

    }
}
