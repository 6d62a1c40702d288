/*
 * Checks a server for a newer version and, if one is found, asks the user whether to download it.
 * checkVersion starts a VersionRequestThread that reads the installed version code from this
 * object and stores the parsed VersionInfo back into it. The thread then signals
 * CheckResultHandler, which calls isUpdateAvailable and showUpdateDialog on the creating thread.
 * The manual flag separates a user-started check, which shows a wait dialog and toasts, from an
 * automatic one, which stays silent and honours a skipped version.
 */
package com.drabevio.sdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.widget.Toast;

import cn.dradaria.music.R;

import com.dradaria.nubiadialog.NubiaAlertDialog;
import com.drabevio.sdk.util.Logger;
import com.drabevio.sdk.util.NetworkHelper;
import com.drabevio.sdk.util.UpgradePrefs;

public class UpdateChecker {
	String mPackageName;
	Context mContext;
	Activity mActivity;
	String checkUrl;
	VersionInfo versionInfo;
	private ProgressDialog progressDialog;
	boolean manual = false;
	int localVersionCode;
	/**
	 * Handler() binds to the looper of the constructing thread, so the checker must be built on a
	 * thread with a looper, normally the main thread, for the dialog and toasts to work.
	 */
	Handler mHandler = new CheckResultHandler(this);

	public UpdateChecker(Context context, boolean manual, String url, String requestData, String packageName) {
		this.mContext = context;
		this.manual = manual;
		checkUrl = url;
		this.mPackageName = packageName;
		// The context must be an Activity; any other context fails this cast.
		mActivity = (Activity)context;
	}

	/**
	 * Returns 0 when mPackageName is not installed.
	 */
	private int getLocalVersionCode(Context ctx) {
		int versionCode = 0;
		try {
			versionCode = ctx.getPackageManager().getPackageInfo(mPackageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

    /**
     * check whether an update version in available
     * @return boolean a flag indicate whether an update version is available
     */
	final boolean isUpdateAvailable() {
		if (versionInfo != null) {
			int serverVerCode = versionInfo.getVersionCode();
			Logger.debug("upgrade/CheckVersion", "isIgnoreVersionUpdate  serverVerCode=" + serverVerCode + ", mApkName=" + versionInfo.getApkName());

            if (manual) {
                if (serverVerCode > getLocalVersionCode(mContext)) {
                    return true;
                }
            } else {
                // Automatic check example: the installed version is 5 and the user skipped 7, so
                // the flag is 1 and 7 is stored. If the server offers 7 again, the method returns
                // false. If it offers 8, the stored 7 becomes the baseline and the method returns
                // true.
                int ignoreFlag = UpgradePrefs.getPrefInt(mContext, "ignore_version_flag", 0);
                int nowVerCode = UpgradePrefs.getPrefInt(mContext, "now_version_code", 0);
                if(serverVerCode == nowVerCode && ignoreFlag == 1){
                   return false;
                }else{
                    int localVersionCode = nowVerCode == 0?getLocalVersionCode(mContext):nowVerCode;
                    if(serverVerCode > localVersionCode){
                        return true;
                    }
                }
            }
		}
        return false;
	}

	final void showUpdateDialog() {
		NubiaAlertDialog.Builder dialog = new NubiaAlertDialog.Builder(mContext);
		dialog.setTitle(R.string.update_version_title);
        Logger.debug("upgrade/CheckVersion","content:  " + mContext.getString(R.string.update_version_message) + versionInfo.getVersionName() + "," + versionInfo.getContent());
		dialog.setMessage(mContext.getString(R.string.update_version_message) + ":" + versionInfo.getVersionName() + "\n" + versionInfo.getContent());
		dialog.setPositiveButton(R.string.update_version_yes, new UpdateConfirmListener(this));
		if(manual){
            dialog.setNegativeButton(R.string.update_version_no, new CancelListener(this));
		}else{
			dialog.setNegativeButton(R.string.update_version_ignore, new IgnoreVersionListener(this));
		}
		NubiaAlertDialog updateDialog =  dialog.create();
		updateDialog.show();
	}

    final void startUpdateService() {
        Intent intent = new Intent(mContext, UpdateService.class);
        intent.putExtra("package_name_string", mPackageName);
        intent.putExtra("apk_name_string", versionInfo.getApkName());
        // Sent as a String because UpdateService compares it with the value saved in preferences
        // as a string.
        intent.putExtra("toVersionCode", String.valueOf(versionInfo.getVersionCode()));
        intent.putExtra("patch_url", versionInfo.getPatchUrl());
        intent.putExtra("apk_url", versionInfo.getApkUrl());
        mContext.startService(intent);
    }

	private void showProgressDialog(){
		progressDialog = new ProgressDialog(mContext);
		progressDialog.setMessage(mContext.getString(R.string.update_manual_check_wait));
		progressDialog.show();
	}
	
	final void dismissProgressDialog(){
		if(progressDialog != null){
			if(progressDialog.isShowing()){
				progressDialog.dismiss();
			}
			// Clearing the reference makes repeat calls do nothing.
			progressDialog = null;
		}
	}

    /**
     * Check version info
     */
	public void checkVersion(){
		if (NetworkHelper.isNetworkConnected(mContext)) {
			if (manual) {
				showProgressDialog();
			}
			// Must be set before the thread starts, since the request sends it as the versionCode
			// query parameter.
			localVersionCode = getLocalVersionCode(mContext);
			VersionRequestThread versionRequestThread = new VersionRequestThread(this);
			versionRequestThread.start();
		} else {
            if (manual) {
                Toast.makeText(mContext, mContext.getString(R.string.update_version_nonet), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
