/*
 * An LruCache2 whose values are SoftReferences to Images. When LruCache2 passes an eldest entry to
 * recycleEldestEntry, the referenced Image is recycled.
 */
package com.baidu.music.manager;

import com.baidu.java.LruCache2;
import com.baidu.utils.LogUtil;

import java.lang.ref.SoftReference;

class ImageLruCache extends LruCache2 {
    final ImageManager imageManager;

    ImageLruCache(ImageManager im, int cap, int maxCostPerCache) {
        super(cap, maxCostPerCache);
        imageManager = im;
    }

    public void recycleReference(SoftReference ref) {
        if (ref != null) {
            // The garbage collector may already have cleared the soft reference; then get returns
            // null and nothing is recycled.
            Image image = (Image) ref.get();
            if (image != null) {
                LogUtil.d("ImageManager", "remove from cache digest : " + image.getDigest());
                image.recycle();
            }
        }
    }

    @Override
    public void recycleEldestEntry(Object eldest) {
        // This cast requires every cached value to be a SoftReference, and any other type throws
        // ClassCastException.
        recycleReference((SoftReference) eldest);
    }

}
