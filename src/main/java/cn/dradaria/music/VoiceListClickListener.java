/*
 * Starts VoiceRecognizeListActivity from the voice recognition activity on each click, passing no
 * extras.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.view.View;

class VoiceListClickListener implements View.OnClickListener {
    final VoiceRecognizeActivity activity;

    VoiceListClickListener(VoiceRecognizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, VoiceRecognizeListActivity.class);
        activity.startActivity(intent);
    }
}
