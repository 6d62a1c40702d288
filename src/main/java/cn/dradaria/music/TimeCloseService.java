/*
 * Sleep timer service that cannot be bound. A start intent whose action ends with the close-timer
 * command and has a positive "delay" extra schedules one delayed message and replaces any earlier
 * one. Any other delay cancels the timer. When the message fires, the service broadcasts a stop
 * command, stops MediaPlaybackService, stops itself and resets the saved timer choice to 0.
 */
package cn.dradaria.music;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;

public class TimeCloseService extends Service implements Handler.Callback {

    private Handler mHandler;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mHandler = new Handler(this);
    }

    @Override
    public void onDestroy() {
        // Destroying the service also cancels a pending timer and resets the saved choice.
        mHandler.removeCallbacksAndMessages(null);
        MusicUtils.putInt(getApplicationContext(),
                "nubiamusic_timer", 0);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MusicLog.v("TimeCloseService", "onStartCommand");
        if (intent == null) {
        	 return START_NOT_STICKY;
        }
        String action = intent.getAction();
        if (action == null
                || !action
                        .endsWith("cn.dradaria.music.musicservicecommand.closetimer")) {
        	return START_NOT_STICKY;
        }
        // A missing extra gives -1, which falls into the cancel branch.
        long delay = intent.getLongExtra("delay", -1);
        if (delay > 0) {
            // start a new timer
            MusicLog.d("TimeCloseService", "CLOSE_TIMER_ACTION");
            // Clearing first ensures at most one timer is pending.
            mHandler.removeCallbacksAndMessages(null);
            Message message = mHandler.obtainMessage();
            mHandler.sendMessageDelayed(message, delay);
        } else {
            // cancel timer
            mHandler.removeCallbacksAndMessages(null);
        }
        return START_NOT_STICKY;
    }

    @Override
    public boolean handleMessage(Message msg) {
        sendBroadcast(new Intent("cn.dradaria.music.musicservicecommand.stop"));
        stopService(new Intent(this, MediaPlaybackService.class));
        stopSelf();
        MusicUtils.putInt(getApplicationContext(),
                "nubiamusic_timer", 0);
        MusicUtils.resetTimer();
        return true;
    }

}
