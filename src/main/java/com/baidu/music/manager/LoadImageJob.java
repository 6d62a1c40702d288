/*
 * Loads one image on a pool thread through ImageManager.load and posts the image, or null, to
 * ImageManager.handler. ThreadPool.put arms onTimeOut after getMaxTime milliseconds, so a load
 * still pending after 10 seconds reports null. Both the load path and the timeout path go through
 * deliverResult, which writes the Bundle keys that ImageLoadHandler reads.
 */
package com.baidu.music.manager;

import android.os.Bundle;
import android.os.Message;

import com.baidu.utils.LogUtil;

class LoadImageJob extends Job {
    final ImageManager imageManager;
    private final String url;

    /**
     * The key under which ImageLoadHandler finds the waiting callback; it is passed in and not
     * computed from url here.
     */
    private final String digest;

    private final int width;

    private final int height;

    private final int quality;

    private final boolean allowDiskCache;

    private final boolean allowNetwork;

    LoadImageJob(ImageManager im, String url, int width, int height,
            int quality, boolean allowDiskCache, boolean allowNetwork,
            String digest) {
        super();
        this.imageManager = im;
        this.url = url;
        this.width = width;
        this.height = height;
        this.quality = quality;
        this.allowDiskCache = allowDiskCache;
        this.allowNetwork = allowNetwork;
        this.digest = digest;
    }

    @Override
    public int getMaxTime() {
        // In milliseconds: ThreadPool's timeout message fires 10 s after put, and that time
        // includes any wait in the queue.
        return 10000;
    }

    @Override
    public void onTimeOut() {
        // A null image is still delivered so that the waiting callback gets an answer and is
        // removed.
        deliverResult(null);
    }

    @Override
    public void run() {
        // All request options go straight to ImageManager.load on this worker thread.
        deliverResult(imageManager.load(url, width, height, quality,
                allowDiskCache, allowNetwork));
    }

    private void deliverResult(Image image) {
        if (image != null)
            LogUtil.d("Job", "onImageLoad image " + image + " loaded, "
                    + "digest : " + image.getDigest());
        // The result is posted to the handler rather than handed to the callback here, so the
        // callback does not run on this worker thread.
        Message message = ImageManager.handler.obtainMessage();
        Bundle bundle = message.getData();
        bundle.putString("url", url);
        bundle.putString("image_digest", digest);
        // putParcelable accepts null, which is how a timeout reports that there is no image.
        bundle.putParcelable("image", image);
        ImageManager.handler.sendMessage(message);
    }
}
