/*
 * Pauses the playback service when the phone starts ringing and resumes it when the call state
 * returns to idle, using the service's pausedByCall flag to limit resuming to playback this
 * listener paused.
 */
package cn.dradaria.music;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class CallStateListener extends PhoneStateListener {
    final MediaPlaybackService service;

    CallStateListener(final MediaPlaybackService service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            if (service.isPlaying()) {
                service.pause();
                // The flag is set only if music was playing, so an idle state after a call does
                // not start playback the user had stopped.
                service.pausedByCall = true;
            }
        } else if (state == TelephonyManager.CALL_STATE_IDLE) {
            if (service.pausedByCall) {
                service.play();
                service.pausedByCall = false;
            }
        }
    }
}
