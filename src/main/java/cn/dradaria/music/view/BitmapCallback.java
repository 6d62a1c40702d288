/*
 * Declares a single callback through which a Bitmap result is delivered.
 */
package cn.dradaria.music.view;

import android.graphics.Bitmap;

public interface BitmapCallback {

    public void onBitmap(Bitmap bmap);
}
