/*
 * A transparent SurfaceView drawn above other views, owning a background HandlerThread and a
 * VoiceWaveHandler. Both exist only while the surface exists: they are created in surfaceCreated
 * and torn down in surfaceDestroyed, each under mLock. startScan posts message 0 to that handler
 * after scanDelay milliseconds and does nothing while no surface exists.
 */
package cn.dradaria.music.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.dradaria.music.R;
import cn.dradaria.music.util.MusicLog;

public class VoiceRecognizeScanView extends SurfaceView implements
        SurfaceHolder.Callback {
    HandlerThread scanThread;
    VoiceWaveHandler scanHandler;
    Object mLock = new Object();
    static int scanDelay = 10;
    float radiusStep = 3;
    int scanState = 1;
    float scanAngle = 0;
    int radius = 185;

    public VoiceRecognizeScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
        // The resource dimensions, in pixels and truncated to whole numbers, replace the field
        // defaults 185 and 3.
        radius = (int) getResources().getDimension(R.dimen.recognize_radius);
        radiusStep = (int) getResources().getDimension(R.dimen.recognize_radius_step);
    }

    public void startScan() {
        MusicLog.d("jdl", "startScanView -- mAsynHandler -- " + scanHandler);
        if (scanHandler != null) {
            scanHandler.sendEmptyMessageDelayed(0, scanDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        MusicLog.d("jdl", "surfaceCreated -- ");
        synchronized (mLock) {
            // The second argument, 5, is the thread priority passed to HandlerThread.
            scanThread = new HandlerThread("scan", 5);
            scanThread.start();
            scanHandler = new VoiceWaveHandler(VoiceRecognizeScanView.this,
                    scanThread.getLooper());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        MusicLog.d("jdl", "surfaceDestroyed -- ");
        synchronized (mLock) {
            if (scanThread != null) {
                // Queued messages are removed before the looper quits, so none run after the
                // surface is gone.
                scanHandler.removeCallbacksAndMessages(null);
                scanHandler = null;
                scanThread.quit();
                scanThread = null;
            }
            // These are reset on every destroy, so the next surface starts from state 1 and angle
            // 0.
            scanState = 1;
            scanAngle = 0;
        }
    }

}
