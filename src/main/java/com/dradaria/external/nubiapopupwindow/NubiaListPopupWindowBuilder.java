/*
 * Builds and reuses the view tree of a list popup with a curved white edge. It also decides
 * whether the popup goes above or below its anchor and hands the matching BezierView to a
 * NubiaListPopupWindowAnimation. The tree is created on the first createNubiaContentView call.
 * After that, that method and updateNubiaContentView only switch which curve, divider and
 * tap-to-dismiss spacer are visible, and repoint the animation at the visible curve. getAnchorBean
 * computes the side and a y value, returned in a reused PopupWindowAnchorBean. The last side is
 * remembered so updateNubiaContentView can skip unchanged sides.
 */
package com.dradaria.external.nubiapopupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import cn.dradaria.music.R;

/**
 * PopupWindow Builder. Construct a NubiaListPopupWindowAnimation.
 * 添加单边弧形贝塞尔曲线动画
 */
public class NubiaListPopupWindowBuilder {

    private static final String TAG = "PopupWindowBuilder";

    /** 用来显示的BezierView */
    private BezierView mShowBezierView;

    /**
     * Fixed ids let these views be looked up with findViewById; the two package-visible ids are
     * shared with other classes here.
     */
    private static final int ID_BEZIER_VIEW_TOP = 20;
    private static final int ID_BEZIER_VIEW_BOTTOM = 21;
    static final int ID_DROPDOWN_VIEW = 11;
    static final int ID_CONTENT_CONTAINER = 10;

    private static final int ID_IMAGE_VIEW_TOP = 25;
    private static final int ID_IMAGE_VIEW_BOTTOM = 26;
    private static final boolean mAllowScrollingAnchorParent = false;
    private LinearLayout mLinearBezierContainer;
    /** 提供给外部调用开启动画接口 */
    private NubiaListPopupWindowAnimation mNubiaPWAnimation;
    /** 贝塞尔曲线动画的Parent(添加ImageView的主要目的是点击区域) */
    private LinearLayout mContentContainer;
    /** 上箭头曲线动画的ImageView */
    private ImageView mEmptyImageViewTop;
    /** 下箭头曲线动画的ImageView */
    private ImageView mEmptyImageViewBottom;
    /** 上箭头曲线 */
    private BezierView mBezierViewTop;
    /** 下箭头曲线 */
    private BezierView mBezierViewBottom;
    /** 下拉View的分割线 */
    private View mLastDivider;
    /** 下拉View的Parameter */
    private LinearLayout.LayoutParams mDropDownViewParams;
    /** BezierView的Parameter */
    private LinearLayout.LayoutParams mBezierViewParams;
    /** 将bean缓存起来，减少对象的创建 */
    private PopupWindowAnchorBean mBean;
    /** 当前PopupWindow 是否显示箭头在Anchor的上面 */
    private boolean mLastIsOnTop = true;
    /** 获取屏幕宽高 */
    private int[] mScreenDisplay = new int[2];

    /**
     * 构造方法
     */
    public NubiaListPopupWindowBuilder(Context context) {
        getScreenDisplay(context);
    }

    private void getScreenDisplay(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        mScreenDisplay[0] = screenSize.x;
        mScreenDisplay[1] = screenSize.y;
    }

    /**
     * 创建自定义ContentView的含有贝塞尔曲线的View
     */
    public void createNubiaContentView(boolean onTop, ViewGroup parent, NubiaPopupWindow nubiaPW) {
        // The tree is built only on the first call. The parent and nubiaPW of later calls are
        // neither added to the tree nor bound to the dismiss listeners.
        if (null == mLinearBezierContainer) {
            Context context = parent.getContext();
            mLinearBezierContainer = new LinearLayout(context);
            mLinearBezierContainer.setOrientation(LinearLayout.VERTICAL);
            mLinearBezierContainer.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mLinearBezierContainer.setBackgroundResource(R.drawable.listpopupwindow_background_dark_transparent);
            LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
            // Both spacers have weight 1, so whichever one is visible takes all space left by the
            // content container and pushes the content to the opposite end.
            emptyParams.weight = 1.0f;
             // 下面的ImageView的Weight值
            LinearLayout.LayoutParams emptyParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
            emptyParams2.weight = 1.0f;

            mContentContainer = new LinearLayout(context);
            mContentContainer.setOrientation(LinearLayout.VERTICAL);
            mContentContainer.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mContentContainer.setId(ID_CONTENT_CONTAINER);

            mDropDownViewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
            mBezierViewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                BezierView.HEIGHT);
            LinearLayout.LayoutParams contentContainerParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            mEmptyImageViewTop = new ImageView(context);
            mEmptyImageViewTop.setId(ID_IMAGE_VIEW_TOP);
            mEmptyImageViewTop.setBackgroundResource(R.drawable.empty);
            mEmptyImageViewTop.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the empty area outside the content dismisses the popup, but only
                    // while it is showing.
                    if (nubiaPW.isShowing()) {
                        nubiaPW.dismiss();
                    }
                }
            });
            
            mEmptyImageViewBottom = new ImageView(context);
            mEmptyImageViewBottom.setId(ID_IMAGE_VIEW_BOTTOM);
            mEmptyImageViewBottom.setBackgroundResource(R.drawable.empty);
            mEmptyImageViewBottom.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (nubiaPW.isShowing()) {
                        nubiaPW.dismiss();
                    }
                }
            });

            // 贝塞尔曲线 上下箭头实现
            mBezierViewTop = new BezierView(context);
            mBezierViewTop.setId(ID_BEZIER_VIEW_TOP);
            mBezierViewBottom = new BezierView(context);
            // The bottom curve fills toward y = 0, that is, up toward the list above it.
            mBezierViewBottom.setShowOnTop(false);
            mBezierViewBottom.setId(ID_BEZIER_VIEW_BOTTOM);
            // PopupWindow
            parent.setId(ID_DROPDOWN_VIEW);
            // 下拉View的分割线
            mLastDivider = new View(context);
            // A 1 px line placed between the list and the bottom curve.
            ViewGroup.LayoutParams lastDividerParam = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, 1);
            mLastDivider.setLayoutParams(lastDividerParam);
            // 将View添加到父布局的动画View中
            mContentContainer.addView(mBezierViewTop, mBezierViewParams);
            // The -1 top margin pulls the list up one pixel so it overlaps the top curve's last
            // row.
            mDropDownViewParams.setMargins(0, -1, 0, 0);
            mContentContainer.addView(parent, mDropDownViewParams);
            mContentContainer.addView(mLastDivider); // 添加下拉View的分割线
            mContentContainer.addView(mBezierViewBottom, mBezierViewParams); // 下箭头
            mLinearBezierContainer.addView(mEmptyImageViewTop, emptyParams);
            mLinearBezierContainer.addView(mContentContainer, contentContainerParam);
            mLinearBezierContainer.addView(mEmptyImageViewBottom, emptyParams2);
        }
        // onTop shows the top curve, the divider and the top spacer, so the content sits at the
        // bottom of the window. Otherwise the bottom curve and bottom spacer are shown, with the
        // content at the top.
        if (onTop) {
            // 设置上面的View
            mBezierViewTop.setVisibility(View.VISIBLE);
            mBezierViewBottom.setVisibility(View.GONE);
            mLastDivider.setVisibility(View.VISIBLE);
            mShowBezierView = mBezierViewTop;
            mEmptyImageViewTop.setVisibility(View.VISIBLE);
            mEmptyImageViewBottom.setVisibility(View.GONE);
        } else {
            // 设置下面的View
            mBezierViewTop.setVisibility(View.GONE);
            mBezierViewBottom.setVisibility(View.VISIBLE);
            mLastDivider.setVisibility(View.GONE);
            mShowBezierView = mBezierViewBottom;
            mEmptyImageViewTop.setVisibility(View.GONE);
            mEmptyImageViewBottom.setVisibility(View.VISIBLE);
        }
        // The white background matches the white paint of the curves.
        parent.setBackgroundColor(Color.WHITE);
        // The animation object is kept across calls and only repointed, so it targets the curve
        // just made visible.
        if (null == mNubiaPWAnimation) {
            mNubiaPWAnimation = new NubiaListPopupWindowAnimation(mContentContainer, mShowBezierView);
        } else {
            mNubiaPWAnimation.setContentViewAndBezierView(mContentContainer, mShowBezierView);
        }
        nubiaPW.setContentView(mLinearBezierContainer);
        // Recorded so updateNubiaContentView can skip when the side is unchanged.
        mLastIsOnTop = onTop;

    }

    /**
     * 获取锚点bean
     *
     * @param anchor anchor
     * @param yOffset Y轴偏移量
     * @param heightPadding 额外需要的高度
     * @return PopupWindowAnchorBean
     */
    public PopupWindowAnchorBean getAnchorBean(View anchor, int yOffset, int heightPadding) {
        // Below is the default; the popup moves above only when it does not fit below and more
        // space lies above.
        boolean onTop = false;
        int anchorHeight = anchor.getHeight();
        // 锚点所在位置
        int[] anchorPos = new int[2];
        anchor.getLocationOnScreen(anchorPos);
        // 设置可视区域的大小
        Rect displayFrame = new Rect();
        anchor.getWindowVisibleDisplayFrame(displayFrame);
        // Space below is the visible frame's bottom minus the anchor's bottom edge and yOffset.
        int yPos = displayFrame.bottom - anchorPos[1] - anchor.getHeight() - yOffset;
        // Example: with a frame from 0 to 1920, an anchor at y = 1500 with height 100, yOffset 0
        // and heightPadding 500, the sum is 2100 > 1920. Space below is 320 and space above is
        // 1500, so onTop becomes true and yPos becomes 1500.
        if (anchorHeight + anchorPos[1] + yOffset + heightPadding > displayFrame.bottom) {
            anchor.getLocationOnScreen(anchorPos);
            int maxAvailableHeightBelow = displayFrame.bottom - anchorPos[1] - anchor.getHeight() - yOffset; // 下面可用高度
            yPos = maxAvailableHeightBelow;
            int maxAvailableHeightAbove = anchorPos[1] - yOffset - displayFrame.top; // 上面可以高度
            // 我们找出上面和下面哪里更大
            onTop = maxAvailableHeightBelow < maxAvailableHeightAbove;
            if (onTop) {
                // 显示在Anchor上面
                yPos = anchorPos[1] - yOffset - displayFrame.top;
            }
        }
        // After the first call the same cached instance is returned, with the new values passed to
        // setBeanParams.
        if (mBean == null) {
            mBean = new PopupWindowAnchorBean(onTop, yPos);
        } else {
            mBean.setBeanParams(onTop, yPos);
        }
        return mBean;
    }

    public NubiaListPopupWindowAnimation getAnimation() {
        return mNubiaPWAnimation;
    }

    /**
     * 刷新当前显示的BezierView
     */
    public void invalidateBezierView() {
        if (mShowBezierView != null)
            mShowBezierView.invalidate();
    }

    /**
     * 获取动画运行的标志.
     *
     * @return true为运行，false为运行结束
     */
    public boolean isRunning() {
        // Returns false until createNubiaContentView has created the animation.
        if (mNubiaPWAnimation != null) {
            return mNubiaPWAnimation.isRunning();
        }
        return false;
    }

    /**
     * 停止动画.
     */
    public void stopAnimation() {
        if (mNubiaPWAnimation != null) {
            mNubiaPWAnimation.stopAnimation();
        }
    }

    /**
     * 更新PopupWindow的正确顺序的子View.
     *
     * @param onTop true为在Anchor的上方，否则为false
     */
    public void updateNubiaContentView(boolean onTop) {
        // Must be called after createNubiaContentView, which creates the views toggled here;
        // passing the same side as last time does nothing.
        if (onTop != mLastIsOnTop) {
            mLastIsOnTop = onTop;
            if (onTop) {
                mBezierViewTop.setVisibility(View.VISIBLE);
                mBezierViewBottom.setVisibility(View.GONE);
                mLastDivider.setVisibility(View.VISIBLE);
                mShowBezierView = mBezierViewTop;
                mEmptyImageViewTop.setVisibility(View.VISIBLE);
                mEmptyImageViewBottom.setVisibility(View.GONE);
            } else {
                mBezierViewTop.setVisibility(View.GONE);
                mBezierViewBottom.setVisibility(View.VISIBLE);
                mLastDivider.setVisibility(View.GONE);
                mShowBezierView = mBezierViewBottom;
                mEmptyImageViewTop.setVisibility(View.GONE);
                mEmptyImageViewBottom.setVisibility(View.VISIBLE);
            }
            // Keeps the animation callbacks driving the curve that is now visible.
            if (null == mNubiaPWAnimation) {
                mNubiaPWAnimation = new NubiaListPopupWindowAnimation(mContentContainer, mShowBezierView);
            } else {
                mNubiaPWAnimation.setContentViewAndBezierView(mContentContainer, mShowBezierView);
            }
        }
    }
}
