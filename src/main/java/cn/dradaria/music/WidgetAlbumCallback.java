/*
 * Prepares the widget's image from a loaded album bitmap. The bitmap is scaled, blurred over its
 * full area and sent as code 9 to the service's media handler, replacing any update still queued.
 * A null bitmap still sends code 9, with a null obj.
 */
package cn.dradaria.music;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Message;

import cn.dradaria.music.cache.BitmapCallback;
import cn.dradaria.music.util.MusicLog;

import com.dradaria.blureffect.BlurEffect;

class WidgetAlbumCallback implements BitmapCallback {
    final MediaPlaybackService service;

    WidgetAlbumCallback(MediaPlaybackService service) {
        this.service = service;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        Bitmap blurBitmap = null;
        MusicLog.debug("Widget",
                "mWidgetAlbumCallback onCurrentAlbumUpdata ");
        if (bitmap != null) {
            // Both sides take mWidgetAlbumSize capped at 1000, so the result is square; a size of
            // 1200 gives 1000 by 1000.
            int width = Math.min(service.mWidgetAlbumSize,
                    1000);
            int height = Math.min(service.mWidgetAlbumSize,
                    1000);
            MusicLog.debug("Widget",
                    "mWidgetAlbumCallback onCurrentAlbumUpdata width = " + width
                            + ",height = " + height);
            Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, width,
                    height, true);
            Rect rect = new Rect(0, 0, scaleBitmap.getWidth(),
                    scaleBitmap.getHeight());
            blurBitmap = BlurEffect.doBitmapGaussianBlurByDefault(scaleBitmap, rect);
        }
        service.mMediaplayerHandler.removeMessages(9);
        Message m = service.mMediaplayerHandler.obtainMessage(9);
        m.obj = blurBitmap;
        service.mMediaplayerHandler.sendMessage(m);

        // The fetcher cache is flushed after every call, whether or not a bitmap arrived.
        if (service.mImageFetcher != null) {
            service.mImageFetcher.flushCache();
        }
    }
}
