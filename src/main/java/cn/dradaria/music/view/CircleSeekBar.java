/*
 * Draws a seek bar as a shallow arc along the bottom of a large circle: a faint full track, a
 * bright played segment, a dimmer drag preview, radial ticks near both ends, a ball bitmap at the
 * current point, and time labels by the ticks. The position is progressAngle in degrees from
 * straight down: 38 at the left end (progress 0) and -38 at the right end (progress 1). onDraw
 * recomputes the circle from the view size and stores the canvas, paint and label geometry that
 * drawLabels reuses, so drawLabels works only from onDraw. Dragging moves the ball, and the
 * listener hears the new progress only on release.
 */
package cn.dradaria.music.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import cn.dradaria.music.R;
import cn.dradaria.music.cache.ProgressCallback;
import cn.dradaria.music.util.MusicLog;

public class CircleSeekBar extends View {
    /**
     * Receives onProgressChanged with a value from 0 to 1 when a drag ends; it may be null.
     */
    ProgressCallback listener;
    private Canvas mCanvas;
    private Paint mPaint;
    /**
     * Current position in degrees: 38 puts the ball at the left end, 0 at the middle and -38 at
     * the right end.
     */
    private float progressAngle = 38;
    /**
     * Time texts drawn at the left and right ticks; drawLabels pads them with a leading zero and
     * stores the padded text back.
     */
    private String leftLabel = "00:00", rightLabel = "00:00";
    /**
     * True only between a down event that lands on the ring and the next up or cancel, so moves
     * outside a claimed drag are ignored.
     */
    private boolean touching = false;
    /**
     * Circle geometry recomputed on every onDraw and read by touch handling; before the first draw
     * both isOnRing bounds equal 900, so every down event is rejected.
     */
    private float centerX = 0, centerY = 0;
    private float radius = 0;
    /**
     * Set to width / 18 in onDraw; both ticks sit this far in from the view's sides.
     */
    private float tickWidth = 0;
    /**
     * tickWidth / 3; half the tick length and the unit for the label offset.
     */
    private float labelOffset = 0;
    private float labelDx = 0, labelDy = 0;
    private float ballX = 0, ballY = 0;
    private float startAngle = 0;
    /**
     * Angle of the drag preview arc, on the same scale as progressAngle.
     */
    private float dragAngle = 0;
    /**
     * Becomes false once setDragProgress is called, which makes onDraw add the preview arc.
     */
    private boolean followProgress = true;
    /**
     * Ball image, decoded and scaled on the first draw and reused after that.
     */
    private Bitmap mBitmap = null;
    /**
     * Visible window size captured at construction; only the 1080x1920 label adjustment reads it.
     */
    private float screenWidth = 0;
    private float screenHeight = 0;
    private boolean touchEnabled = true;
    private Context mContext;

    public CircleSeekBar(Context context) {
        super(context);
        mContext = context;
        Rect rect = new Rect();
        getWindowVisibleDisplayFrame(rect);
        screenWidth = rect.width();
        screenHeight = rect.height();
    }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        Rect rect = new Rect();
        getWindowVisibleDisplayFrame(rect);
        screenWidth = rect.width();
        screenHeight = rect.height();
    }

    public CircleSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        Rect rect = new Rect();
        getWindowVisibleDisplayFrame(rect);
        screenWidth = rect.width();
        screenHeight = rect.height();
    }

    /**
     * True when the point lies strictly within 30 pixels of the full circle, inside or outside,
     * not only the drawn arc. Squared distances avoid a square root: with radius 1300, a touch
     * 1320 from the centre counts and one 1330 away does not.
     */
    private boolean isOnRing(float x, float y) {
        boolean ret;
        float x_offset = x - centerX;
        float y_offset = y - centerY;

        double temp = x_offset * x_offset + y_offset * y_offset;
        if (temp < (radius + 30.0) * (radius + 30.0)
                && temp > (radius - 30.0) * (radius - 30.0)) {
            ret = true;
        } else {
            ret = false;
        }

        return ret;
    }

    /**
     * Maps a touch to progressAngle from its x alone; y is ignored. x is clamped to the arc's
     * horizontal span, and the angle is asin of the horizontal offset over the radius, positive
     * left of centre. For x half a radius left of centre, asin(0.5) gives 30 degrees, which is
     * progress (38 - 30) / 76, about 0.105.
     */
    private void updateAngle(float x, float y) {
        double degrees = 0;

        // 0.6632251117265254 rad is about 38 degrees, the half sweep of the arc
        if (x < centerX - radius * Math.sin(0.6632251117265254)) {
            x = (float) (centerX - radius * Math.sin(0.6632251117265254));
        }

        if (x > centerX + radius * Math.sin(0.6632251117265254)) {
            x = (float) (centerX + radius * Math.sin(0.6632251117265254));
        }

        degrees = Math.toDegrees(Math.asin(Math.abs(x - centerX) / radius));
        Log.d("CircleSeekBar", "degress:" + degrees);
        if (x < centerX) {
            progressAngle = (float) degrees;
        } else {
            progressAngle = (float) (0 - degrees);
        }

        // Only redraws; the listener is not told here.
        invalidate();
    }

    /**
     * Draws both time labels along short straight paths near the ticks, using mCanvas, mPaint,
     * labelOffset, tickWidth and centerX as left by onDraw; startX and startY are the centre of
     * the left tick.
     */
    private void drawLabels(float startX, float startY) {
        float size = mContext.getResources().getDimension(
                R.dimen.ark_480dpi_42_px);
        mPaint.setTextSize(size);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(3);
        Path path = new Path();
        // The left path starts two label offsets up and to the right of the tick centre, in the
        // direction set by the 38 degree angle.
        float left_label_startx = (float) (startX + 2 * labelOffset
                * Math.sin(0.6632251117265254));
        float left_label_starty = (float) (startY - 2 * labelOffset
                * Math.cos(0.6632251117265254));
        float left_label_endx = (left_label_startx + tickWidth * 1.5f) * 1.02f;
        float left_label_endy = (float) (0.92f*(left_label_starty - tickWidth * 1.5f
                * (centerX - left_label_startx)
                / (centerY - left_label_starty)));
        path.moveTo(left_label_startx, left_label_starty);
        path.lineTo(left_label_endx, left_label_endy);

        // Pads a one-digit minute, so "3:25" is drawn as "03:25"; the result is stored back, so
        // the next draw sees five characters and leaves it alone.
        if (leftLabel.length() < 5) {
            leftLabel = "0" + leftLabel;
        }

        mCanvas.drawTextOnPath(leftLabel, path, 0, 0, mPaint);

        // The right path mirrors the left one about centerX and keeps the same heights.
        float right_label_startx = 2 * centerX - left_label_startx;
        float right_label_starty = left_label_starty;
        float right_label_endx = 2 * centerX - left_label_endx;
        float right_label_endy = left_label_endy;

        // For a 1080x1920 screen with this text size, pull the end point
        // 20% towards the start point
        if (Math.abs(screenHeight - 1920) < 10
                && Math.abs(screenWidth - 1080) < 10 && Math.abs(size - 36) < 1) {
            right_label_endx = 0.2f * (right_label_endx * 4 + right_label_startx);
            right_label_endy = 0.2f * (4 * right_label_endy + right_label_starty);
        }

        // Labels longer than six characters, such as hour times, are padded to eight ("1:02:03"
        // becomes "01:02:03") and get a longer path.
        if (rightLabel.length() > 6) {
            if (rightLabel.length() < 8) {
                rightLabel = "0" + rightLabel;
            }

            // Longer labels get their path end point moved 55% further out
            path.reset();
            right_label_endx = (float) (right_label_endx - 0.55 * (right_label_startx - right_label_endx));
            right_label_endy = (float) (right_label_endy - 0.55 * (right_label_starty - right_label_endy));
        }

        path.reset();
        // Runs from the mirrored end point to the start point, so the right text still reads left
        // to right.
        path.moveTo(right_label_endx, right_label_endy);
        path.lineTo(right_label_startx, right_label_starty);

        // Checked after the hour case, so a text already padded to eight characters is not changed
        // again.
        if (rightLabel.length() < 5) {
            rightLabel = "0" + rightLabel;
        }

        mCanvas.drawTextOnPath(rightLabel, path, 0, 0, mPaint);

    }

    public void setListener(ProgressCallback listener) {
        this.listener = listener;
    }

    /**
     * Maps progress 0 to 1 onto angles 38 to -38 and redraws; for example, 0.25 gives (0.5 - 0.25)
     * * 76 = 19 degrees.
     */
    public void setProgress(float progress) {
        progressAngle = (0.5f - progress) * 38 * 2;
        invalidate();
    }

    /**
     * Uses the same mapping for the preview arc; it does not redraw, so the preview appears on the
     * next draw.
     */
    public void setDragProgress(float progress) {
        dragAngle = (0.5f - progress) * 38 * 2;
        followProgress = false;
    }

    public void setTouchEnabled(boolean touchable) {
        touchEnabled = touchable;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        tickWidth = width / 18;
        float progressWidth = mContext.getResources().getDimensionPixelSize(
                R.dimen.ark_playpage_progress_ball_size);
        // Reserves 0.7 of the ball size at the bottom for the ball drawn on the arc.
        float height = getHeight() - progressWidth * 0.7f;
        mCanvas = canvas;

        // A new paint is made on every draw; drawLabels uses the one left here.
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setAlpha(0x33);

        // The chord-and-sagitta formula r = h/2 + w²/(8h) puts the circle through (0, 0.01w) and
        // (w, 0.01w). For w 1000 and h 100, this gives radius 1300 and centerY -1190, with the
        // lowest point at 110.
        radius = height * 0.5f
                + width * width * 0.125f / height;
        centerX = width * 0.5f;
        centerY = (height * 0.5f
                - width * width * 0.125f / height + width * 0.01f) ;

        RectF oval = new RectF(centerX - radius, centerY - radius, centerX
                + radius, centerY + radius);

        // The angle, clockwise from the positive x axis, where the circle meets the right edge;
        // the faint track runs from there through the bottom to the mirrored left edge.
        startAngle = (float) Math.toDegrees(Math.acos(centerX / radius));

        mCanvas.drawArc(oval, startAngle, 180 - 2 * startAngle, false, mPaint);

        mPaint.setStrokeWidth(3);
        startAngle = 90 - (float) Math.toDegrees(Math.asin((centerX - tickWidth) / radius));
        // When a drag is pending, a dimmer arc from the drag angle to the left end is drawn under
        // the played arc.
        if (!followProgress) {
            mPaint.setAlpha(64);
            mCanvas.drawArc(oval, 90 + dragAngle, 38 - dragAngle, false, mPaint);
        }
        mPaint.setAlpha(0xff);
        // The played arc runs from the ball at 90 + progressAngle to 128 degrees, the left end; at
        // progressAngle 38 its sweep is zero.
        mCanvas.drawArc(oval, 90 + progressAngle, 38 - progressAngle, false,
                mPaint);

        // The y of the circle at x = tickWidth, where both ticks are centred.
        double tickHeight = centerY + Math.sqrt(radius * radius
                - (0.5f * width - tickWidth) * (0.5f * width - tickWidth));

        labelOffset = tickWidth / 3;
        labelDx = labelOffset * (0.5f * width - tickWidth) / radius;
        labelDy = (float) Math.sqrt((double) labelOffset * labelOffset
                - (double) labelDx * labelDx);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setAlpha(0x40);

        float start_x_left = tickWidth - labelDx;
        float start_y_left = (float) (tickHeight + labelDy);
        float end_x_left = tickWidth + labelDx;
        float end_y_left = (float) (tickHeight - labelDy);
        mCanvas.drawLine(start_x_left, start_y_left, end_x_left, end_y_left,
                mPaint);

        float start_x_right = width - tickWidth - labelDx;
        float start_y_right = (float) (tickHeight - labelDy);
        float end_x_right = width - tickWidth + labelDx;
        float end_y_right = (float) (tickHeight + labelDy);

        mCanvas.drawLine(start_x_right, start_y_right, end_x_right,
                end_y_right, mPaint);

        if (mBitmap == null) {
            mBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
                    mContext.getResources(), R.drawable.ark_progress_ball),
                    (int) progressWidth, (int) progressWidth, true);
        }
        // Places the ball on the circle at progressAngle from straight down, to the left for
        // positive angles.
        ballX = (float) (centerX - radius
                * Math.sin(progressAngle / 180 * 3.1415926));
        ballY = (float) (centerY + radius
                * Math.cos(progressAngle / 180 * 3.1415926));

        mPaint.setAlpha(255);
        canvas.drawBitmap(mBitmap, ballX - progressWidth * 0.5f, ballY
                - progressWidth * 0.5f, mPaint);

        // Called last, once every field that drawLabels reads has been set for this frame.
        drawLabels(tickWidth, (float) tickHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true only for events of a drag that started on the ring; returning false on the
        // down event means the rest of that gesture is not delivered to this view.
        boolean ret = false;
        if(touchEnabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (isOnRing(event.getX(), event.getY())) {
                        touching = true;
                        updateAngle(event.getX(), event.getY());
                        setPressed(true);
                        ret = true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touching) {
                        updateAngle(event.getX(), event.getY());
                        ret = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                // A cancel is handled like a release, so it also reports progress.
                case MotionEvent.ACTION_CANCEL:
                    if (touching) {
                        MusicLog.error("CircleSeekBar", "ACTION_UP x :" + event.getX() + " y :" + event.getY());
                        updateAngle(event.getX(), event.getY());
                        setPressed(false);
                        touching = false;
                        // Inverts setProgress: 38 gives 0, 0 gives 0.5 and -38 gives 1.
                        float progress = -0.5f * (progressAngle - 38) / 38;
                        if (listener != null) {
                            MusicLog.verbose("CircleSeekBar",
                                    "ACTION_UP,progress:" + progress);
                            listener.onProgressChanged(progress);
                        }
                        touching = false;
                        ret = true;
                    }
                    break;
            }
        }

        return ret;
    }

    public void setLeftLabel(String label) {
        leftLabel = label;
    }

    public void setRightLabel(String label) {
        rightLabel = label;
    }

}
