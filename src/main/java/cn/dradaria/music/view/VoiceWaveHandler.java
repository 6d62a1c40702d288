/*
 * Draws one frame of expanding red rings around the centre of a VoiceRecognizeScanView's surface
 * per message, then queues the next frame. Each frame grows view.scanAngle by radiusStep. When
 * scanAngle passes a quarter of the space between view.radius and the edge, it wraps to 0 and one
 * more ring is shown, up to four. Rings fade as they move outward. The shared scan state and the
 * rescheduling are guarded by view.mLock, and the loop goes on only while scanHandler exists and
 * scanThread is alive.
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

class VoiceWaveHandler extends Handler {

    VoiceRecognizeScanView view;

    public VoiceWaveHandler(VoiceRecognizeScanView view, Looper looper) {
        super(looper);
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Canvas canvas = null;
        SurfaceHolder holder = view.getHolder();
        try {
            canvas = holder.lockCanvas();
            if (canvas != null) {
                Paint paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawPaint(paint);

                float centerX = canvas.getWidth() / 2;
                float centerY = canvas.getHeight() / 2;

                // Four ring spacings fill the gap from view.radius to the horizontal edge: width
                // 600 and radius 100 give centerX 300 and a spacing of 50.
                float maxScanAngle = (centerX - view.radius) / 4;
                int maxScanState = 4;
                Paint scanPaint = new Paint();
                scanPaint.setColor(Color.parseColor("#ff4d4d"));
                scanPaint.setAntiAlias(true);
                scanPaint.setStyle(Paint.Style.STROKE);
                scanPaint.setStrokeWidth(3);

                synchronized (view.mLock) {
                    if (view.scanHandler != null) {
                        view.scanAngle += view.radiusStep;
                        if (view.scanAngle > maxScanAngle) {
                            // 当前圆环已达到最大扫描距离，重置为0
                            view.scanAngle = 0;
                            // 增加显示的圆环数量
                            view.scanState += 1;
                            // 保证扫描状态最大值范围
                            if (view.scanState > maxScanState) {
                                view.scanState = maxScanState;
                            }
                        }
                    }
                }
                for (int i = 0; i < view.scanState; i++) {
                    // Ring radius grows from view.radius by scanAngle plus one spacing per inner
                    // ring; with the numbers above, ring 2 at scanAngle 20 sits at 100 + 20 + 100
                    // = 220.
                    float angle = view.radius + view.scanAngle + i * maxScanAngle;
                    // 随着圆环半径的增大，其透明度越低
                    int alpha = (int) (255 - (255 / centerX) * angle);
                    scanPaint.setAlpha(alpha);
                    canvas.drawCircle(centerX, centerY, angle, scanPaint);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                try {
                    holder.unlockCanvasAndPost(canvas);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Rescheduling sits inside the canvas check, so a frame whose lockCanvas returned
                // null queues no next frame.
                synchronized (view.mLock) {
                    if (view.scanHandler != null && view.scanThread.isAlive()) {
                        // Removing queued messages first leaves a single pending frame on
                        // scanHandler.
                        view.scanHandler.removeCallbacksAndMessages(null);
                        view.scanHandler.sendEmptyMessageDelayed(0, VoiceRecognizeScanView.scanDelay);
                    }
                }
            }
        }
    }
}
