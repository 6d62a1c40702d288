/*
 * Dismisses the update dialog and starts UpdateService with the offered version's details, which
 * begins the download.
 */
package com.drabevio.sdk;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener{
	final UpdateChecker checker;
	UpdateConfirmListener(UpdateChecker checker){
		this.checker = checker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		 dialog.dismiss();
         checker.startUpdateService();
	}

}
