/*
 * Downloads an update patch on a background thread, resuming a partial file when the stored target
 * version still matches, then applies the patch to the installed package and hands the rebuilt
 * package to the installer. The task reads and writes state held by the owning UpdateService:
 * apkFile, targetVersionCode, the storage helper, the shared progress counter, and the handler
 * that receives progress (what 3) and failure (what 4) messages. doInBackground runs the download,
 * onProgressUpdate throttles notification updates, and onPostExecute passes the returned path to
 * applyPatch; a null result means nothing is installed.
 */
package com.drabevio.sdk;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import cn.dradaria.music.R;

import com.drabevio.sdk.util.Bsdiff;
import com.drabevio.sdk.util.Logger;
import com.drabevio.sdk.util.UpgradePrefs;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;

class ApkDownloadTask extends AsyncTask<String, Integer, String> {
    final UpdateService service;

    ApkDownloadTask(UpdateService updateservice) {
        super();
        service = updateservice;
    }

    /**
     * Expects params[0] as the patch URL and params[1] as the local patch path. Returns that path
     * once the file holds the full length, or null on missing arguments, low storage, an
     * unexpected status, cancellation or an I/O error.
     */
    protected String downloadPatch(String... params) {
        String apkUrl = params[0];
        String patchPath = params[1];
        long downloadLength = 0;
        if (apkUrl == null || patchPath == null) {
            return null;
        }
        // fileExists also points service.apkFile at patchPath, even when the file is absent, and
        // the RandomAccessFile below writes through that field.
        if (service.fileExists(patchPath)) {
            // A partial file is kept only if it was started for the same target version; otherwise
            // it is deleted and the download restarts at offset 0.
            String oldVersionCode = UpgradePrefs.getPrefString(service.mContext, "toVersionCode", "0");
            if (service.targetVersionCode.equals(oldVersionCode)) {
                downloadLength = service.apkFile.length();
            } else {
                service.apkFile.delete();
            }
        }
        // The target is recorded before downloading so a later run can tell whether the bytes on
        // disk belong to it.
        UpgradePrefs.putPrefString(service.mContext, "toVersionCode", service.targetVersionCode);
        HttpClient client = service.createHttpClient();
        HttpGet get = new HttpGet(apkUrl);
        InputStream stream = null;
        RandomAccessFile accessFile = null;
        try {
            HttpResponse response = client.execute(get);
            if (response.getStatusLine().getStatusCode() == 200) {
                // Defaults to 1 when the response has no Content-Length, which keeps the progress
                // division below from dividing by zero.
                long total = 1;
                Header[] header = response.getHeaders("Content-Length");
                if (header.length > 0) {
                    total = Long.parseLong(header[0].getValue());
                }
                // Needs 10 MB of headroom beyond the patch size in whole megabytes; for example, a
                // 5,242,880-byte patch needs at least 15 MB free.
                if (service.storage.getFreeCacheSpaceMb() < 10 + total / 1024 / 1024) {
                    // Toasts need a looper thread, so show it through the service's handler
                    service.mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(service.mContext, R.string.update_version_no_storage, Toast.LENGTH_SHORT).show();
                        }
                    });
                    return null;
                }
                // An existing file already as long as the reported size is treated as complete and
                // returned without downloading again.
                if (downloadLength == total) {
                    return patchPath;
                } else {
                    Logger.debug("upgrade/UpdateService","state=" + response.getStatusLine().getStatusCode() + ",total length:" + total);
                    // resume from the bytes already on disk
                    get.addHeader(new BasicHeader("Range", "bytes=" + downloadLength + "-" + total));
                    // The first response body is consumed so the same client connection can be
                    // reused for the ranged request.
                    EntityUtils.consume(response.getEntity());
                    HttpResponse httpResponse = client.execute(get);
                    // Only a 206 partial response is written; any other status is reported as
                    // failure through message 4.
                    if (httpResponse.getStatusLine().getStatusCode() == 206) {
                        stream = httpResponse.getEntity().getContent();
                        accessFile = new RandomAccessFile(service.apkFile, "rw");
                        // Opening in "rw" mode does not truncate, so the earlier bytes stay and
                        // new data is written from offset downloadLength onward.
                        accessFile.seek(downloadLength);
                        float readTotal = 0;
                        int len = 0;
                        byte[] buffer = new byte[4096];
                        while ((len = stream.read(buffer)) != -1) {
                            accessFile.write(buffer, 0, len);
                            readTotal += len;
                            // Progress counts the resumed bytes too: with 1,000,000 bytes on disk,
                            // 2,000,000 in total and 500,000 read now, it publishes 75.
                            publishProgress((int) (((downloadLength + readTotal) / total) * 100));
                            // Cancellation is checked after each chunk of up to 4096 bytes;
                            // returning here still runs the finally block that closes the file and
                            // the stream.
                            if (isCancelled()) {
                                return null;
                            }
                        }
                        stream.close();
                        accessFile.close();
                        client.getConnectionManager().shutdown();
                        return patchPath;
                    } else {
                        service.mHandler.sendEmptyMessage(4);
                        return null;
                    }
                }
            } else {
                service.mHandler.sendEmptyMessage(4);
                return null;
            }

        } catch (IOException e) {
            // A network or file error is reported as message 4 so the handler can stop the
            // service.
            e.printStackTrace();
            service.mHandler.sendEmptyMessage(4);
            client.getConnectionManager().shutdown();
        } finally {
            // This cleanup runs on every exit path, including the early returns above.
            try {
                if (accessFile != null) {
                    accessFile.close();
                }
            } catch (IOException ignored) {
            }
            client.getConnectionManager().shutdown();
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /**
     * Runs on the UI thread. The counter lives on the service, so it persists across calls, and
     * each forwarded update carries the latest percent as arg1 of a what 3 message.
     */
    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        service.mCount++;
        // only refresh the notification every 20 progress updates
        if(service.mCount == 20){
            Message msg = service.mHandler.obtainMessage();
            msg.what = 3;
            msg.arg1 = values[0];
            service.mHandler.sendMessage(msg);
            service.mCount = 0;
        }

    }

    @Override
    protected String doInBackground(String... params) {
        return downloadPatch(params);
    }

    /**
     * The progress notification is cleared first so it also disappears when the download failed
     * and patchPath is null.
     */
    protected void applyPatch(String patchPath) {
        if(service.notificationManager != null){
            service.notificationManager.cancel(3);
        }
        if(patchPath == null){
            return;
        }

        ApplicationInfo info;
        String sourceApkPath;
        try {
            // The installed package file is the base for the patch. The rebuilt package is written
            // into installDir under mPackageName and then opened by installApk. The patch is read
            // from installDir + "update.patch", the same path UpdateService passes as params[1].
            info = service.mPackageManager.getApplicationInfo(service.mContext.getPackageName(), 0);
            sourceApkPath = info.sourceDir;
            Bsdiff bsdiff = new Bsdiff();
            Logger.debug("upgrade/UpdateService", "path:" + sourceApkPath + ",install path:" + service.installDir + service.mPackageName +".apk");
            bsdiff.applyPatchToOldApk(sourceApkPath, service.installDir + service.mPackageName + ".apk", service.installDir + "update.patch");
            service.installApk(service.installDir + service.mPackageName + ".apk");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    /**
     * Runs on the UI thread once doInBackground returns; a cancelled task does not reach this
     * method.
     */
    @Override
    protected void onPostExecute(String patchPath) {
        applyPatch(patchPath);

    }

    /**
     * The notification is created here, before the background work starts, so mNotification exists
     * when the first progress message arrives.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        service.showDownloadNotification();
    }
}
