/*
 * Runs once AccountManager has finished removing an account, and then restarts email registration.
 * The Boolean result of the removal is never read.
 */
package cn.dradaria.accounts.register;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;

class EmailAccountRemovedCallback implements AccountManagerCallback<Boolean> {
    final RegisterByEmailActivity emailActivity;

    EmailAccountRemovedCallback(RegisterByEmailActivity activity) {
        emailActivity = activity;
    }

    @Override
    public void run(AccountManagerFuture<Boolean> future) {
        emailActivity.attemptRegister();
    }
}
