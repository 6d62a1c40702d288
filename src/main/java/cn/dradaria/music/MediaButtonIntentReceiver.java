package cn.dradaria.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;

/**
 * Turns media button clicks into service commands, sent through MediaPlaybackHandler when the
 * button is released. A headset button's command waits briefly so that a second click can make it
 * "next"; holding play/pause opens the main screen with autoshuffle instead.
 */
public class MediaButtonIntentReceiver extends BroadcastReceiver {

    private static final int DOUBLE_CLICK_DELAY = 300;
    private static final int LONG_PRESS_DELAY = 1000;

    static boolean mLaunched = false;
    static long lastClickTime = 0L;
    static long lastDownTime = 0L;
    private static boolean sDown = false;
    private static MediaButtonCommand sPending;
    private static final Handler sHandler = new MediaPlaybackHandler();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            return;
        }
        KeyEvent event = (KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event == null) {
            return;
        }
        int keycode = event.getKeyCode();
        long eventtime = event.getEventTime();
        String command = null;
        switch (keycode) {
            case KeyEvent.KEYCODE_MEDIA_STOP:
                command = "stop";
                break;
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                command = "togglepause";
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                command = "next";
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                command = "previous";
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                command = "pause";
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                command = "play";
                break;
        }
        if (command == null) {
            return;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (sDown) {
                // held down: after a second the main screen opens and shuffles
                if ("togglepause".equals(command) && lastDownTime != 0
                        && eventtime - lastDownTime > LONG_PRESS_DELAY) {
                    sHandler.sendMessage(sHandler.obtainMessage(1, context));
                }
            } else if (event.getRepeatCount() == 0) {
                lastDownTime = eventtime;
                mLaunched = false;
                sDown = true;
            }
        } else {
            // a click: its command goes out on release, unless holding it opened the main screen
            if (sDown && !mLaunched) {
                if (keycode == KeyEvent.KEYCODE_HEADSETHOOK && sPending != null
                        && lastClickTime != 0 && eventtime - lastClickTime < DOUBLE_CLICK_DELAY) {
                    // second click while the first one's command still waits
                    sPending.cmd = "next";
                } else {
                    MediaButtonCommand pending = new MediaButtonCommand(this);
                    pending.context = context.getApplicationContext();
                    pending.cmd = command;
                    sPending = pending;
                    sHandler.sendMessageDelayed(sHandler.obtainMessage(2, pending),
                            keycode == KeyEvent.KEYCODE_HEADSETHOOK ? DOUBLE_CLICK_DELAY : 0);
                }
                lastClickTime = eventtime;
            }
            sDown = false;
        }
        if (isOrderedBroadcast()) {
            abortBroadcast();
        }
    }
}
