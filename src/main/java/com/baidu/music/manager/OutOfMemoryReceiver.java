/*
 * A BroadcastReceiver that, for each intent it is registered to receive, trims the ImageManager's
 * image cache.
 */
package com.baidu.music.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.utils.LogUtil;

class OutOfMemoryReceiver extends BroadcastReceiver {
    final ImageManager imageManager;

    OutOfMemoryReceiver(ImageManager im) {
        imageManager = im;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.d("ImageManager", "OutOfMemoryBroadcastReceiver :" + "onReceive");
        // The cache field can be null, and with no cache there is nothing to trim.
        if (imageManager.mCache != null) {
            imageManager.mCache.trim();
        }
    }
}
