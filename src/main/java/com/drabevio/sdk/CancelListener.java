/*
 * Dismisses the update dialog without recording anything, so a later check can offer the same
 * version again.
 */
package com.drabevio.sdk;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener{
	final UpdateChecker checker;
	CancelListener(UpdateChecker uc){
		checker = uc;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();	}

}
