/*
 * Runs the update download outside any activity. onStartCommand reads the package name, patch file
 * name, target version code and patch URL from the intent, resolves the cache directory and starts
 * an ApkDownloadTask. That task works through this object's package-visible fields, reports
 * through DownloadProgressHandler, and finally calls installApk, which opens the system installer
 * and stops the service. onDestroy cancels a running task, removes notification 3 and drops queued
 * handler messages.
 */
package com.drabevio.sdk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import cn.dradaria.music.R;

import com.drabevio.sdk.util.Logger;
import com.drabevio.sdk.util.UpdatePathManager;

import java.io.File;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class UpdateService extends Service {
    private Drawable appIcon;
    private ApkDownloadTask downloadTask;
    String mPackageName;
    Context mContext;
    private String apkName;
    PackageManager mPackageManager;
    NotificationManager notificationManager;
    Notification mNotification;
    File apkFile;
    /**
     * Counts progress updates between notification refreshes; ApkDownloadTask resets it to 0 after
     * every 20th update.
     */
    int mCount = 0;
    Handler mHandler = new DownloadProgressHandler(this);
    /**
     * Kept as a string and compared with the "toVersionCode" preference to decide whether a
     * partial download can be resumed.
     */
    String targetVersionCode;
    String installDir;
    UpdatePathManager storage;
    private String ownPackageName;
    private String patchUrl;

    /**
     * Reassigns apkFile as a side effect; callers rely on this to select the file that later
     * writes or the install intent use.
     */
    final boolean fileExists(String path) {
        apkFile = new File(path);
        return apkFile.exists();
    }

    final void installApk(String apk) {
        if (fileExists(apk)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Starting an activity from a service context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkFile),
                    "application/vnd.android.package-archive");
            Logger.debug("upgrade/UpdateService", "file path:"+apkFile.getAbsolutePath());
            startActivity(intent);
            stopSelf();
        }
    }

    final HttpClient createHttpClient() {
        BasicHttpParams params = new BasicHttpParams();
        // Both the connect timeout and the socket read timeout are 10 seconds.
        HttpConnectionParams.setConnectionTimeout(params, 10 * 1000);
        HttpConnectionParams.setSoTimeout(params, 10 * 1000);
        return new DefaultHttpClient(params);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = UpdateService.this.getApplicationContext();
        mPackageManager = mContext.getPackageManager();
    }

    final void showDownloadNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotification = new Notification(R.drawable.upgrade_download_notification_icon, null, System.currentTimeMillis());
        mNotification.flags = Notification.FLAG_AUTO_CANCEL;
        mNotification.contentView = new RemoteViews(getPackageName(),R.layout.download_notification_layout);
        mNotification.contentView.setTextViewText(R.id.download_apk_name, apkName);
        // The icon is used only when it is a BitmapDrawable, since RemoteViews takes a bitmap
        // here; a null icon from a failed lookup is skipped.
        if (appIcon instanceof BitmapDrawable) {
            mNotification.contentView.setImageViewBitmap(R.id.download_noti_image, ((BitmapDrawable) appIcon).getBitmap());
        }
        notificationManager.notify(3, mNotification);
    }

    @Override
    public void onDestroy() {
        if (downloadTask != null && downloadTask.getStatus() == AsyncTask.Status.RUNNING) {
            downloadTask.cancel(true);
        }
        if (notificationManager != null) {
            notificationManager.cancel(3);
        }
        if (mHandler != null) {
            // Passing null removes every pending message and callback, so queued progress or
            // failure messages do not run after the service is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // A null intent carries no extras, so that start is stopped at once.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        mPackageName = intent.getStringExtra("package_name_string");
        apkName = intent.getStringExtra("apk_name_string");
        targetVersionCode = intent.getStringExtra("toVersionCode");
        ownPackageName = mContext.getPackageName();
        patchUrl = intent.getStringExtra("patch_url");

        try {
            appIcon = mPackageManager.getApplicationIcon(mPackageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        storage = UpdatePathManager.getInstance(mContext);
        installDir = storage.getCachePath(ownPackageName);
        downloadTask = new ApkDownloadTask(this);
        // The second argument must match the patch path applyPatch reads: installDir plus
        // "update.patch".
        downloadTask.execute(patchUrl,installDir + "update.patch");
        return super.onStartCommand(intent, flags, startId);
    }

}
