/*
 * Pauses or resumes the audio preview's player when audio focus changes, then refreshes the
 * preview controls. The shared pausedByFocusLoss flag makes sure that regaining focus only resumes
 * playback that a transient loss interrupted.
 */
package cn.dradaria.music;

import android.media.AudioManager;

class AudioPreviewFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final AudioPreview preview;

    AudioPreviewFocusListener(AudioPreview audioPreview) {
        this.preview = audioPreview;
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {
        // With no player there is nothing to pause or resume, so focus is given up and the
        // controls are not refreshed.
        if (this.preview.player == null) {
            this.preview.mAudioManager.abandonAudioFocus(this);
            return;
        }
        switch (focusChange) {
            // -3 and -2 are the transient loss codes. The flag is set only if playback was
            // running, so a preview that was already paused stays paused when focus returns.
            case -3:
            case -2:
                if (this.preview.player.isPlaying()) {
                    this.preview.pausedByFocusLoss = true;
                    this.preview.player.pause();
                    break;
                }
                break;
            // A permanent loss clears the flag, so a later gain will not restart playback.
            case -1:
                this.preview.pausedByFocusLoss = false;
                this.preview.player.pause();
                break;
            case 1:
                if (this.preview.pausedByFocusLoss) {
                    this.preview.pausedByFocusLoss = false;
                    this.preview.start();
                    break;
                }
                break;
        }
        this.preview.refreshControls();
    }
}
