/*
 * Process-wide singleton that owns an ImageLoader over the app's image directory and forwards load
 * and flush calls to it. getInstance creates it lazily under a class lock; release closes the
 * loader's cache and clears the singleton, so a later getInstance builds a new one.
 */
package cn.dradaria.music.cache;

import android.content.Context;
import android.widget.ImageView;

import cn.dradaria.music.imagemanager.ImageLoader;
import cn.dradaria.music.util.PathManager;
import cn.dradaria.music.util.PathManager.PathTag;

public class ImageCacheManager {
    private static ImageCacheManager sInstance = null;
    private ImageLoader mImageLoader;
    /**
     * Passed to ImageLoader.getInstance as its cache-size argument.
     */
    private static int sMaxCacheSize = 4;

    private ImageCacheManager(Context context) {
        mImageLoader = ImageLoader.getInstance(context,
                PathManager.getInstance(context).getPath(PathTag.IMAGE), sMaxCacheSize);
    }

    /**
     * Only the first call's context is used, and only as its application context.
     */
    public static ImageCacheManager getInstance(Context context) {
        synchronized (ImageCacheManager.class) {
            if (sInstance == null) {
                sInstance = new ImageCacheManager(context.getApplicationContext());
            }
            return sInstance;
        }
    }

    /**
     * Call this only after getInstance has created the instance, because sInstance is dereferenced
     * without a null check.
     */
    public static void release() {
        synchronized (ImageCacheManager.class) {
            sInstance.releaseLoader();
            sInstance = null;
        }
    }

    private void releaseLoader() {
        if (mImageLoader != null) {
            mImageLoader.closeCache();
        }
    }

    public void closeCache() {
    }

    public void flushCache() {
        if (mImageLoader != null) {
            mImageLoader.flushCache();
        }
    }

    public void loadImage(String imgPath, ImageView image) {
        if (mImageLoader != null) {
            mImageLoader.loadImage(imgPath, image);
        }
    }

    public void loadImage(String imgPath, ImageView image, int defaultImgResid) {
        if (mImageLoader != null) {
            mImageLoader.loadImage(imgPath, image, defaultImgResid);
        }
    }
}
