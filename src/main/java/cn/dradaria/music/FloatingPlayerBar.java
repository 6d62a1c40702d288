/*
 * Animates a small translucent launcher-icon image in its own window, moving it vertically under
 * constant acceleration and then calling a listener. start adds the image to the window manager at
 * the given y and schedules a FloatingBarTimerTask every 10 ms on a daemon timer. Each
 * updatePosition call advances velocity and y and moves the window until y reaches targetY, when
 * end removes the view, stops the timer, resets velocity and calls the listener. quit disables
 * movement and ends any running animation, and the running and enabled flags make start, end and
 * updatePosition return early in the wrong state.
 */
package cn.dradaria.music;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

import cn.dradaria.music.util.MusicLog;

/**
 * music player bar animation.
 *
 */
public class FloatingPlayerBar {
    private WindowManager.LayoutParams layoutParams = null;

    private Context mContext = null;

    private WindowManager mWindowManager = null;

    /**
     * Added to velocity on every updatePosition call, so speed changes by 0.4 pixels per step.
     */
    private static final double ACCERALATED_VELOCITY = 0.4;

    /**
     * The negative start speed makes y first decrease, so the image rises; after 25 steps, -10
     * plus 25 times 0.4 reaches 0 and it starts to fall.
     */
    private static final double INITIAL_VELOCITY = -10.0;

    private ItemCallback listener;

    Handler handler = null;

    private ImageView imageView = null;

    private Timer timer = null;

    private TimerTask moveTask = null;

    private double currentX;

    private double currentY;

    private double centerX;

    /**
     * Y at which movement stops: display height minus one bar side length, set in initPosition.
     */
    private double targetY;

    private double velocity = INITIAL_VELOCITY;

    private double acceleration = ACCERALATED_VELOCITY;

    /**
     * True from a successful start until end runs; it stops a second start and a second
     * removeView.
     */
    private boolean running;

    /**
     * Set false by quit, after which updatePosition never moves the window again.
     */
    private boolean enabled = false;

    static final int MESSAGE_END = 0x1;

    FloatingPlayerBar(Context context) {
        mContext = context;
        mWindowManager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        imageView = new ImageView(mContext);
        imageView.setAlpha(0.7f);
        imageView.setImageResource(R.drawable.ark_ic_launcher);
        imageView.setPadding(0, 0, 0, 0);
        enabled = true;
        handler = new PollingHandler(this);
        timer = new Timer();
        initPosition();
    }

    void setListener(ItemCallback listener) {
        this.listener = listener;
    }

    /**
     * Both x values become half the bar side length and targetY the display height minus that
     * side, e.g. height 1920 and side 96 give x 48 and target 1824.
     */
    void initPosition() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        currentX = mContext.getResources().getDimension(
                R.dimen.ark_music_player_bar_sidelen) / 2;
        centerX = currentX;
        targetY = dm.heightPixels
                - mContext.getResources().getDimension(
                        R.dimen.ark_music_player_bar_sidelen);
        MusicLog.e("initPosition final(x,y) = " + centerX + "," + targetY
                + "curr(x) = " + currentX);
    }

    void updatePosition() {
        if (!running || !enabled)
            return;
        // Velocity changes before position, so the first call moves y by -10 plus 0.4, that is
        // -9.6 pixels.
        velocity += acceleration;
        currentY += velocity;
        // Once y reaches or passes targetY the animation ends instead of moving the window beyond
        // it.
        if (currentY < targetY) {
            MusicLog.e("updatePosition = " + currentX + "," + currentY);
            layoutParams.y = (int) currentY;
            mWindowManager.updateViewLayout(imageView, layoutParams);
        } else {
            end();
        }
    }

    void end() {
        if (!running)
            return;
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
            handler.removeMessages(MESSAGE_END);
        }
        // Velocity is reset so the next start begins with the same upward kick.
        velocity = INITIAL_VELOCITY;
        mWindowManager.removeView(imageView);
        running = false;
        if (listener != null) {
            listener.perform();
        }
    }

    /**
     * Every pending handler message and callback is cleared before the flags and timer are
     * touched.
     */
    void quit() {
        handler.removeCallbacksAndMessages(null);
        enabled = false;
        // When idle, the timer made in the constructor is cancelled here, because end returns
        // early without touching it.
        if (!running && timer != null) {
            timer.cancel();
            timer = null;
        }
        end();
    }

    void start(int from, int to) {
        if (running)
            return;
        // Vertical start comes from to, horizontal from currentX as set by initPosition.
        currentY = to;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.x = (int) currentX;
        layoutParams.y = (int) currentY;
        layoutParams.height = mContext.getResources().getDimensionPixelSize(
                R.dimen.ark_minibar_playanmi_imagesize);
        layoutParams.width = mContext.getResources().getDimensionPixelSize(
                R.dimen.ark_minibar_playanmi_imagesize);
        // These flags keep the screen on while the image shows and let the window be placed
        // anywhere, including outside the normal screen limits.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = 0;
        mWindowManager.addView(imageView, layoutParams);
        running = true;

        // Any earlier timer, the constructor's included, is cancelled before a new daemon timer is
        // made, so one schedule drives the movement.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer(true);
        moveTask = new FloatingBarTimerTask(this);
        timer.schedule(moveTask, 0, 10);
    }
}
