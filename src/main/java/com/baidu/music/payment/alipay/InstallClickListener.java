/*
 * Dialog button handler that launches the system package installer for the APK file at apkPath.
 */
package com.baidu.music.payment.alipay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 安装点击 Listener
 */
class InstallClickListener implements DialogInterface.OnClickListener {
    final MobileSecurePayHelper helper;
    private final String apkPath;
    private final Context context;

    InstallClickListener(MobileSecurePayHelper helper, String apkPath, Context context) {
        this.helper = helper;
        this.apkPath = apkPath;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The file mode is set to 644 before the installer is launched, so a process other than
        // this app can read it.
        BaseHelper.chmod("644", apkPath);
        Intent intent = new Intent("android.intent.action.VIEW");
        // NEW_TASK is required when startActivity is called from a Context that is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A file URI with the APK MIME type makes the VIEW intent resolve to the package
        // installer.
        intent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
