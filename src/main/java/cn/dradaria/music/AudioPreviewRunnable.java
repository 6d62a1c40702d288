/*
 * Refreshes the audio preview controls each time it runs.
 */
package cn.dradaria.music;

class AudioPreviewRunnable implements Runnable {
    final AudioPreview preview;

    AudioPreviewRunnable(AudioPreview audioPreview) {
        this.preview = audioPreview;
    }

    @Override
    public void run() {
        this.preview.refreshControls();
    }
}
