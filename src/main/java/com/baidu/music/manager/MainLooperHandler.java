package com.baidu.music.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs a finished job's onPostRun on the looper it is bound to (the main looper).
 */
class MainLooperHandler extends Handler {
    MainLooperHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Matches Job.MSG_FINISHED.
            case 1:
                Job job = (Job) msg.obj;
                if (job != null) {
                    job.onPostRun();
                }
                break;

            default:
                break;
        }
    }
}
