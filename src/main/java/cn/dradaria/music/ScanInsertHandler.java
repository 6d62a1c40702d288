/*
 * Handles batches of scanned music for ScanMusicActivity on the looper given to its constructor.
 * For each message 1 it inserts the list carried in obj; when the activity's completeCount equals
 * its unusedCount, it first inserts any leftover insertBatch and sets scanFinished.
 */
package cn.dradaria.music;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

import cn.dradaria.music.util.MusicLog;

class ScanInsertHandler extends Handler {
    final ScanMusicActivity activity;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        // a batch of scanned music is ready
        case 1:
            if (activity.completeCount == activity.unusedCount) {
                MusicLog.d("scanDebug", "handleMessage onMusicFoundComplete");
                if (activity.insertBatch.size() > 0) {
                    activity.insertScannedMusic(activity.insertBatch);
                }
                activity.scanFinished = true;
            }
            // The message's own list is inserted in both cases, after the leftover batch when the
            // scan is complete.
            activity.insertScannedMusic((List) msg.obj);
            break;
        default:
            break;
        }
    }

    public ScanInsertHandler(final ScanMusicActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }
}
