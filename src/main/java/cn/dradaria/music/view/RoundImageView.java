/*
 * Draws the view's bitmap masked to a circle. onDraw scales the drawable's bitmap to the view
 * size, passes it to createRoundBitmap, and stores the masked result in cachedBitmap. Later draws
 * reuse that bitmap while its size still matches the view. The two setters recycle the cache, so
 * the next onDraw masks the new image.
 */
package cn.dradaria.music.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Draws the image clipped to a circle. The round bitmap is cached and rebuilt after a new
 * image is set through setImageDrawable or setImageResource, or when the view size changes.
 */
public class RoundImageView extends ImageView {

    /**
     * Masked output from the last rebuild, sized to the view; null means onDraw must rebuild it.
     */
    private Bitmap cachedBitmap = null;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * Produces a w×h transparent bitmap with a centred disc of radius min(w, h)/2 (w=200, h=100
     * gives radius 50 at (100, 50)), then draws source through it. The same rectangle is used for
     * source and destination, so the copy is one to one with no scaling; onDraw passes a bitmap
     * already scaled to w×h.
     */
    private Bitmap createRoundBitmap(Bitmap source, int w, int h) {
        Bitmap roundBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundBitmap);
        final Paint paint = new Paint();
        final RectF rect = new RectF(0, 0, w, h);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xFF000000);
        canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(rect.width() / 2, rect.height() / 2), paint);
        // SRC_IN keeps source pixels only where the disc made the destination opaque, so the
        // corners stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, new Rect(0, 0, w, h), new Rect(0, 0, w, h), paint);
        return roundBitmap;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        final Drawable drawable = getDrawable();
        if (drawable != null) {
            // The drawable must be a BitmapDrawable for this cast to succeed.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                final int w = getWidth();
                final int h = getHeight();
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
                // The cache is rebuilt only when it is missing or the view size changed; otherwise
                // the scaled bitmap from the step above goes unused in this draw.
                if (cachedBitmap == null || cachedBitmap.getWidth() != w || cachedBitmap.getHeight() != h) {
                    cachedBitmap = createRoundBitmap(bitmap, w, h);
                }
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                canvas.drawBitmap(cachedBitmap, 0, 0, paint);
            }
        }
    }
    
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Recycling frees the old masked pixels, and clearing the field makes onDraw rebuild from
        // the new drawable.
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }
    
    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }
}
