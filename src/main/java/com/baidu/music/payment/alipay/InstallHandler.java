/*
 * Receives download outcome messages for MobileSecurePayHelper. Codes 2 and 3 come from
 * ProgressMessenger on download success or failure, and code 4 comes from UpdateCheckRunnable when
 * nothing needs downloading. All three close the progress UI and show the install confirmation for
 * the APK path in msg.obj.
 */
package com.baidu.music.payment.alipay;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class InstallHandler extends Handler {
    final MobileSecurePayHelper helper;

    InstallHandler(MobileSecurePayHelper helper) {
        // With no Looper argument, the handler binds to the looper of the constructing thread, so
        // that thread must have one.
        super();
        this.helper = helper;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            Log.e("MobileSecurePayHelper", "msg = " + msg);
            switch (msg.what) {
            case 2:
            case 3:
            case 4:
                Log.i("MobileSecurePayHelper", "show Install dialog");
                helper.closeProgress();
                String apkPath = (String) msg.obj;
                helper.showInstallConfirmDialog(helper.mContext, apkPath);
                break;
            default:
                break;
            }
        } catch (Exception e) {
            // Any exception from closing progress or showing the dialog is printed and dropped, so
            // message dispatch continues.
            e.printStackTrace();
        }
    }
}
