package cn.dradaria.music.imagemanager;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory cache of an ImageLoader; entries are weighed in bytes, so maxSize is a byte budget.
 */
class BitmapLruCache extends LruCache<String, Bitmap> {

    BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
