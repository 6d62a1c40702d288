/*
 * When the login progress dialog is cancelled, cancels the running LoginTask with interruption;
 * does nothing if no task is running.
 */
package cn.dradaria.accounts.login;

import android.content.DialogInterface;

/**
 * Cancel login process
 *
 */
class CancelProgressListener implements DialogInterface.OnCancelListener {
	final LoginActivity activity;

	CancelProgressListener(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	public void onCancel(DialogInterface dialog) {
		if (activity.loginTask != null) {
			activity.loginTask.cancel(true);
		}
	}
}
