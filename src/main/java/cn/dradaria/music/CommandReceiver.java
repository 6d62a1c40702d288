/*
 * Turns playback command broadcasts into messages on the service's command handler, matching
 * either a "command" string extra or a full action name. Branches are tried in order and only the
 * first match runs. Pause-type commands also clear mPausedByTransientLossOfFocus, the flag
 * PlaybackServiceHandler checks before resuming on focus gain. The stop action alone calls the
 * service directly: it stops, schedules shutdown, announces the play state and metadata change and
 * removes the notification.
 */
package cn.dradaria.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;

class CommandReceiver extends BroadcastReceiver {
    final MediaPlaybackService service;

    CommandReceiver(MediaPlaybackService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Null when the extra is absent; each test calls equals on the literal, so a null cmd
        // simply fails the string checks.
        String cmd = intent.getStringExtra("command");
        MusicUtils
                .logInfo("mIntentReceiver.onReceive " + action + " / " + cmd);
        if ("next".equals(cmd)
                || "cn.dradaria.music.musicservicecommand.next"
                .equals(action)) {
            Message msg = service.mCommandHandler
                    .obtainMessage(0,
                            true);
            service.mCommandHandler.sendMessage(msg);

        } else if ("previous".equals(cmd)
                || "cn.dradaria.music.musicservicecommand.previous"
                .equals(action)) {
            Message msg = service.mCommandHandler
                    .obtainMessage(11);
            service.mCommandHandler.sendMessage(msg);
        } else if ("togglepause".equals(cmd)
                || "cn.dradaria.music.musicservicecommand.togglepause"
                .equals(action)) {
            // The toggle is settled here from the current playing state, not by the handler: code
            // 3 while playing, code 2 otherwise.
            if (service.isPlaying()) {
                Message msg = service.mCommandHandler
                        .obtainMessage(3);
                service.mCommandHandler.sendMessage(msg);
                service.mPausedByTransientLossOfFocus = false;
            } else {
                Message msg = service.mCommandHandler
                        .obtainMessage(2);
                service.mCommandHandler.sendMessage(msg);
            }
        } else if ("pause".equals(cmd)
                || "cn.dradaria.music.musicservicecommand.pause"
                .equals(action)) {
            Message msg = service.mCommandHandler
                    .obtainMessage(3);
            service.mCommandHandler.sendMessage(msg);
            service.mPausedByTransientLossOfFocus = false;
        } else if ("play".equals(cmd)) {
            Message msg = service.mCommandHandler
                    .obtainMessage(2);
            service.mCommandHandler.sendMessage(msg);
            
        } else if ("stop".equals(cmd)) {
            Message msg = service.mCommandHandler
                    .obtainMessage(3);
            service.mCommandHandler.sendMessage(msg);
            service.mPausedByTransientLossOfFocus = false;
            // Stop queues code 3 and then code 4 with a Long 0 as obj; the handler receives them
            // in that order.
            msg = service.mCommandHandler.obtainMessage(
                    4, Long.valueOf(0));
            service.mCommandHandler.sendMessage(msg);
        } else if ("appwidgetupdate".equals(cmd)) {
            MusicLog.debug("Widget",
                    "mIntentReceiver CMDAPPWIDGETUPDATE");
            // Dropping queued code-9 messages first keeps one widget update pending; its obj is
            // null, so no bitmap travels with it.
            service.mMediaplayerHandler
                    .removeMessages(9);
            Message msg = service.mMediaplayerHandler
                    .obtainMessage(9);
            msg.obj = null;
            service.mMediaplayerHandler.sendMessage(msg);
        } else if (action.equals("cn.dradaria.music.musicservicecommand.stop")) {
            service.stop(true);
            // The shutdown gets a delay argument of 100; the two notifyChange calls then publish
            // the new play state and metadata.
            service.scheduleDelayedShutdown(100);
            service.notifyChange("cn.dradaria.music.playstatechanged");
            service.notifyChange("cn.dradaria.music.metachanged");
            service.removeNotification();
        }
    }
}
