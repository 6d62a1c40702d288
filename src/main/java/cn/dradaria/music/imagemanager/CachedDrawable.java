package cn.dradaria.music.imagemanager;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

/**
 * Placeholder an ImageView shows while its image loads. It shows the default image, or nothing,
 * and remembers the task loading into that view, so the task can be found and cancelled.
 */
public class CachedDrawable extends BitmapDrawable {

    private final WeakReference<LoadImageTask> mTaskReference;

    CachedDrawable(Resources res, Bitmap bitmap, LoadImageTask task) {
        super(res, bitmap);
        mTaskReference = new WeakReference<LoadImageTask>(task);
    }

    LoadImageTask getTask() {
        return mTaskReference.get();
    }
}
