/*
 * Image view that passes album bitmaps to a BitmapCallback. setImageBitmap forwards a non-null
 * bitmap without showing it. setImageDrawable shows the drawable and forwards the bitmap of any
 * BitmapDrawable that is not a CachedDrawable.
 */
package cn.dradaria.music.view;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.dradaria.music.cache.BitmapCallback;
import cn.dradaria.music.imagemanager.CachedDrawable;
import cn.dradaria.music.util.MusicLog;

public class CurrentAlbumImageView extends ImageView {

    private ContentValues values = null;
    private BitmapCallback bitmapCallback;

    public CurrentAlbumImageView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    public CurrentAlbumImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurrentAlbumImageView(Context context) {
        super(context);
    }

    public void setBitmapCallback(BitmapCallback callback) {
        bitmapCallback = callback;
    }

    public void setContentValues(ContentValues contentValues) {
        // Stored while holding this view's monitor.
        synchronized (CurrentAlbumImageView.this) {
            values = contentValues;

        }
    }

    /**
     * super is not called, so this view never shows the bitmap itself; a null bitmap is dropped.
     */
    public void setImageBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            if (bitmapCallback != null) {
                bitmapCallback.onBitmapLoaded(bitmap);
            }
        }
    };

    public void setImageDrawable(Drawable drawable) {
        
        super.setImageDrawable(drawable);
        // A CachedDrawable or null drawable is shown but not reported.
        if (!(drawable instanceof CachedDrawable) && drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                if (bitmapCallback != null) {
                	
					BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
					if(bitmapDrawable.getBitmap() != null) {
						MusicLog.debug("servicetest", "CurrentAlbumImageView is not null");
					} else {
						MusicLog.debug("servicetest", "CurrentAlbumImageView is null");
					}
                    // The bitmap may be null here; it is forwarded anyway after the log line.
                    bitmapCallback.onBitmapLoaded(bitmapDrawable.getBitmap());
                }
            }

        }
    };

    public void setImageResource(int resId) {
        // Intentionally ignores resource images
    }

}
