package cn.dradaria.music.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The cut bar of the picked song: the whole song as a track with a start and an end handle. Dragging
 * a handle writes its time into the start or end label as "mm:ss", and a cursor follows the preview
 * while it plays.
 */
public class RecorderCutView extends View {

    /**
     * Set when the list cancels a drag that has begun here; while set, MusicPickerFragment passes
     * the list's touch events on to handleMotionEvent and PickListView ignores them.
     */
    static boolean touchCancelled = false;

    private static final int NONE = 0;
    private static final int START = 1;
    private static final int END = 2;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint keptPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private MediaPlayer player;
    private TextView startLabel;
    private TextView endLabel;
    private int duration = 0;
    private int startSecond = 0;
    private int endSecond = 0;
    private int dragging = NONE;
    private boolean playing = false;

    public RecorderCutView(Context context) {
        this(context, null);
    }

    public RecorderCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 10 * density;
        trackPaint.setColor(Color.parseColor("#ffcccccc"));
        trackPaint.setStrokeWidth(4 * density);
        keptPaint.setColor(Color.parseColor("#ffff4d4d"));
        keptPaint.setStrokeWidth(4 * density);
        handlePaint.setColor(Color.parseColor("#ffff4d4d"));
        cursorPaint.setColor(Color.parseColor("#ff222222"));
        cursorPaint.setStrokeWidth(2 * density);
    }

    /**
     * Shows a song of the given length in seconds, wholly kept, with the preview player it
     * follows.
     */
    void bind(MediaPlayer player, int seconds, TextView startLabel, TextView endLabel) {
        this.player = player;
        this.duration = seconds;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        startSecond = 0;
        endSecond = seconds;
        dragging = NONE;
        playing = false;
        invalidate();
    }

    void play() {
        playing = true;
        invalidate();
    }

    void pause() {
        playing = false;
        invalidate();
    }

    private float trackLeft() {
        return getPaddingLeft() + handleRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - handleRadius;
    }

    private float xOf(float second) {
        if (duration <= 0) {
            return trackLeft();
        }
        return trackLeft() + (trackRight() - trackLeft()) * second / duration;
    }

    private int secondAt(float x) {
        float width = trackRight() - trackLeft();
        if (width <= 0) {
            return 0;
        }
        return Math.round((x - trackLeft()) / width * duration);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            // The nearer handle is taken, if the touch is within twice its radius.
            float toStart = Math.abs(event.getX() - xOf(startSecond));
            float toEnd = Math.abs(event.getX() - xOf(endSecond));
            if (duration <= 0 || Math.min(toStart, toEnd) > 2 * handleRadius) {
                return false;
            }
            dragging = toEnd <= toStart ? END : START;
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        case MotionEvent.ACTION_CANCEL:
            if (dragging != NONE) {
                touchCancelled = true;
                PickListView.cutMoveBlocked = true;
            }
            return true;
        default:
            moveTo(event.getX(), event.getActionMasked());
            return true;
        }
    }

    /**
     * Takes a touch event the list received, in screen coordinates, for the drag under way.
     */
    void handleMotionEvent(MotionEvent event) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        moveTo(event.getRawX() - location[0], event.getActionMasked());
    }

    private void moveTo(float x, int action) {
        if (dragging == START) {
            startSecond = Math.max(0, Math.min(secondAt(x), endSecond - 1));
            startLabel.setText(String.format(MusicPickerFragment.timerFormat, startSecond / 60, startSecond % 60));
        } else if (dragging == END) {
            endSecond = Math.min(duration, Math.max(secondAt(x), startSecond + 1));
            endLabel.setText(String.format(MusicPickerFragment.timerFormat, endSecond / 60, endSecond % 60));
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = NONE;
            touchCancelled = false;
            PickListView.cutMoveBlocked = false;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        canvas.drawLine(trackLeft(), y, trackRight(), y, trackPaint);
        if (duration <= 0) {
            return;
        }
        float start = xOf(startSecond);
        float end = xOf(endSecond);
        canvas.drawLine(start, y, end, y, keptPaint);
        canvas.drawCircle(start, y, handleRadius, handlePaint);
        canvas.drawCircle(end, y, handleRadius, handlePaint);
        if (playing && player != null) {
            float cursor = xOf(player.getCurrentPosition() / 1000f);
            canvas.drawLine(cursor, 0, cursor, getHeight(), cursorPaint);
            postInvalidateDelayed(200);
        }
    }
}
