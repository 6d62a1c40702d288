package cn.dradaria.accounts.login;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;

/**
 * Retries the login once the existing account has been removed.
 *
 */
class RemoveAccountCallback implements AccountManagerCallback {
	final LoginActivity activity;

	RemoveAccountCallback(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	public void run(AccountManagerFuture future) {
		// The future's result is ignored. If the account still exists, attemptLogin shows the
		// removal dialog again.
		activity.attemptLogin();
	}
}
