/*
 * Passes each image-load result Message to the callback registered under its digest in
 * ImageManager.callbacks. It reads the url, image_digest and image keys that LoadImageJob puts
 * into the Bundle.
 */
package com.baidu.music.manager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class ImageLoadHandler extends Handler {
    @Override
    public void handleMessage(Message message) {
        Bundle bundle = message.getData();
        String url = bundle.getString("url");
        String digest = bundle.getString("image_digest");
        Image image = (Image) bundle.getParcelable("image");
        
        ImageManager.IImageLoadCallback callback = (ImageManager.IImageLoadCallback) ImageManager.callbacks
                .get(digest);
        if (callback != null)
            callback.onLoad(url, image);
        // The entry is removed even when no callback was found, so a second result for the same
        // digest, such as a timeout after a load, reaches nothing unless a callback was registered
        // again.
        ImageManager.callbacks.remove(digest);
    }
}
