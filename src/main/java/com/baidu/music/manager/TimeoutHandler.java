/*
 * Handles timeout messages on the looper it is given. A what of 1 that carries a Job gives an
 * unfinished job onTimeOut, and the job is then cancelled whether it had finished or not.
 */
package com.baidu.music.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.utils.LogUtil;

class TimeoutHandler extends Handler {
    TimeoutHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Equals ThreadPool.MSG_TIMEOUT; every other code is ignored.
            case 1:
                Job job = (Job) msg.obj;
                if (job != null) {
                    if (!job.isFinish()) {
                        LogUtil.d("ThreadPool", job.getName() + " time out!");
                        job.onTimeOut();
                    }
                    job.cancel();
                }
                break;

            default:
                break;
        }
    }
}
