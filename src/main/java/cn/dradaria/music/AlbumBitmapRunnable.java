/*
 * Defers a call to AlbumActivity.applyBlur with the bitmap captured at construction, for whoever
 * schedules this Runnable.
 */
package cn.dradaria.music;

import android.graphics.Bitmap;

class AlbumBitmapRunnable implements Runnable {

    final AlbumActivity activity;
    final Bitmap bitmap;

    AlbumBitmapRunnable(AlbumActivity albumactivity, Bitmap bitmap)
    {
        activity = albumactivity;
        this.bitmap = bitmap;
    }

    @Override
    public void run()
    {
        activity.applyBlur(bitmap);
    }
}
