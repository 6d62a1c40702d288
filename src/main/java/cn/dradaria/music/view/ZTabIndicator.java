/*
 * Draws a tab indicator image, scaled to sizes from dimension resources, with its horizontal
 * centre at startX along the top edge of the view. Until setStartX is called, each onDraw puts
 * that centre at a quarter of the view width. The first setStartX call switches this off for good.
 * drawIndicator decodes and scales the bitmap anew on every draw.
 */
package cn.dradaria.music.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.dradaria.music.R;
import cn.dradaria.music.util.MusicLog;

public class ZTabIndicator extends View {

    // 指示条中心位置
    private float startX = 0;
    private Context mContext;
    private boolean autoPosition = true; // 是否根据view宽度自动定位

    public ZTabIndicator(Context context) {
        super(context);
        mContext = context;
    }

    public ZTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ZTabIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    protected void drawIndicator(Canvas canvas) {
        // Dimension sizes arrive already converted to pixels for the current screen density.
        int w = mContext.getResources().getDimensionPixelSize(R.dimen.ark_76_px);
        int h = mContext.getResources().getDimensionPixelSize(R.dimen.ark_16_px);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.ark_common_tab_indicator_opacity);
        Bitmap mBitmapOblique = Bitmap.createScaledBitmap(bitmap, w, h, true);

        // The left edge is startX minus half the scaled width, using integer division: a 76 px
        // image at startX 270 starts at 232, with top at 0.
        canvas.drawBitmap(mBitmapOblique, this.startX - mBitmapOblique.getWidth() / 2, 0, null);
        float width = mBitmapOblique.getWidth() / 2;
        MusicLog.v("start", "drawBitmap,mStartX,width:" + this.startX + "," + width);

        RectF mRectF = new RectF();
        float f1 = this.startX - mBitmapOblique.getWidth() / 2;
        float f2 = getHeight() - mBitmapOblique.getHeight();
        float f3 = this.startX + mBitmapOblique.getWidth() / 2;
        float f4 = getHeight();

        mRectF.set(f1, f2, f3, f4);
    }

    /**
     * Clearing autoPosition pins the indicator here; nothing in this class sets it back to true.
     */
    public void setStartX(float startX) {
        MusicLog.v("start", "setStartX:" + startX);
        this.startX = startX;
        autoPosition = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (autoPosition) {
            // Recomputed on each draw, so the position follows width changes: a view 1080 px wide
            // gives 270.
            this.startX = getWidth() * 0.25f;
            MusicLog.v("start", "mStartX:" + this.startX);
        }

        drawIndicator(canvas);
    }
}
