/*
 * Carries a bitmap to the artist screen's blur background step, and waits to call
 * applyBlurBackground until whatever runs this task calls run.
 */
package cn.dradaria.music;

import android.graphics.Bitmap;

class ArtistAvatarRunnable implements Runnable {
    final ArtistActivity activity;
    final Bitmap bitmap;

    ArtistAvatarRunnable(ArtistActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        this.activity.applyBlurBackground(this.bitmap);
    }
}
