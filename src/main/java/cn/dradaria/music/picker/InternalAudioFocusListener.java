package cn.dradaria.music.picker;

import android.media.AudioManager;

/**
 * Only a transient loss stops the ringtone. Ducking and gain events are ignored, and a permanent
 * AUDIOFOCUS_LOSS falls to default and does nothing.
 */
class InternalAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    final MusicPickerInternalFragment internalFragment;

    InternalAudioFocusListener(MusicPickerInternalFragment internalFragment) {
        this.internalFragment = internalFragment;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {

        switch (focusChange) {
        // Transient loss of audio focus
        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            internalFragment.stopRingtone();
            break;

        // Transient loss of audio focus whereby you can quiet your playback
        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            break;

        // Transient gain of audio focus
        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
            break;

        // Gain of audio focus
        case AudioManager.AUDIOFOCUS_GAIN:
            break;

        default:
            break;

        }

    }

}
