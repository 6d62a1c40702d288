/*
 * Applies download events to the UI on the service's thread: what 3 carries a percent in arg1 and
 * refreshes notification 3, and what 4 reports a failed download and stops the service.
 */
package com.drabevio.sdk;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.dradaria.music.R;

import com.drabevio.sdk.util.Logger;

    class DownloadProgressHandler extends Handler {

        final UpdateService service;

        DownloadProgressHandler(UpdateService updateservice) {
            super();
            service = updateservice;
        }

        public void handleMessage(Message message) {
            switch (message.what) {
                case 3:
                    Logger.debug("upgrade/UpdateService", (new StringBuilder())
                            .append("mHandler  msg.arg1:").append(message.arg1)
                            .toString());
                    // The text and the bar are updated on the same RemoteViews and then posted
                    // again under id 3, so the existing notification is replaced rather than a new
                    // one added.
                    service.mNotification.contentView.setTextViewText(R.id.download_noti_text, (new StringBuilder()).append(message.arg1).append("%").toString());
                    service.mNotification.contentView.setProgressBar(R.id.download_noti_progressbar, 100, message.arg1, false);
                    service.notificationManager.notify(3, service.mNotification);
                    if (100 == message.arg1) {
                        service.notificationManager.cancel(3);
                    }
                    break;
                case 4:
                    if (service.notificationManager != null) {
                        service.notificationManager.cancel(3);
                    }
                    Toast.makeText(service.mContext, R.string.download_apk_exception, Toast.LENGTH_SHORT).show();
                    // Stopping the service runs its onDestroy, which also cancels a download task
                    // that is still running.
                    service.stopSelf();
                    break;
            }
        }
    }
