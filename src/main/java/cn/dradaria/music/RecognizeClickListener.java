/*
 * One button both starts and stops recognition: a click stops it while the activity is recognizing
 * and starts it otherwise.
 */
package cn.dradaria.music;

import android.view.View;

class RecognizeClickListener implements View.OnClickListener {
    final VoiceRecognizeActivity activity;

    RecognizeClickListener(VoiceRecognizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.recognizing) {
            activity.stopRecognize();
        } else {
            activity.startRecognize();
        }
    }
}
