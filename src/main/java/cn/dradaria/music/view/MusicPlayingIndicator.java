/*
 * A level-meter view that steps through six drawables while music plays and stands still
 * otherwise. On attach it registers PlayStateReceiver for the play-state and meta-changed
 * broadcasts and takes the current state from MusicUtils.isPlaying(). setPlayState starts or stops
 * IndicatorFrameRunnable, which calls showNextFrame and re-posts itself every 150 ms. Detach
 * unregisters the receiver and removes the runnable, so the loop cannot outlive the window.
 */
package cn.dradaria.music.view;

import android.content.Context;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.dradaria.music.R;
import cn.dradaria.music.util.MusicUtils;

/**
 * The level meter beside the playing row: it moves while music plays and stands still otherwise.
 */
public class MusicPlayingIndicator extends ImageView {

    private static final int[] FRAMES = { R.drawable.indicator_nowplaying_meter_1,
            R.drawable.indicator_nowplaying_meter_2, R.drawable.indicator_nowplaying_meter_3,
            R.drawable.indicator_nowplaying_meter_4, R.drawable.indicator_nowplaying_meter_5,
            R.drawable.indicator_nowplaying_meter_6 };

    /**
     * Index into FRAMES of the image on show; the constructors show FRAMES[0] while this starts at
     * 0, so the first step shows frame 1.
     */
    int frame = 0;
    private PlayStateReceiver stateReceiver = new PlayStateReceiver(this);
    private Runnable nextFrame = new IndicatorFrameRunnable(this);

    /**
     * Shows the next meter frame.
     */
    final void showNextFrame() {
        // Wraps around the table: from frame 5 this gives (5 + 1) % 6 = 0, back to the first
        // image.
        frame = (frame + 1) % FRAMES.length;
        setImageResource(FRAMES[frame]);
    }

    public MusicPlayingIndicator(Context context) {
        super(context);
        setImageResource(FRAMES[0]);
    }

    public MusicPlayingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(FRAMES[0]);
    }

    public MusicPlayingIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setImageResource(FRAMES[0]);
    }

    /**
     * 2: 播放, 1: 停止
     */
    public void setPlayState(int state) {
        // Removing first keeps exactly one pending runnable; two calls with 2 would otherwise
        // queue two self-reposting loops and double the speed. Any state other than 2 stops the
        // meter, not only 1.
        removeCallbacks(nextFrame);
        // The window-token check means the meter only animates while attached, so a state set
        // before attach posts nothing.
        if (state == 2 && getWindowToken() != null) {
            post(nextFrame);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter f = new IntentFilter();
        f.addAction("cn.dradaria.music.playstatechanged");
        f.addAction("cn.dradaria.music.metachanged");
        getContext().registerReceiver(stateReceiver, f);
        // Runs after super, so the view is attached and the window-token check in setPlayState can
        // pass.
        setPlayState(MusicUtils.isPlaying() ? 2 : 1);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Must pair with the registration in onAttachedToWindow; removing the callbacks ends the
        // loop the runnable keeps re-posting.
        getContext().unregisterReceiver(stateReceiver);
        removeCallbacks(nextFrame);
        super.onDetachedFromWindow();
    }
}
