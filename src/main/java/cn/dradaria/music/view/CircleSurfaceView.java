/*
 * Shows a transparent surface above the window and runs a frame loop on its own HandlerThread.
 * surfaceCreated starts the thread and queues a first message for CircleDrawHandler after
 * frameDelay milliseconds. surfaceDestroyed drops pending messages and stops the thread.
 * surfaceChanged sizes seven CirclePoint entries from the surface width, with random periods and
 * phases. pause only sets paused, while resume clears it and queues a frame message when a handler
 * exists; mLock keeps thread creation and teardown from interleaving.
 */
package cn.dradaria.music.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.dradaria.music.util.MusicLog;

public class CircleSurfaceView extends SurfaceView implements
        SurfaceHolder.Callback {
    HandlerThread renderThread;
    CircleDrawHandler renderHandler;
    double phase = 0;
    boolean attached = false;
    boolean active = true;
    boolean paused = false;
    Object mLock = new Object();
    /**
     * Alpha per circle, matched by index with the radius table in initCircles.
     */
    private int[] circleAlphas = { 51, 102, 153, 102, 51, 66, 26 };
    /**
     * initCircles fills only slots 0 to 6.
     */
    CirclePoint[] circles = new CirclePoint[8];
    /**
     * Delay in milliseconds before each queued frame message is handled.
     */
    static int frameDelay = 30;

    public CircleSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        getHolder().addCallback(this);
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

    /**
     * width is the largest radius, and each other circle is a fixed fraction of it. Amplitude
     * starts at width / 20 and grows by 5 per index, periods fall in [20, 40) and phases in [0,
     * 6.28). Every CirclePoint is recreated, so earlier state is dropped on each size change.
     */
    private void initCircles(float width) {
        float height = width / 20f;
        float[] radius = {width, width * 0.86f, width * 0.85f, width * 0.80f,
                          width * 0.80f, width * 0.68f, width * 0.64f };
        for (int i = 0; i < 7; i++) {
            circles[i] = new CirclePoint(this);

            circles[i].radius = radius[i];
            circles[i].transparent = circleAlphas[i];
            circles[i].amplitude = height + 5 * i;

            circles[i].periodX1 = 20 + Math.random() * 20;
            circles[i].periodX2 = 20 + Math.random() * 20;

            circles[i].periodY1 = 20 + Math.random() * 20;
            circles[i].periodY2 = 20 + Math.random() * 20;

            circles[i].phaseX1 = Math.random() * 6.28;
            circles[i].phaseX2 = Math.random() * 6.28;

            circles[i].phaseY1 = Math.random() * 6.28;
            circles[i].phaseY2 = Math.random() * 6.28;
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;

        if (renderHandler != null) {
            renderHandler.sendEmptyMessageDelayed(0, frameDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        MusicLog.debug("test", "onAttachedToWindow");
        attached = true;
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        MusicLog.debug("test", "onDetachedFromWindow");
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {
        MusicLog.debug("test", "width: " + width + " height: " + height);
        // The base radius is 43% of the surface width: a surface 1000 pixels wide gives 430.
        initCircles((width - width * 0.14f) / 2);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        MusicLog.debug("test", "surfaceCreated");
        synchronized (mLock) {
            renderThread = new HandlerThread("anmi", Thread.NORM_PRIORITY);
            renderThread.start();
            renderHandler = new CircleDrawHandler(this, renderThread.getLooper());
            renderHandler.sendEmptyMessageDelayed(0, frameDelay);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        MusicLog.debug("test", "surfaceDestroyed");
        synchronized (mLock) {
            if (renderThread != null) {
                // Queued messages are cleared before the looper quits, so none stay pending for
                // the discarded handler.
                renderHandler.removeCallbacksAndMessages(null);
                renderHandler = null;
                renderThread.quit();
                renderThread = null;
            }
        }
    }

}
