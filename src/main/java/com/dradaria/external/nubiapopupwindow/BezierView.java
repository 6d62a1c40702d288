/*
 * Draws a filled band whose one edge is a quadratic curve spanning the view's width, and animates
 * the height of the curve's midpoint frame by frame. onDraw both draws and drives the animation.
 * It moves mArcHeight through calDynamicArcHeight for the current frame, then requests the next
 * frame. Up to MIDDLE_FRAMES that request is a direct invalidate(), and after it the request goes
 * through mHandler. startBezierAnimation runs a first part that pauses at frame 9 unless
 * mIsContinue is set, and continueBezierAnimation runs or resumes the rest up to frame 20. While
 * mNumFrame is NO_DRAW_STATUS nothing is drawn, and once stopped a fixed resting arc is drawn.
 */
package com.dradaria.external.nubiapopupwindow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

/**
 * 贝塞尔曲线View
 * 
 */
public class BezierView extends View {
	private static final String TAG = "BezierView";

	/** 运动的总帧数 */
	private static final int TOTAL_COUNT_FRAME = 20;
	/** 最小偏移帧数 */
	private static final int COUNT_STEP = 8;
	/** 拉伸的像素偏移量 */
	private static final int STEP = 10;
	/** 曲线半箭头高度 */
	private static final int START_Y = 40;

	private static final int MIDDLE_FRAMES = 9;
	private static final int NO_DRAW_STATUS = -1;
	/** 刷新下一帧的消息 */
	private static final int MSG_INVALIDATE = 1;
	/** 当前动画帧 */
	int mNumFrame = NO_DRAW_STATUS;

	/** 设置画刷 */
	private Paint mPaint;

	/** 控制点Y位置 */
	private int mArcHeight;
	private boolean mIsRunning;
	/** 描述的路径 */
	private Path mPath;

	/** 箭头指向的位置，true为向上，false为向下 */
	private boolean mShowOnTop = true;
	/** 标识是否连续运动 */
	private boolean mIsContinue;

	/**
	 * Advances one frame and redraws; it is used to kick off each start and for every frame after
	 * MIDDLE_FRAMES. It is created without a Looper, so it binds to the looper of the thread that
	 * constructs the view.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mNumFrame++;
			invalidate();
		}
	};

	/**
	 * 贝塞尔曲线View的高度
	 */
	final static int HEIGHT = 80;

	public BezierView(Context context) {
		this(context, null);
	}

	public BezierView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BezierView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaint();
		mPath = new Path();
	}

	private void initPaint() {
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setDither(true);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(Color.WHITE);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = measureWidth(widthMeasureSpec);
		// Height is always HEIGHT (80 px), whatever the height spec says.
		setMeasuredDimension(widthSize, HEIGHT);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.TRANSPARENT);
		if (NO_DRAW_STATUS != mNumFrame) {
			int showOnTopValue = mShowOnTop ? 1 : 0;
			// 如果mIsRunning为true,重新计算弧线变化的高度
			if (mIsRunning) {
				// Heights change relative to the previous frame, so frames must be drawn one after
				// another; a skipped frame shifts every later height by STEP.
				calDynamicArcHeight(showOnTopValue, mNumFrame);
				drawQpath(canvas);
				// 动画效果是分两次实现的
				// 第一次如果mIsContinue为true,就继续往下执行；否则就退出
				if (mNumFrame <= MIDDLE_FRAMES) {
					// Without mIsContinue the animation pauses here with mNumFrame left at 9, so
					// continueBezierAnimation can resume from it.
					if (MIDDLE_FRAMES == mNumFrame && !mIsContinue) {
						mIsRunning = false;
					} else {
						// Calling invalidate() inside onDraw schedules the next draw, giving one
						// frame per draw.
						mNumFrame++;
						invalidate();
					}
				} else {
					// 第二次如果退出动画没结束，就继续往下执行
					if (mNumFrame < TOTAL_COUNT_FRAME) {
						// Past the middle, each frame comes from a handler message that increments
						// mNumFrame; stopRunning can cancel these pending messages.
						mHandler.sendEmptyMessage(MSG_INVALIDATE);
					} else {
						mIsRunning = false;
						mIsContinue = false;
					}
				}
			} else {
				// 重新绘制静态的弧形
				mArcHeight = 1 == showOnTopValue? (START_Y - STEP * 2) : (START_Y + STEP * 2);
				drawQpath(canvas);
			}
		}
	}

	private void drawLastFrame(Canvas canvas, boolean show) {
		mPath.reset();
		// 得到屏幕宽度
		int screenWidth = getScreenWidth(getContext());
		int lineCenterWidth = screenWidth / 2;
		if (show) {
			mPath.moveTo(0, HEIGHT);
			mPath.quadTo(lineCenterWidth, START_Y, screenWidth, HEIGHT);
			mPath.lineTo(0, HEIGHT);
		} else {
			mPath.moveTo(0, 0);
			mPath.quadTo(lineCenterWidth, START_Y, screenWidth, 0);
			mPath.lineTo(0, 0);
		}
		mPath.close();
		canvas.drawPath(mPath, mPaint);
	}

	/**
	 * 画弧线
	 * @param canvas canvas
	 */
	private void drawQpath(Canvas canvas) {
		mPath.reset();
		mPath.moveTo(0, START_Y);
		int screenWidth = getWidth();
		int lineCenterWidth = screenWidth / 2;
		// With both ends at START_Y, the quadratic's midpoint lies at 0.25*40 + 0.5*ctrlY +
		// 0.25*40 = 20 + ctrlY/2. Setting ctrlY = 2h - 40 therefore puts the midpoint exactly at
		// mArcHeight; for example, h = 20 gives ctrlY = 0.
		int ctrlY = 2 * mArcHeight - START_Y;
		mPath.quadTo(lineCenterWidth, ctrlY, screenWidth, START_Y);
		// The top arc is closed down to HEIGHT and the bottom arc up to y = 0, so the white fill
		// lies on the side toward the list.
		if (mShowOnTop) {
			mPath.lineTo(screenWidth, HEIGHT);
			mPath.lineTo(0, HEIGHT);
			mPath.lineTo(0, START_Y);
		} else {
			mPath.lineTo(screenWidth, 0);
			mPath.lineTo(0, 0);
			mPath.lineTo(0, START_Y);
		}
		mPath.close();
		canvas.drawPath(mPath, mPaint);
	}

	/**
	 * 得到屏幕的宽度
	 */
	private int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point screenSize = new Point();
		display.getSize(screenSize);
		return screenSize.x;
	}

	private int measureWidth(int widthMeasureSpec) {
		int specMode = MeasureSpec.getMode(widthMeasureSpec);
		int specSize = MeasureSpec.getSize(widthMeasureSpec);
		// Any mode other than EXACTLY, including AT_MOST, falls back to the full screen width.
		if (specMode != MeasureSpec.EXACTLY) {
			return getScreenWidth(getContext());
		} else {
			return specSize;
		}
	}

	/**
	 * 当点击向上或向下箭头时动态计算弧变化时，
	 * 点的移动位置
	 *
	 * @param direction
	 * @param numCount
	 */
	private void calDynamicArcHeight(int direction, int numCount) {
		// Direction 0 mirrors direction 1: the start value is set at frame 0, then it steps by
		// STEP over frames 1–8, back over 9–15, and forward again from 16. For the bottom arc this
		// gives 0, then 80 at frame 8, 10 at frame 15 and 60 at frame 20.
		switch (direction) {
		case 0: // 向下
		{
			if (0 == numCount) {
				mArcHeight = 0;
			} else if (numCount <= COUNT_STEP) {
				mArcHeight += STEP;
			} else if (COUNT_STEP < numCount && numCount <= 15) {
				mArcHeight -= STEP;
			} else {
				mArcHeight += STEP;
			}
		}
		break;
		case 1: // 向上
		{
			if (0 == numCount) {
				mArcHeight = HEIGHT;
			} else if (numCount <= COUNT_STEP) {
				mArcHeight -= STEP;
			} else if (COUNT_STEP < numCount && numCount <= 15) {
				mArcHeight += STEP;
			} else {
				mArcHeight -= STEP;
			}
		}
		break;
		}
	}

	/**
	 * 设置弧形曲线箭头的方向
	 */
	public void setShowOnTop(boolean showOnTop) {
		mShowOnTop = showOnTop;
	}

	/**
	 * 弧形曲线箭头是否向上.
	 */
	public boolean isOnTop() {
		return mShowOnTop;
	}

	/**
	 * 动画是否在运行的标志.
	 * 
	 * @return true为在执行，否则为false.
	 */
	public boolean isRunning() {
		return mIsRunning;
	}

	/**
	 * 继续完成两部分动画剩下一部分的效果
	 */
	public void continueBezierAnimation() {
		// When not running, the first part may have paused at frame 9, in which case the handler
		// advances the frame to 10 and the second part runs. Otherwise no start has happened yet,
		// so the frame is set to 0 and the handler advances it to 1.
		if (!mIsRunning) {
			if (NO_DRAW_STATUS == mNumFrame) {
				mNumFrame = 0;
			}
			mIsRunning = true;
			mIsContinue = true;
			mHandler.sendEmptyMessage(MSG_INVALIDATE);
		} else {
			// When still in the first part, the animation jumps to frame 9 with the height the
			// first part reaches at frame 8 (0 for top, HEIGHT for bottom). The second part then
			// starts from that turning point.
			mNumFrame = MIDDLE_FRAMES;
			mIsContinue = true;
			mArcHeight = mShowOnTop ? 0 : HEIGHT;
			invalidate();
		}
	}

	/**
	 * 设置弧线变化开始(仅在没有运行时开始新的变化)
	 */
	public void startBezierAnimation() {
		if (!mIsRunning) {
			mIsRunning = true;
			// The handler increments -1 to 0 before drawing, so frame 0 runs and sets the starting
			// height.
			mNumFrame = NO_DRAW_STATUS;
			mHandler.sendEmptyMessage(MSG_INVALIDATE);
		}
	}

	/**
	 * 停止运动
	 */
	public void stopRunning() {
		// Only the flag and the pending messages are cleared. mNumFrame is kept, so the next draw
		// shows the resting arc.
		if (mIsRunning) {
			mIsRunning = false;
			if (mHandler.hasMessages(MSG_INVALIDATE)) {
				mHandler.removeMessages(MSG_INVALIDATE);
			}
		}
	}

	/**
	 * 修改弧高度
	 *
	 * @param value 高度
	 */
	public synchronized void updateArcHeight(int value) {
		// While running past frame 0, later steps are applied relative to this value; otherwise a
		// drawn frame replaces it with the resting height.
		mArcHeight = value;
		invalidate();
	}

	/** Stops the running animation. */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopRunning();
	}
}
