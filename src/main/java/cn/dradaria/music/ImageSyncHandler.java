/*
 * Runs widget and image sync requests for the playback service on the looper it is given, choosing
 * by message code. Code 17 refreshes the widget with the current title and subtitle, 30 syncs the
 * image of the Channel carried in the message, and 31 syncs the current image.
 */
package cn.dradaria.music;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.dradaria.music.util.MusicLog;

import com.baidu.music.model.Channel;

import java.lang.ref.WeakReference;

class ImageSyncHandler extends Handler {
    /**
     * The service is held weakly so queued messages do not keep it alive. Each branch skips its
     * work once the service has been collected.
     */
    private WeakReference serviceRef;

    public ImageSyncHandler(Looper looper, MediaPlaybackService mediaPlaybackService) {
        super(looper);
        this.serviceRef = new WeakReference(mediaPlaybackService);
    }

    @Override
    public void handleMessage(Message message) {
        MusicLog.debug("ImageSyncHandler");
        super.handleMessage(message);
        MediaPlaybackService service = (MediaPlaybackService) this.serviceRef.get();
        switch (message.what) {
            case 17:
                if (service != null) {
                    MusicLog.debug("Widget", "ImageSyncHandler SYNC_MSG_GET_WIDGET");
                    service.updateWidget(service.getWidgetTitle(), service.getWidgetSubtitle());
                    return;
                }
                return;
            case 30:
                if (service != null) {
                    // For this code obj must be a Channel, or the cast throws.
                    service.syncChannelImage((Channel) message.obj);
                    return;
                }
                return;
            case 31:
                if (service != null) {
                    service.syncCurrentImage();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
