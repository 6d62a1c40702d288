/*
 * Delivers album-art results to the playback activity on the Looper given to the constructor, so
 * onBitmap runs on that thread. Message 1 reports that no bitmap is available by passing null,
 * message 2 carries the bitmap in obj, and other codes are ignored.
 */
package cn.dradaria.music;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class AlbumArtHandler extends Handler {
    
    final MediaPlaybackActivityJoygorNew activity;

    public AlbumArtHandler(MediaPlaybackActivityJoygorNew mpajn, Looper looper)
    {
        super(looper);
        activity = mpajn;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch(msg.what)
        {
        default:
            break;

        case 1:
            activity.onBitmap(null);
            break;

        case 2:
            Bitmap bitmap = (Bitmap)msg.obj;
            activity.onBitmap(bitmap);
            break;
        }
    }
}
