/*
 * Scatters keyword TextViews over this FrameLayout around its centre and animates each one in.
 * onGlobalLayout drives the work: the first callback stores the starting height through
 * MusicUtils, and each later callback recomputes mWidth and mHeight and calls layoutKeywords.
 * layoutKeywords deals each word a random cell from an evenly spaced x and y grid, stores {x, y,
 * width, vertical distance to centre} in the view's tag, and splits the views into an upper and a
 * lower list. placeRow then pulls each view toward the centre, adds it and starts buildAnimation
 * on it. A layout runs only while layoutPending is true, and it clears that flag.
 */
package cn.dradaria.music.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.dradaria.music.R;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;

import java.util.LinkedList;
import java.util.Random;
import java.util.Vector;

/**
 * @Description: 关键词内容界面的布局控件
 */

public class KeyWordFlowLayout extends FrameLayout implements
        ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Initial capacity of the keywords Vector created in init.
     */
    public static int MAX = 11;
    /**
     * Static, so all instances share them: each instance's init replaces these animations and the
     * interpolator, and buildAnimation adds these same objects to every set it builds.
     */
    private static AlphaAnimation fadeInAnimation, fadeOutAnimation;
    private static ScaleAnimation scaleUpAnimation, scaleDownAnimation,
            scaleInAnimation, scaleOutAnimation;
    private static Interpolator mInterpolator;
    private long animationDuration;
    private Random random;
    private Vector keywords;
    /** 点击文字的监听 */
    private View.OnClickListener clickListener;
    /**
     * 指定动画类型
     */
    private int animationType;
    // 记录上一次Layout的时间戳
    private long lastLayoutTime;
    /**
     * Gate for layoutKeywords, which lays out only while this is true and clears it first, so
     * repeated global-layout callbacks do not add the same words again.
     */
    private boolean layoutPending;
    /**
     * 记录控件的实际宽度
     */
    private int mWidth;
    /**
     * 记录控件的实际高度
     */
    private int mHeight;
    /**
     * 记录控件的初始高度
     */
    private int firstHeight;

    private int globalLayoutCount = 0;// 记录全局布局显示的次数

    private Context mContext;

    public KeyWordFlowLayout(Context context) {
        this(context, null);
    }

    public KeyWordFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyWordFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    /**
     * 把装有TextView的LinkedList的前i个元素按离中心点的纵向距离由近至远排列
     * 
     * @param list
     */
    private void sortByDistance(LinkedList list, int i) {
        // Exchange sort over the first i entries, ascending by tag[3]; entries from index i on are
        // left alone, which lets placeRow resort only the views already placed.
        for (int m = 0; m < i; m++) {
            for (int n = m + 1; n < i; n++) {
                int[] left = (int[]) ((TextView) list.get(n)).getTag();
                int[] right = (int[]) ((TextView) list.get(m)).getTag();

                // 根据第4个参数(与中心点的纵向距离)进行排序
                if (left[3] < right[3]) {

                    TextView tt = (TextView) list.get(m);
                    list.set(m, list.get(n));
                    list.set(n, tt);
                }
            }
        }
    }

    /**
     * 根据一组TestView,将它们放置在布局中的指定位置
     * 
     * @param list
     *            位于中心点同一侧的TextView列表
     * @param k
     *            中心点的横坐标值
     * @param j
     *            中心点的纵坐标值
     * @param l
     *            相邻文字之间的最小纵向间距
     */
    private void placeRow(LinkedList list, int k, int j, int l) {
        int in = list.size();
        // 根据离中心点的纵向距离来排列,近的位于列表前端,远的位于末端
        sortByDistance(list, in);
        // Views are handled nearest first, so each one is checked only against views already
        // placed closer to the centre.
        for (int i = 0; i < in; i++) {
            TextView textview = (TextView) list.get(i);
            // 取出记录下来的各个参数
            int param[] = (int[]) textview.getTag();
            // direction的正负指定文字位于中心点的下方或上方
            int direction = param[1] - j;
            // With no earlier view in the way, the free gap is the distance to the centre line. A
            // view exactly on that line gets 0 and never moves, which also keeps the later
            // division by Math.abs(direction) away from zero.
            int cha = Math.abs(direction);
            // 判断位置是否交叉
            for (int m = i - 1; m >= 0; m--) {
                // Walks back from the most recently placed view and stops at the first one on the
                // same side whose horizontal span overlaps this one; the gap then becomes the
                // distance to that view.
                int p0[] = (int[]) ((TextView) list.get(m)).getTag();
                int max = p0[0] + p0[2];
                // 如果y坐标位于中心点的同一侧, 且x坐标上有交叉区域
                if ((p0[1] - j) * direction > 0
                        && checkIntersect(p0[0], max, param[0], param[0]
                                + param[2])) {
                    // 计算两者之间的纵向距离
                    cha = Math.abs(param[1] - p0[1]);
                    // 过于临近的两个点, 不再移动
                    if (cha <= l) {
                        cha = 0;
                    }
                    break;
                }
            }

            // 如果距离超过最小间距, 则向中心点移动
            if (cha > l) {

                // Example: centre j = 500, param[1] = 800, l = 100 and nothing in the way give cha
                // = 300 and a usable gap of 200. A random 40 is raised to the floor of 100, so the
                // view moves up to y = 700 with param[3] = 200. The move is between half and all
                // of the gap, and cha > l keeps nextInt's bound at least 1.
                cha -= l;
                // 偏移的范围
                int offsetRange = random.nextInt(cha);
                // 如果偏移的范围比最大偏移值的一半要小, 则需要移动更多的偏移
                offsetRange = cha = Math.max(offsetRange, cha >> 1);
                // 根据direction的正负指定向上或向下移动
                offsetRange = offsetRange * direction / Math.abs(direction);
                // Subtracting moves a view below the centre up and a view above it down. The move
                // never exceeds the gap minus l, so the view stays at least l from the centre or
                // from the view it was checked against.
                param[1] -= offsetRange;
                // 更新与中心点的纵向距离
                param[3] = Math.abs(param[1] - j);
                // Resorting the placed prefix after the move keeps it ordered by the updated
                // distance for the backward overlap search of the next view.
                sortByDistance(list, i + 1);
            }

            // The margins carry the final x and y, so the tag's coordinates match where the view
            // is placed.
            android.widget.FrameLayout.LayoutParams layoutparams = new android.widget.FrameLayout.LayoutParams(
                    -2, -2);

            layoutparams.gravity = 51;

            layoutparams.leftMargin = param[0];
            layoutparams.topMargin = param[1];
            addView(textview, layoutparams);
            // 播放进入动画
            textview.startAnimation(buildAnimation(param, k, j, animationType));
        }
    }

    /**
     * 判断[i1,i2]区域是否与[j1,j2]有重叠
     * 
     * @param i1
     *            左坐标
     * @param i2
     *            右坐标
     * @param j1
     *            左坐标
     * @param j2
     *            右坐标
     * @return 是否有重叠区域
     */
    private boolean checkIntersect(int i1, int i2, int j1, int j2) {
        // Closed-interval test: touching ends count as overlap, e.g. [0,10] and [10,20] give true.
        // The four clauses test whether an endpoint of one range lies inside the other.
        return j1 >= i1 && j1 <= i2 || i2 >= j1 && i2 <= j2 || i1 >= j1 && i1 <= j2 || j2 >= i1 && j2 <= i2;
    }

    /**
     * 将待排放坐标集中的某个点取出, 避免重复放置文字
     * 
     * @param random 随机数生成器
     * @param list1 x坐标值的集合
     * @param list2 y坐标值的集合
     * @param l 距离参数
     * @return 前两个元素为{ x, y }的数组
     */
    private int[] pickRandomPosition(Random random, LinkedList list1, LinkedList list2, int l) {
        // Slots 2 and 3 stay 0 here; layoutKeywords fills in the width and the vertical distance.
        // x and y are drawn independently and removed from their lists, so no grid value is handed
        // out twice. Both lists must be non-empty.
        int ai[] = new int[4];
        ai[0] = ((Integer) list1.remove(random.nextInt(list1.size())))
                .intValue();
        ai[1] = ((Integer) list2.remove(random.nextInt(list2.size())))
                .intValue();
        return ai;
    }

    /**
     * 将所有的关键字摆在该layout中
     * 
     * @return 是否摆放成功
     */
    private boolean layoutKeywords() {
        boolean flag = false;
        // 如果有关键字, 且刚好重置
        if (mWidth > 0 && mHeight > 0 && keywords != null
                && keywords.size() > 0 && layoutPending) {

            layoutPending = false;
            // 更新布局上一次调用的时间
            lastLayoutTime = System.currentTimeMillis();
            // Centre of the usable area; placeRow pulls toward it and the entry animations start
            // from it.
            int midx = mWidth >> 1;
            int midy = mHeight >> 1;
            int size = keywords.size();

            // Example: mWidth 1000, mHeight 800 and 4 words give xCount 250 and yCount 200, x
            // cells 0, 250, 500, 750 and y cells 50, 250, 450, 650 (each y shifted down by a
            // quarter cell). midy is 400, and yCount also serves as placeRow's minimum vertical
            // gap.
            int xCount = mWidth / size;
            int yCount = mHeight / size;
            LinkedList xPoints = new LinkedList();
            LinkedList yPoints = new LinkedList();
            for (int i = 0; i < size; i++) {

                xPoints.add(Integer.valueOf(i * xCount));
                yPoints.add(Integer.valueOf(i * yCount + (yCount >> 2)));
            }

            // 记录各个位置, 根据y值的大小分为上下两组
            LinkedList topList = new LinkedList();
            LinkedList bolist = new LinkedList();
            for (int i = 0; i < size; i++) {

                String word = (String) keywords.get(i);
                int colorVal;
                // Odd indices get the light grey and even ones the deep grey, so neighbouring
                // words in the list alternate.
                if ((i & 1) != 0) {

                    colorVal = getResources().getColor(
                            R.color.key_word_light_grey);
                } else {

                    colorVal = getResources().getColor(
                            R.color.key_word_deep_grey);
                }
                // 随机取一个点作为关键字摆放位置
                int[] location = pickRandomPosition(random, xPoints, yPoints, xCount);

                TextView textView = new TextView(getContext());
                textView.setOnClickListener(clickListener);
                textView.setText(word);
                textView.setTextColor(colorVal);
                textView.setTextSize(20);
                textView.setGravity(Gravity.CENTER);
                // 获取关键字的实际宽度
                int theWordWidth = (int) Math.ceil(textView.getPaint().measureText(word));
                // 记录摆放的实际宽度
                location[2] = theWordWidth;

                // 关键字是否超出右边界或紧贴左边界
                if (location[0] + theWordWidth > mWidth - (xCount >> 1)) {

                    // Example with mWidth 1000, xCount 250 and a 300-pixel word at x 750: 1050
                    // exceeds 875, so x becomes 450 plus a random 0 to 124, keeping the right edge
                    // inside the area.
                    location[0] = (mWidth - theWordWidth - xCount)
                            + random.nextInt(xCount >> 1);
                } else if (location[0] == 0) {

                    // A word dealt x = 0 is moved into [xCount/3, xCount), e.g. [83, 250) for
                    // xCount 250, so it does not sit on the left edge.
                    location[0] = Math.max(random.nextInt(xCount), xCount / 3);
                }

                // 记录与中心点的纵向距离
                location[3] = Math.abs(location[1] - midy);
                // The tag array is the only record of the view's placement; placeRow and
                // buildAnimation read it, and placeRow updates it in place.
                textView.setTag(location);
                // 根据y坐标值分组
                if (location[1] > midy) {

                    // Words exactly on midy fall into the upper list.
                    bolist.add(textView);
                } else {

                    topList.add(textView);
                }
            }

            // The upper and lower groups are placed independently, each pulled toward midy.
            placeRow(topList, midx, midy, yCount);
            placeRow(bolist, midx, midy, yCount);
            flag = true;
        }
        return flag;
    }

    private void init() {
        lastLayoutTime = 0;
        random = new Random();
        keywords = new Vector(MAX);
        // Registration here lets onGlobalLayout fire once the view is laid out; onAttachedToWindow
        // registers it again.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        animationDuration = 500;
        mInterpolator = AnimationUtils.loadInterpolator(getContext(), android.R.anim.decelerate_interpolator);
        fadeInAnimation = new AlphaAnimation(0.0F, 1.0F);
        fadeOutAnimation = new AlphaAnimation(1.0F, 0.0F);
        scaleDownAnimation = new ScaleAnimation(2.0F, 1.0F, 2.0F, 1.0F);
        scaleUpAnimation = new ScaleAnimation(1.0F, 2.0F, 1.0F, 2.0F);
        scaleInAnimation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F);
        scaleOutAnimation = new ScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F);
    }

    /**
     * 构造动画
     * 
     * @param position
     *            该TextView的位置参数, 包括{x,y,宽度,与中心点的纵向距离}
     * @param startX
     *            中心点的X坐标
     * @param startY
     *            中心点的Y坐标
     * @param animType
     *            动画类型
     * @return 用于该TextView展示的动画集
     */
    public AnimationSet buildAnimation(int position[], int startX, int startY,
            int animType) {
        // Types: 1 flies in from twice its offset from the centre while shrinking from double
        // size, and 2 is the reverse, moving outward. 3 grows from nothing starting at the centre
        // point, and 4 is its reverse. Any other type returns an empty set with only the duration
        // set.
        AnimationSet animationset = new AnimationSet(true);
        animationset.setInterpolator(mInterpolator);
        if (animType == 1) {
            animationset.addAnimation(fadeInAnimation);
            animationset.addAnimation(scaleDownAnimation);
            // Shifts bind looser than + and -, so the start offset is (x + width/2 - startX) * 2.
            // Example: x 100, width 60 and startX 500 give -740, and y 200 with startY 400 gives
            // -400.
            animationset.addAnimation(new TranslateAnimation(position[0]
                    + (position[2] >> 1) - startX << 1, 0.0F, position[1] - startY << 1,
                    0.0F));
        } else if (animType == 2) {
            animationset.addAnimation(fadeOutAnimation);
            animationset.addAnimation(scaleUpAnimation);
            animationset.addAnimation(new TranslateAnimation(0.0F,
                    position[0] + (position[2] >> 1) - startX << 1,
                    0.0F, position[1] - startY << 1));
        } else if (animType == 4) {
            animationset.addAnimation(fadeOutAnimation);
            animationset.addAnimation(scaleOutAnimation);
            // Types 3 and 4 translate by startX - x and startY - y, so at the collapsed end the
            // view's top-left corner sits on the centre.
            animationset.addAnimation(new TranslateAnimation(0.0F, -position[0]
                    + startX, 0.0F, -position[1] + startY));
        } else if (animType == 3) {
            animationset.addAnimation(fadeInAnimation);
            animationset.addAnimation(scaleInAnimation);
            animationset.addAnimation(new TranslateAnimation(-position[0]
                    + startX, 0.0F, -position[1] + startY, 0.0F));
        }
        // A duration set on an AnimationSet is applied to its child animations, so every type runs
        // for 500 ms.
        animationset.setDuration(500L);
        return animationset;
    }

    /**
     * 第一次布局时记录初始高度, 之后摆放各个关键字
     * 
     * @see android.view.ViewTreeObserver.OnGlobalLayoutListener#onGlobalLayout()
     */
    @Override
    public void onGlobalLayout() {
        // The first callback only records the starting height; keywords are laid out from the
        // second callback on.
        globalLayoutCount++;
        MusicLog.d("jdoe", "onGlobalLayout mFirstFlag = "
                + globalLayoutCount);
        int w = getWidth();
        if (globalLayoutCount == 1) {
            firstHeight = getHeight();
            // The height is saved under key_random_height and read back on every later pass, so
            // later changes to the view's own height do not change the area used; the width is
            // read fresh each time.
            MusicUtils.putInt(mContext, "key_random_height", firstHeight);
        } else {
            // Both dimensions shrink by 70 pixels. A stored height of 70 or less makes mHeight
            // non-positive, and layoutKeywords then does nothing.
            w = w - 70;
            mWidth = w;
            mHeight = MusicUtils.getInt(mContext, "key_random_height", 0) - 70;
            MusicLog.d("jdoe", "onGlobalLayout---mWidth = " + mWidth + " ,mHeight = " + mHeight);
            // 摆放各个关键字
            layoutKeywords();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding keeps the listener from being registered twice, since init has
        // already added it.
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
