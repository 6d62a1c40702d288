/*
 * Lets the user scrub the audio preview. It records the drag position while the seeking flag is up
 * and seeks the player only when the touch ends.
 */
package cn.dradaria.music;

import android.widget.SeekBar;

class AudioPreviewSeekListener implements SeekBar.OnSeekBarChangeListener {
    final AudioPreview preview;

    AudioPreviewSeekListener(AudioPreview audioPreview) {
        this.preview = audioPreview;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
        // Progress changes made by code are ignored, so only user drags change the target
        // position.
        if (fromuser) {
            this.preview.seekPosition = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        this.preview.seeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        // Seeks to the last position the user dragged to, which is still the earlier value if the
        // thumb did not move during this touch.
        this.preview.player.seekTo(this.preview.seekPosition);
        this.preview.seeking = false;
    }
}
