/*
 * On any message, releases the service's resources and stops it, but only if nothing is playing,
 * playback was not paused by a transient focus loss, the service is not in use, and the command
 * handler has no code-5 message queued.
 */
package cn.dradaria.music;

import android.os.Handler;
import android.os.Message;

class IdleStopHandler extends Handler {
    final MediaPlaybackService service;

    IdleStopHandler(MediaPlaybackService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!service.isPlaying() && !service.mPausedByTransientLossOfFocus && !service.mServiceInUse
                && !service.mCommandHandler.hasMessages(5)) {
            service.releaseResources(true);
            service.stopSelf(service.mServiceStartId);
        }
    }
}
