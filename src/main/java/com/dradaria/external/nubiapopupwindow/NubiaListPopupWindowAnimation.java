/*
 * Plays the popup's entry animation and chains the BezierView animation to it. The content view is
 * scaled in vertically from zero height with an overshoot while it fades in. The scale animation's
 * start callback begins the curve's first part, and its end callback continues the curve into its
 * second part. Between shows, setContentViewAndBezierView can repoint it at other views.
 */
package com.dradaria.external.nubiapopupwindow;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

/**
 * 缓存管理单边弧动画管理类
 */
public class NubiaListPopupWindowAnimation implements Animation.AnimationListener {
    private static final int ANIMATION_TIME = 250;
    private static final int ALPHA_ANIMATION_TIME = 150;

    /** 真实PopupWindow的mContentView */
    private View mContentView;
    /** 当前显示的BezierView */
    private BezierView mBezierView;

    /**
     * 构造方法
     * @param popupView mContentView
     * @param bezierView BezierView
     */
    public NubiaListPopupWindowAnimation(View popupView, BezierView bezierView) {
        mContentView = popupView;
        mBezierView = bezierView;
    }

    /**
     * 创建并启动弹出动画
     *
     * @param view 动画作用的view
     */
    private void createAnimation(View view) {
        // A pivot of 1.0 scales from the content's bottom edge when the curve is on top; 0 scales
        // from its top edge.
        float pivotY = 0.0f;
        // 弧在上方时以底部为缩放中心
        if (mBezierView.isOnTop()) {
            pivotY = 1.0f;
        }
        // 动画集合
        AnimationSet animationSet = new AnimationSet(false);
        // 缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, pivotY);
        // 动画时间
        scaleAnimation.setDuration(ANIMATION_TIME);
        scaleAnimation.setInterpolator(new OvershootInterpolator(2));
        // Only the 250 ms scale reports to this listener, so the curve callbacks follow the scale
        // rather than the 150 ms fade.
        scaleAnimation.setAnimationListener(this);
        animationSet.addAnimation(scaleAnimation);
        // 渐显动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(ALPHA_ANIMATION_TIME);
        animationSet.addAnimation(alphaAnimation);
        view.startAnimation(animationSet);
    }

    public boolean isRunning() {
        return mBezierView.isRunning();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // If the curve's first part is still running when the scale ends, this jumps it to the
        // middle frame; otherwise it resumes the curve from its pause.
        mBezierView.continueBezierAnimation();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAnimationRepeat(Animation animation) {}

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAnimationStart(Animation animation) {
        mBezierView.startBezierAnimation();
    }

    /**
     * 用户更新贝塞尔曲线view的信息
     */
    public void setContentViewAndBezierView(View contentView, BezierView bezierView) {
        mContentView = contentView;
        mBezierView = bezierView;
    }

    /**
     * 启动动画的方法
     */
    public void startAnimation() {
        createAnimation(mContentView);
    }

    /**
     * 停止动画的方法
     */
    public void stopAnimation() {
        mBezierView.stopRunning();
    }
}
