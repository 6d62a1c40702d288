/*
 * An LruCache of bitmaps keyed by string, held for GridCategoryActivity, that measures entries in
 * bytes: each bitmap counts as its getByteCount, so maxSize is a byte budget rather than an entry
 * count.
 */
package cn.dradaria.music;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapCache extends LruCache<String,Bitmap> {

	final GridCategoryActivity activity;
	
	 BitmapCache(GridCategoryActivity gridcategoryactivity, int maxSize) {
		super(maxSize);
		activity = gridcategoryactivity;
	}
		
		protected int sizeOfBitmap(String paramString, Bitmap paramBitmap) {
			int mb = paramBitmap.getByteCount();
			return mb;
		}

		protected int sizeOf(String paramString, Bitmap paramBitmap) {
			return sizeOfBitmap(paramString, paramBitmap);
		}
	}
