/*
 * Renders one frame of seven drifting white ring outlines onto a CircleSurfaceView's surface each
 * time a message arrives, then queues the next frame. Each ring's offset from the canvas centre is
 * a product of two sines of the shared surface.phase, using that ring's periods and phase offsets
 * from surface.circles, so the rings wander smoothly. After drawing, phase moves by 0.7 in the
 * direction given by surface.active. The frame loop goes on only while the surface is attached and
 * not paused, its renderHandler exists and its renderThread is alive, the last two checked under
 * surface.mLock.
 */
package cn.dradaria.music.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;

class CircleDrawHandler extends Handler {
    CircleSurfaceView surface;

    public CircleDrawHandler(CircleSurfaceView surface, Looper looper) {
        super(looper);
        this.surface = surface;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Canvas canvas = null;
        SurfaceHolder holder = surface.getHolder();
        try {
            canvas = holder.lockCanvas();
            if (canvas != null) {
                Paint paint = new Paint();
                // CLEAR mode wipes the previous frame to fully transparent pixels before the rings
                // are redrawn.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawPaint(paint);
                // Reads circles[0] to circles[6], so surface.circles must hold at least seven
                // entries.
                for (int i = 0; i < 7; i++) {
                    // Each sine product lies in [-1, 1], so x spans ±1.2 × amplitude and y spans
                    // ±amplitude; with amplitude 50 a ring moves within ±60 px horizontally and
                    // ±50 px vertically.
                    float x = (float) (Math.sin(surface.phase
                            / surface.circles[i].periodX1
                            + surface.circles[i].phaseX1)
                            * Math.sin(surface.phase
                                    / surface.circles[i].periodX2
                                    + surface.circles[i].phaseX2)
                            * surface.circles[i].amplitude * 1.2);
                    float y = (float) (Math.sin(surface.phase
                            / surface.circles[i].periodY1
                            + surface.circles[i].phaseY1)
                            * Math.sin(surface.phase
                                    / surface.circles[i].periodY2
                                    + surface.circles[i].phaseY2)
                            * surface.circles[i].amplitude);

                    // Integer division: a canvas 1081 px wide gives a centre of 540.
                    x += canvas.getWidth() / 2;
                    y += canvas.getHeight() / 2;

                    Paint paint2 = new Paint();
                    paint2.setColor(Color.WHITE);
                    paint2.setAntiAlias(true);
                    paint2.setStrokeWidth(2f);
                    paint2.setAlpha(surface.circles[i].transparent);
                    paint2.setStyle(Paint.Style.STROKE);
                    canvas.drawCircle(x, y, surface.circles[i].radius, paint2);
                }

                if (surface.active && surface.phase + 0.7 > Double.MAX_VALUE) {
                    surface.active = false;
                }
                // While decreasing, active flips back once the next step would reach 0 or below,
                // so phase never steps down to 0 or below.
                if (!surface.active && surface.phase - 0.7 <= 0) {
                    surface.active = true;
                }
                if (surface.active) {
                    surface.phase += 0.7;
                } else {
                    surface.phase -= 0.7;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                try {
                    holder.unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Clearing pending messages before sending keeps a single queued frame on
            // renderHandler, so repeated redraws do not multiply the frame rate.
            if (surface.attached && !surface.paused) {
                synchronized (surface.mLock) {
                    if (surface.renderHandler != null
                            && surface.renderThread.isAlive()) {
                        surface.renderHandler.removeCallbacksAndMessages(null);
                        surface.renderHandler.sendEmptyMessageDelayed(0,
                                CircleSurfaceView.frameDelay);
                    }
                }
            }
        }

    }
}
