/*
 * Shows lyrics in a TextView that is also its own movement method, and draws every visible line
 * itself, centred, with a separate paint. Playback code highlights lines through
 * highlightLinesInRange and scrolls with smoothScrollTo, which posts scrollRunnable on mHandler. A
 * drag goes through onTouchEvent: it scrolls with scrollByDistance, which cancels pending smooth
 * scrolling, and keeps the centre line highlighted via updateFocusLine. On release the view
 * reports the text offset of the centre line to the PositionListener, or passes a tap to the click
 * listener. scrollTo rejects positions outside the range from 0 to the last line's baseline
 * centred.
 */
package cn.dradaria.music.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import cn.dradaria.music.cache.PositionListener;
import cn.dradaria.music.util.MusicLog;

import java.util.ArrayList;

/**
 * Lyric
 * 
 */
public class LyricScrollView extends TextView implements MovementMethod {

    /**
     * 存放被选定文本的行坐标,便于方法onDraw进行转色
     */
    private ArrayList highlightedLines;
    /**
     * 更新时,用来计算偏移的坐标值
     */
    private float touchStartY;

    /**
     * 绘制歌词的画笔
     */
    private Paint mPaint;

    /**
     * 一行的高度
     */
    int lineHeight;

    /**
     * Milliseconds per pixel of smooth scrolling, computed in smoothScrollTo.
     */
    long scrollDuration;

    /**
     * 绘制时的裁剪区域
     */
    private Rect clipRect;

    /**
     * 是否正在触摸
     */
    private boolean scrolling;
    // 触摸过程中是否发生了滑动
    private boolean lyricTouched;

    // 需要滚动的Y距离
    int mScrollY;
    // 滑动该控件
    Handler mHandler;
    /**
     * When false, a drag is still recorded in lyricTouched, which suppresses the click, but the
     * text does not scroll and no position is reported.
     */
    private boolean scrollable;
    // 执行平滑滚动的Runnable
    Runnable scrollRunnable;
    private OnClickListener clickListener;
    private PositionListener scrollListener;

    private int highlightIndex;
    int x;

    /**
     * This constructor calls init(), like the others, so the paint and movement method are set.
     */
    public LyricScrollView(Context context) {
        super(context);
        // A Handler built with no arguments binds to the creating thread's looper, which is where
        // scrollRunnable runs.
        mHandler = new Handler();
        // 记录当前的滑动状态
        scrolling = false;
        highlightedLines = new ArrayList();
        // 是否可滑动
        scrollable = true;
        scrollRunnable = new ScrollRunnable(this);
        highlightIndex = 0;
        x = 0;
        clipRect = new Rect();
        lyricTouched = false;
        init();
    }

    public LyricScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHandler = new Handler();
        // 记录当前的滑动状态
        scrolling = false;
        highlightedLines = new ArrayList();
        // 是否可滑动
        scrollable = true;
        scrollRunnable = new ScrollRunnable(this);
        highlightIndex = 0;
        x = 0;
        clipRect = new Rect();
        lyricTouched = false;
        init();

    }

    public LyricScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHandler = new Handler();
        // 记录当前的滑动状态
        scrolling = false;
        highlightedLines = new ArrayList();
        // 是否可滑动
        scrollable = true;
        scrollRunnable = new ScrollRunnable(this);
        highlightIndex = 0;
        x = 0;
        clipRect = new Rect();
        lyricTouched = false;
        init();

    }

    // ========================内部方法==========================
    /**
     * 得到第line行的文本内容
     * 
     * @param line
     *            第line行
     * @return 该行文本, 行号越界时为null
     */
    private String getLineText(int line) {
        String string = getText().toString();
        Layout layout = getLayout();
        // Returns null for any line outside the layout, which drawLyrics uses as its stop signal;
        // an empty line gives an empty string.
        String result = null;
        if (line >= 0 && line < layout.getLineCount()) {

            int index1 = layout.getLineStart(line);
            int index2 = layout.getLineEnd(line);

            if (index1 < index2)
                result = string.substring(index1, index2);
            else
                result = "";

        }
        return result;
    }

    /**
     * 得到在一行基线处的高度
     * 
     * @param line
     *            第line行
     * @return 基线的Y值, 行号越界时为-1
     */
    private int getLineBaselineY(int line) {
        Layout layout = getLayout();
        return line >= 0 && line < layout.getLineCount() ? layout.getLineBaseline(line) : -1;
    }

    /**
     * 绘制歌词,更改歌词颜色,并依据滚动的Y值决定Line的基线,得到可显示Line的范围
     * 
     * @param canvas
     */
    private void drawLyrics(Canvas canvas) {
        int lineWidth;
        String lineText;
        // 得到可显示Line的范围
        long range = getLineRangeForDraw(canvas);
        // The range packs the first visible line in the high 32 bits and the last in the low 32,
        // so maxLines starts at the first line and counts up to minLines. A range of -1 unpacks to
        // -1 for both, getLineText(-1) returns null, and nothing is drawn.
        int minLines = (int) (range & 0xffffffff);
        int maxLines = (int) (range >>> 32);
        int baseLineX = -1;
        while (maxLines <= minLines) {

            lineText = getLineText(maxLines);
            if (lineText == null) {

                break;
            }

            // 计算X坐标
            lineWidth = (int) ((getMeasuredWidth() - mPaint.measureText(lineText)) / 2.0F);
            // 需要转色
            if (highlightedLines.contains(maxLines)) {

                baseLineX = getLineBaselineY(maxLines);
                mPaint.setColor(-9516545);
            }
            // 不需要转色
            else {

                mPaint.setColor(-1);
                baseLineX = -1;
            }
            // 绘制文本
            canvas.drawText(lineText, lineWidth, getLineBounds(maxLines, null), mPaint);
            // 触摸时在高亮行的基线处画线
            if (scrolling && baseLineX != -1)
                canvas.drawLine(0, baseLineX, getWidth(), baseLineX, mPaint);
            maxLines++;
        }
    }

    /**
     * 获得控件中间位置所在行的起始索引值
     * 
     * @return startIndex
     */
    private int getCurrentLineStart() {
        // Returns -1 unless the last touch dragged, so a tap reports no position.
        int startIndex = -1;
        // 有滑动偏移
        if (lyricTouched) {
            // 控件中间位置对应的Y值
            int height = getScrollY() + getHeight() / 2;
            Layout l = getLayout();
            if (l != null) {
                // Line indices past the end are clamped to the last line.
                int index3 = l.getLineForVertical(height);
                if (index3 >= l.getLineCount())
                    index3 = l.getLineCount() - 1;
                startIndex = l.getLineStart(index3);
            }
        }
        return startIndex;
    }

    /**
     * 更新中间转色的位置
     */
    private void updateFocusLine() {
        // 控件中间位置对应的Y值
        int height = getScrollY() + getHeight() / 2;
        Layout l = getLayout();
        if (l != null) {
            // Replaces any range set by highlightLinesInRange with the single line at the vertical
            // centre.
            highlightedLines.clear();
            // 求中间位置在第几行
            int index3 = l.getLineForVertical(height);
            if (index3 >= l.getLineCount())
                index3 = l.getLineCount() - 1;
            highlightedLines.add(index3);
        }
    }

    private long packRangeInLong(int i, int j) {
        // j must be non-negative; a negative j sign-extends and overwrites the high half that
        // holds i.
        return ((long) i << 32) | (long) j;
    }

    private void init() {
        mPaint = new Paint();
        // The paint starts at the TextView's current size; setTextSize later keeps the paint at
        // twice the TextView's size.
        mPaint.setTextSize(super.getTextSize());
        lineHeight = getLineHeight();
        // Registering itself as movement method routes touches to the MovementMethod onTouchEvent
        // below.
        setMovementMethod(this);
    }

    // ========================公共方法===========================
    /**
     * 设置歌词滑动的监听
     * 
     * @param listener
     */
    public void setScrollListener(PositionListener listener) {
        scrollListener = listener;
    }

    /**
     * 依据给定的开始和结束Offset，得到对应行的转色
     * 
     * @param start
     *            开始转色部分的Offset
     * @param end
     *            结束转色部分的Offset
     * 
     * @return 高亮部分的Top值
     */
    public int highlightLinesInRange(long start, long end) {
        int i2 = 0;
        highlightedLines.clear();
        Layout l = getLayout();
        if (l != null) {
            for (; i2 < l.getLineCount(); i2++) {
                int j2 = l.getLineStart(i2);
                int k = l.getLineEnd(i2);
                if (start < j2 || start > k)
                    continue;
                int _top = l.getLineBaseline(i2) - getHeight() / 2;
                highlightedLines.add(i2);
                for (int i1 = i2 + 1; i1 < l.getLineCount() && end >= l.getLineEnd(i1); i1++)
                    highlightedLines.add(i1);
                return _top;
            }
            // If no line contains start, the last line is highlighted and centred instead.
            highlightedLines.add(l.getLineCount() - 1);
            return l.getLineBaseline(l.getLineCount() - 1) - getHeight() / 2;
        }
        // Without a layout nothing is highlighted and 0 is returned.
        return i2;
    }

    /**
     * 平滑滚动到指定Y坐标的地点
     * 
     * @param distanceX
     *            需要滚动到的Y值
     * @param duration
     *            滚动时长
     */
    public void smoothScrollTo(int distanceX, long duration) {
        // 当位移不为0
        if (distanceX != getScrollY() && duration > 0L && !scrolling) {
            // 清除上一个动画
            mHandler.removeCallbacksAndMessages(null);
            // 每滚动一个像素的时间
            scrollDuration = duration /
                    Math.abs(distanceX - getScrollY());
            // distanceX is the target Y. Example: scrollY 100, target 300 and duration 1000 give 5
            // ms per pixel and mScrollY 200. The inequality check keeps the division away from
            // zero, and nothing starts while a touch is in progress.
            mScrollY = distanceX - getScrollY();
            mHandler.post(scrollRunnable);
        }
    }

    /**
     * 停止平滑滚动
     */
    public void stopSmoothScroll() {
        // Removes only pending scrollRunnable posts; restartSmoothScroll clears every callback and
        // message before posting again.
        mHandler.removeCallbacks(scrollRunnable);
    }

    /**
     * 重新开始平滑滚动
     */
    public void restartSmoothScroll() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler.post(scrollRunnable);
    }

    // ======================= Override 父类的方法 =========================
    @Override
    public void initialize(TextView widget, Spannable text) {
    }

    @Override
    public void onTakeFocus(TextView widget, Spannable text, int direction) {
    }

    @Override
    public boolean onKeyDown(TextView widget, Spannable text, int keyCode,
            KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyUp(TextView widget, Spannable text, int keyCode,
            KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyOther(TextView view, Spannable text, KeyEvent event) {
        return false;
    }

    /**
     * 依据distance更新歌词
     * 
     * @param distance
     *            偏移的像素距离
     */
    public void scrollByDistance(float distance) {
        if (distance != 0.0F) {
            MusicLog.v("lyric", "distance i" + distance);
            // 清除上一个动画
            mHandler.removeCallbacksAndMessages(null);
            // scrollBy goes through the overridden scrollTo, so a step that would leave the
            // allowed range is dropped whole rather than clamped.
            scrollBy(0, (int) distance);
        }
    }

    public void setScrollable(boolean flag) {
        scrollable = flag;
    }

    @Override
    public boolean canSelectArbitrarily() {
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {

        // super draws the TextView's own text first; drawLyrics then draws every visible line over
        // it.
        super.onDraw(canvas);
        // 绘制歌词
        drawLyrics(canvas);
    }

    /**
     * 重写父类的onTouchEvent函数达到是Touch事情下也可以上下滚动的目的
     */
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
            MotionEvent event) {
        boolean flag = false;
        switch (event.getAction()) {
            // 当按下时
            case MotionEvent.ACTION_DOWN:
                // scrolling marks a touch in progress; it blocks smoothScrollTo and turns on the
                // baseline rule in drawLyrics.
                scrolling = true;
                // 当有滑动监听时候,reset滚动监听
                if (scrollListener != null) {
                    scrollListener.onReset();
                }
                // lyricTouched is reset on each press and set on the first movement beyond 5
                // pixels.
                lyricTouched = false;
                touchStartY = event.getY();
                setPressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrolling) {
                    MusicLog.d("tt", "ACTION_MOVE x :" + event.getX() + " y :" + event.getY());
                    // 计算Y值该控件偏移多少
                    float offsetY = event.getY() - touchStartY;
                    // Movement of up to 5 pixels before any drag counts as a tap and is consumed
                    // without scrolling.
                    if (!lyricTouched && Math.abs(offsetY) <= 5.0F) {
                        flag = true;
                        break;
                    }
                    if (!scrollable) {
                        lyricTouched = true;
                        break;
                    }
                    // Dragging down (positive offsetY) scrolls toward the top, so the content
                    // follows the finger. touchStartY then moves to the new point, so each event
                    // scrolls only by its own delta.
                    lyricTouched = true;
                    // 根据distance更新歌词
                    scrollByDistance(-offsetY);
                    // 更新当前低下位置
                    touchStartY = event.getY();
                    updateFocusLine();
                    flag = true;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (scrolling) {
                    MusicLog.d("tt", "ACTION_UP x :" + event.getX() + " y :" + event.getY());
                    setPressed(false);
                    touchStartY = 0.0F;
                    scrolling = false;
                    // A drag reports the start offset of the centre line; getCurrentLineStart
                    // gives -1 when there is no layout.
                    if (lyricTouched && scrollListener != null && scrollable)
                        scrollListener.onPositionChanged(getCurrentLineStart());

                    if (!lyricTouched && clickListener != null) {
                        clickListener.onClick(this);
                    }
                    postInvalidate();
                    flag = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel ends the touch like ACTION_UP but reports neither a position nor a click.
                MusicLog.d("tt", "ACTION_CANCEL ");
                if (scrolling) {
                    setPressed(false);
                    touchStartY = 0.0F;
                    scrolling = false;
                    postInvalidate();
                    flag = true;
                }
                break;
        }
        return flag;
    }

    @Override
    public boolean onTrackballEvent(TextView widget, Spannable text,
            MotionEvent event) {
        return false;
    }
    
    /**
     * 获得当前绘制的最小Index的行,和绘制的最大Index的行
     * 
     * @param canvas
     * @return 起始行左移32位，与结束行组合成的long值, 无可绘制区域时为-1
     */
    public long getLineRangeForDraw(Canvas canvas) {
        long k = -1L;
        Layout l = getLayout();
        int top = 0;
        int bottom = 0;
        // clipRect is a shared field, so filling and reading it are done inside one synchronized
        // block.
        synchronized (clipRect) {
            // 获得当前的裁剪区域
            if (!canvas.getClipBounds(clipRect)) {

                return -1L;
            }
            top = clipRect.top;
            bottom = clipRect.bottom;

        }
        // The clip is clamped to the text: top to 0 and bottom to the layout's full height.
        // Example: a clip of 200–1800 on text 1500 tall gives 200–1500. If the clamped range is
        // empty, -1 is returned.
        top = Math.max(top, 0);
        bottom = Math.min(l.getLineTop(getLineCount()), bottom);
        if (top < bottom) {
            k = packRangeInLong(l.getLineForVertical(top), l.getLineForVertical(bottom));
        }
        return k;
    }

    @Override
    public float getTextSize() {

        // Once the paint exists this returns the paint's size, which after setTextSize is twice
        // the TextView's own.
        return mPaint != null ? mPaint.getTextSize() : super.getTextSize();
    }

    @Override
    public boolean onGenericMotionEvent(TextView view, Spannable text,
            MotionEvent event) {
        return false;
    }

    @Override
    public void scrollTo(int distanceX, int distanceY) {
        // Only targets from 0 up to the last line's baseline minus half the height are accepted;
        // others are ignored whole. Example: a last baseline of 2000 and a height of 800 allow 0
        // to 1600. Without a layout every target passes.
        Layout l = getLayout();
        if (l == null || distanceY >= 0
                && distanceY <= l.getLineBaseline(l.getLineCount() - 1) - getHeight() / 2)
            super.scrollTo(distanceX, distanceY);
    }

    @Override
    public void setLineSpacing(float add, float mult) {

        super.setLineSpacing(add, mult);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is kept for onTouchEvent instead of being handed to View, so it fires only
        // on a release that did not drag.
        clickListener = l;
    }

    @Override
    public void setTextSize(float size) {
        // TextView本身使用一半的字号, 画笔使用完整字号
        super.setTextSize(0.5F * size);
        if (mPaint != null) {
            mPaint.setTextSize(size);
            // lineHeight follows the TextView's own line height, which is at half the paint's
            // size.
            lineHeight = getLineHeight();
            MusicLog.v("lyric", "textSize,mLineHeight:" + size + "," + lineHeight + ",MeasuredWidth:"
                    + getMeasuredWidth());
        }
    }
}
