package cn.dradaria.music.picker;

import android.media.AudioManager;

/**
 * Only a transient loss stops playback. Ducking, the gains and a permanent loss, which falls to
 * default, leave playback alone.
 */
class FragmentAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    final MusicPickerFragment fragment;

    FragmentAudioFocusListener(MusicPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
        // Transient loss of audio focus
        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            fragment.stopPlayback();
            break;

        // Transient loss of audio focus whereby you can quiet your playback
        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:

        // Transient gain of audio focus
        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:

        // Gain of audio focus
        case AudioManager.AUDIOFOCUS_GAIN:
            break;

        default:
            break;

        }
    }

}
