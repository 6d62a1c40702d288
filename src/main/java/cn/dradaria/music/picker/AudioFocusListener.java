/*
 * Stops the record fragment's playback when audio focus is lost transiently (-2 is
 * AudioManager.AUDIOFOCUS_LOSS_TRANSIENT); every other focus change is ignored.
 */
package cn.dradaria.music.picker;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final MusicPickerRecordFragment recordFragment;

    AudioFocusListener(MusicPickerRecordFragment fragment) {
        recordFragment = fragment;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch(focusChange) {
            case -2:
                recordFragment.stopPlayback();
            default:
        }
    }
}
