/*
 * ImageView that reports each newly set image to a BitmapCallback: the bitmap itself, the bitmap
 * inside a BitmapDrawable, or null for a null drawable or a resource id. mBitmap keeps the last
 * bitmap taken from those setters.
 */
package cn.dradaria.music.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.dradaria.music.util.MusicLog;

public class BlurImageView extends ImageView {
    private String TAG = "BlurImageView";
    private Context mContext;
    private Bitmap mBitmap;

    private BitmapCallback bitmapListener;

    public BlurImageView(final Context context) {
        super(context);
        mContext = context;
    }

    public BlurImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public BlurImageView(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    public void setBitmapListener(BitmapCallback bitmapCallback) {
        this.bitmapListener = bitmapCallback;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        mBitmap = bm;

        // The bitmap is stored above even when no listener is set.
        if (bitmapListener != null) {
            bitmapListener.onBitmap(mBitmap);
        }

        // MusicLog.v has an empty body, so these trace calls write nothing.
        MusicLog.v(TAG, "setImageBitmap");

    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);

        MusicLog.v(TAG, "setImageDrawable");

        if (bitmapListener != null) {
            if (drawable == null) {
                bitmapListener.onBitmap(null);
            } else {
                // While a listener is set, a non-null drawable must be a BitmapDrawable for this
                // cast; mBitmap is updated only on this path.
                mBitmap = ((BitmapDrawable) drawable).getBitmap();
                bitmapListener.onBitmap(mBitmap);
            }
        }

    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);

        MusicLog.v(TAG, "resID:" + resId);

        if (bitmapListener != null) {
            // A resource image is reported as null and leaves mBitmap unchanged.
            bitmapListener.onBitmap(null);
        }
    }

}
