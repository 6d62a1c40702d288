/*
 * Forwards each audio focus change to the service's media handler as code 4 with the change in
 * arg1, so focus is handled on that handler's thread.
 */
package cn.dradaria.music;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final MediaPlaybackService service;

    AudioFocusListener(MediaPlaybackService service) {
        this.service = service;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        service.mMediaplayerHandler.obtainMessage(4, focusChange, 0)
                .sendToTarget();
    }
}
