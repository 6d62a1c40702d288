/*
 * Puts a bitmap for an http(s) URL or file path into an ImageView, using a memory cache, a disk
 * cache and a shared pool of worker threads. loadImage shows a memory hit at once; otherwise it
 * sets a CachedDrawable placeholder holding a new LoadImageTask and runs that task on the pool.
 * The task waits while setPauseWork holds the pause flag, then calls fetchBitmap. fetchBitmap
 * reuses or downloads the file named after the URL, decodes it scaled to the screen and puts it in
 * the memory cache under the same key loadImage looks up.
 */
package cn.dradaria.music.imagemanager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.widget.ImageView;

import com.baidu.utils.MD5Util;

import cn.dradaria.music.util.MusicLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads images by http URL or local file path into ImageViews, off the main thread. Bitmaps are
 * kept in a memory LRU; downloads are kept in the given directory, one file per URL digest.
 */
public class ImageLoader {

    private static final String TAG = "ImageLoader";

    /**
     * flushCache removes the oldest files once the directory holds more than this many bytes.
     */
    private static final long DISK_CACHE_SIZE = 20 * 1024 * 1024L;
    /**
     * Milliseconds, applied to both connecting and each read.
     */
    private static final int TIMEOUT = 15000;

    /**
     * Shared by all loaders: three threads, an unbounded queue so extra loads wait rather than
     * being rejected, and a 10 second keep-alive that also ends idle core threads once
     * allowCoreThreadTimeOut is set.
     */
    private static final ThreadPoolExecutor sExecutor = new ThreadPoolExecutor(3, 3, 10,
            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    static {
        sExecutor.allowCoreThreadTimeOut(true);
    }

    private final Context mContext;
    private final File mCacheDir;
    private final LruCache<String, Bitmap> mMemoryCache;
    private final int mMaxSide;
    private final Object mPauseWorkLock = new Object();
    private boolean mPauseWork = false;

    /**
     * size is the share of the heap, in percent, the memory cache may fill. A null dir (no
     * storage) falls back to the app cache dir.
     */
    private ImageLoader(Context context, String dir, int size) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext()
                : context;
        mCacheDir = dir != null ? new File(dir) : mContext.getCacheDir();
        // Dividing before multiplying keeps the product small: a 268435456-byte heap with size 12
        // gives 2684354 * 12 = 32212248 bytes. The cap fits the int LruCache size, and the max
        // with 1 keeps LruCache from rejecting a size of 0.
        int maxBytes = (int) Math.min(Runtime.getRuntime().maxMemory() / 100 * size,
                Integer.MAX_VALUE);
        mMemoryCache = new BitmapLruCache(Math.max(maxBytes, 1));
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // The longer screen side, at least 1, is the smallest side decodeFile keeps.
        mMaxSide = Math.max(Math.max(metrics.widthPixels, metrics.heightPixels), 1);
    }

    public static ImageLoader create(Context context, String dir, int size) {
        return new ImageLoader(context, dir, size);
    }

    /**
     * Builds a new loader on each call; only the thread pool is shared between loaders.
     */
    public static ImageLoader getInstance(Context context, String dir, int size) {
        return create(context, dir, size);
    }

    /**
     * Stops the load running for this view, if any.
     */
    public static void cancelTask(ImageView imageView) {
        LoadImageTask task = getTask(imageView);
        if (task != null) {
            // cancel(true) also interrupts the worker thread, which ends a wait in waitIfPaused.
            task.cancel(true);
        }
    }

    static LoadImageTask getTask(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            // A shown image, or a placeholder made without a task, gives null.
            if (drawable instanceof CachedDrawable) {
                return ((CachedDrawable) drawable).getTask();
            }
        }
        return null;
    }

    public void loadImage(String data, ImageView imageView) {
        loadImage(data, imageView, 0);
    }

    /**
     * defaultRes (0 for none) shows while loading and stays if the load fails.
     */
    public void loadImage(String data, ImageView imageView, int defaultRes) {
        if (imageView == null) {
            return;
        }
        // Empty data: stop the view's load and show the default image or an empty drawable; this
        // placeholder carries no task.
        if (TextUtils.isEmpty(data)) {
            cancelTask(imageView);
            if (defaultRes != 0) {
                imageView.setImageDrawable(new CachedDrawable(getResources(),
                        getDefaultBitmap(defaultRes), null));
            } else {
                imageView.setImageDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            }
            return;
        }
        // Memory hit, shown at once; the view's previous load is cancelled, since it no longer has
        // a view to fill.
        Bitmap bitmap = mMemoryCache.get(data);
        if (bitmap != null) {
            cancelTask(imageView);
            imageView.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
            return;
        }
        LoadImageTask current = getTask(imageView);
        if (current != null) {
            // Same data already loading into this view by this loader: keep that task instead of
            // starting over.
            if (data.equals(current.data) && current.loader == this) {
                return;
            }
            current.cancel(true);
        }
        LoadImageTask task = new LoadImageTask(this, data, imageView, defaultRes);
        // Set before the task starts, because the task delivers only while the view still shows
        // this placeholder.
        imageView.setImageDrawable(new CachedDrawable(getResources(),
                defaultRes != 0 ? getDefaultBitmap(defaultRes) : null, task));
        task.executeOnExecutor(sExecutor);
    }

    /**
     * While paused (the list is flinging) started loads wait before fetching.
     */
    public void setPauseWork(boolean pauseWork) {
        synchronized (mPauseWorkLock) {
            mPauseWork = pauseWork;
            if (!pauseWork) {
                // Only resuming wakes waiters; a new pause is seen by workers when they next check
                // the flag.
                mPauseWorkLock.notifyAll();
            }
        }
    }

    /**
     * Trims the disk cache to its size, oldest files first.
     */
    public void flushCache() {
        File[] files = mCacheDir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        // Oldest first until the total is at most 20 MiB: files of 8, 8 and 8 MiB total 24 MiB, so
        // only the oldest goes, leaving 16.
        for (int i = 0; i < files.length && total > DISK_CACHE_SIZE; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    /**
     * Trims the disk cache and drops the bitmaps held in memory.
     */
    public void closeCache() {
        flushCache();
        mMemoryCache.evictAll();
    }

    Resources getResources() {
        return mContext.getResources();
    }

    void waitIfPaused(LoadImageTask task) {
        synchronized (mPauseWorkLock) {
            // The flag is rechecked after each wake; an interrupt, as from cancel(true), ends the
            // wait at once, and the task then sees that it is cancelled.
            while (mPauseWork && !task.isCancelled()) {
                try {
                    mPauseWorkLock.wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /**
     * Runs on a worker thread. An http(s) URL is read from the disk cache, downloading it there
     * first if needed; anything else is a local file path.
     */
    Bitmap fetchBitmap(String data) {
        File file;
        if (data.startsWith("http://") || data.startsWith("https://")) {
            // The file is named by MD5Util.encode of the whole URL; an existing file counts as
            // cached without any further check.
            file = new File(mCacheDir, MD5Util.encode(data));
            if (!file.exists() && !download(data, file)) {
                return null;
            }
        } else {
            file = new File(data);
        }
        Bitmap bitmap = decodeFile(file);
        if (bitmap != null) {
            // A failed decode is not cached, so a later request tries the file again.
            mMemoryCache.put(data, bitmap);
        }
        return bitmap;
    }

    /**
     * Writes to a temporary file renamed on success, so a broken download never counts as cached.
     */
    private boolean download(String url, File file) {
        HttpURLConnection connection = null;
        File tmp = null;
        try {
            mCacheDir.mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                MusicLog.e(TAG, "download " + url + " answered " + connection.getResponseCode());
                return false;
            }
            // The temporary file sits in the cache directory, so the later rename stays within one
            // directory.
            tmp = File.createTempFile(file.getName(), ".tmp", mCacheDir);
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            return tmp.renameTo(file);
        } catch (IOException e) {
            MusicLog.e(TAG, "download " + url + " failed: " + e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // After a successful rename tmp no longer exists, so only failed or partial downloads
            // are removed here.
            if (tmp != null && tmp.exists()) {
                tmp.delete();
            }
        }
    }

    /**
     * Decodes at a power-of-two reduction that keeps the longer side at least the screen's.
     */
    private Bitmap decodeFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeStream(file, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // Halves while the result stays at least the screen side: side 4000 and mMaxSide 1080 give
        // 4000/2 = 2000 >= 1080, so 2; then 4000/4 = 1000 < 1080 stops, decoding at 2000 px.
        while (side / (options.inSampleSize * 2) >= mMaxSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return decodeStream(file, options);
    }

    private Bitmap decodeStream(File file, BitmapFactory.Options options) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            MusicLog.e(TAG, "decode " + file + " failed: " + e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }

    private Bitmap getDefaultBitmap(int resId) {
        // The res: prefix keeps resource ids apart from URL and path keys; default images share
        // the memory budget and may be evicted like any other entry.
        String key = "res:" + resId;
        Bitmap bitmap = mMemoryCache.get(key);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), resId);
            if (bitmap != null) {
                mMemoryCache.put(key, bitmap);
            }
        }
        return bitmap;
    }
}
