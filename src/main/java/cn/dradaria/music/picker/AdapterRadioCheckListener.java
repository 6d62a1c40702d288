/*
 * Keeps InternalAdapter's radios to one checked row: each radio's view id is its audio id, so
 * checking one finds the previous id in the activity, unchecks that view and stores the new id in
 * checkedId.
 */
package cn.dradaria.music.picker;

import android.widget.CompoundButton;
import android.widget.RadioButton;

class AdapterRadioCheckListener implements CompoundButton.OnCheckedChangeListener {
    final InternalAdapter adapter;

    AdapterRadioCheckListener(InternalAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 当RadioButton选中时，检查当前选中的RadioButton
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Uncheck events change nothing; -1 in checkedId means nothing has been chosen yet.
        if(isChecked) {
            if(this.adapter.checkedId != -1) {
                RadioButton previous = (RadioButton)this.adapter.activity.findViewById(this.adapter.checkedId);
                if(previous != null) {
                    previous.setChecked(false);
                }
            }

            this.adapter.checkedId = button.getId();
        }

    }
}
