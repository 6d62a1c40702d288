/*
 * On the existing-account dialog's continue button, asks AccountManager to remove the found
 * account; RemoveAccountCallback then calls attemptLogin again, which validates and checks for an
 * account once more.
 */
package cn.dradaria.accounts.login;

import android.accounts.Account;
import android.content.DialogInterface;

/**
 * Remove account
 *
 */
class RemoveAccountClickListener implements DialogInterface.OnClickListener {
	final LoginActivity activity;

	final Account account;

	RemoveAccountClickListener(LoginActivity loginActivity, Account account) {
		activity = loginActivity;
		this.account = account;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.accountManager.removeAccount(account, new RemoveAccountCallback(activity), null);
	}
}
