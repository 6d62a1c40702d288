/*
 * Runs after AccountManager finishes removing an account, and then retries mobile registration.
 * The Boolean removal result is ignored.
 */
package cn.dradaria.accounts.register;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;

class MobileAccountRemovedCallback implements AccountManagerCallback<Boolean> {
    final RegisterByMobileActivity mobileActivity;

    MobileAccountRemovedCallback(RegisterByMobileActivity activity) {
        mobileActivity = activity;
    }

    @Override
    public void run(AccountManagerFuture<Boolean> future) {
        mobileActivity.attemptRegister();
    }
}
