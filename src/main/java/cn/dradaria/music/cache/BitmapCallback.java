/*
 * Callback through which a loaded Bitmap is handed back to whoever asked for it.
 */
package cn.dradaria.music.cache;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
