/*
 * Remembers that the user skipped the offered server version by storing the flag and that version
 * code, both read back by UpdateChecker.isUpdateAvailable during automatic checks.
 */
package com.drabevio.sdk;

import android.content.DialogInterface;

import com.drabevio.sdk.util.UpgradePrefs;

class IgnoreVersionListener implements DialogInterface.OnClickListener{
	final UpdateChecker checker;
	IgnoreVersionListener(UpdateChecker uc){
		checker = uc;
	}
	
	 public void onClick(DialogInterface dialog, int which) {
		UpgradePrefs.putPrefInt(checker.mContext, "ignore_version_flag", 1);
	 	UpgradePrefs.putPrefInt(checker.mContext, "now_version_code", checker.versionInfo.getVersionCode());
        dialog.dismiss();
       }
}
