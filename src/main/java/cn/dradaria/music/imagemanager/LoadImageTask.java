package cn.dradaria.music.imagemanager;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Loads one image off the main thread and shows it in its ImageView, if the view still waits for
 * this task.
 */
class LoadImageTask extends AsyncTask<Void, Void, Bitmap> {

    final ImageLoader loader;
    final String data;
    private final WeakReference<ImageView> mImageViewReference;
    private final int mDefaultRes;

    LoadImageTask(ImageLoader imageLoader, String data, ImageView imageView, int defaultRes) {
        loader = imageLoader;
        this.data = data;
        mImageViewReference = new WeakReference<ImageView>(imageView);
        mDefaultRes = defaultRes;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        loader.waitIfPaused(this);
        if (isCancelled() || getAttachedImageView() == null) {
            return null;
        }
        return loader.fetchBitmap(data);
    }

    /**
     * A failed load keeps the default image; without one the view gets an empty BitmapDrawable,
     * so a CurrentAlbumImageView passes the missing bitmap on as null.
     */
    @Override
    protected void onPostExecute(Bitmap bitmap) {
        ImageView imageView = getAttachedImageView();
        if (imageView == null) {
            return;
        }
        if (bitmap != null) {
            imageView.setImageDrawable(new BitmapDrawable(loader.getResources(), bitmap));
        } else if (mDefaultRes == 0) {
            imageView.setImageDrawable(new BitmapDrawable(loader.getResources(), (Bitmap) null));
        }
    }

    /**
     * The view only while it still shows this task's placeholder; a recycled row that started
     * another load gives null.
     */
    private ImageView getAttachedImageView() {
        ImageView imageView = mImageViewReference.get();
        if (imageView != null && ImageLoader.getTask(imageView) == this) {
            return imageView;
        }
        return null;
    }
}
