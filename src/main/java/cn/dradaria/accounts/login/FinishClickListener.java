/*
 * Closes the login screen when the existing-account dialog's cancel button is pressed, whatever
 * button value arrives.
 */
package cn.dradaria.accounts.login;

import android.content.DialogInterface;

/**
 * Cancel authentication
 *
 */
class FinishClickListener implements DialogInterface.OnClickListener {
	final LoginActivity activity;

	FinishClickListener(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
