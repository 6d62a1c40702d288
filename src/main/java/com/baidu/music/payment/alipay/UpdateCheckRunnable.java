/*
 * Reads the package info of the APK already at apkPath and asks the helper whether a newer version
 * must be fetched. If so, it downloads it to the same path, and a ProgressMessenger reports the
 * outcome as message 2 or 3. Otherwise it posts message 4 directly. InstallHandler handles all
 * three messages by showing the install dialog for that path.
 */
package com.baidu.music.payment.alipay;

import android.content.pm.PackageInfo;
import android.os.Message;

/**
 * 更新检查 Runnable：检查更新，需要时下载，然后显示安装
 */
class UpdateCheckRunnable implements Runnable {
    final MobileSecurePayHelper helper;
    private final String apkPath;

    UpdateCheckRunnable(MobileSecurePayHelper helper, String apkPath) {
        this.helper = helper;
        this.apkPath = apkPath;
    }

    /**
     * 重写方法
     */
    public void run() {
        // 读取本地apk信息
        PackageInfo packageInfo = MobileSecurePayHelper.getApkInfo(helper.mContext, apkPath);
        // 检查本地获取的版本
        String downloadUtl = helper.checkNewUpdate(packageInfo);
        // 开始下载
        if (downloadUtl != null) {
            FileDownloader downloader = new FileDownloader();
            downloader.setFileUrl(downloadUtl);
            // The download overwrites the checked file, so the install dialog uses the same path
            // in every case.
            downloader.setSavePath(apkPath);
            downloader.setProgressOutput(new ProgressMessenger(this, apkPath));
            downloader.start();
        }
        // 不用下载
        else {
            // A null URL means no download; what 4 carries the existing path.
            Message msg = helper.mHandler.obtainMessage(4, apkPath);
            helper.mHandler.sendMessage(msg);
        }
    }
}
