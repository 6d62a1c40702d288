/*
 * Holds the source reader's sample rate and channel count for converting seconds to sample
 * positions; setSource must run first, since secondsToSample reads the values it copies.
 */
package cn.dradaria.music.picker;

public class CutSession {
    private AudioReader source = null;
    private int mSampleRate;
    private int channels;
    private int[] frameCounts = null;

    private double[][] samples = (double[][])null;
    private int[] sampleIndex = null;
    private int mOffset = 0;
    private int waveformIndex = -1;
    private int mSelectionStart = 0;
    private int mSelectionEnd = 0;
    private float zoom = 1.0F;
    private boolean mInitialized = false;

    public CutSession() {
    }

    public int secondsToSample(double seconds) {
        // Rounds to nearest: 3 s at 44100 Hz with 2 channels gives 3 × 44100 / 2 + 0.5 → 66150.
        return (int)(1.0D * seconds * this.mSampleRate / this.channels + 0.5D);
    }

    public void setSource(AudioReader reader) {
        this.source = reader;
        this.mSampleRate = this.source.getSampleRate();
        this.channels = this.source.getChannels();
        this.sampleIndex = null;
    }
}
