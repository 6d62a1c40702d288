/*
 * Removes the given account when the dialog button is pressed. Once removal completes,
 * MobileAccountRemovedCallback retries mobile registration.
 */
package cn.dradaria.accounts.register;

import android.accounts.Account;
import android.content.DialogInterface;

class MobileRemoveAccountClickListener implements DialogInterface.OnClickListener {
    final RegisterByMobileActivity mobileActivity;
    final Account account;

    MobileRemoveAccountClickListener(RegisterByMobileActivity activity, Account account) {
        mobileActivity = activity;
        this.account = account;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Because the handler is null, AccountManager delivers the callback on the main thread.
        mobileActivity.accountManager.removeAccount(account,
                new MobileAccountRemovedCallback(mobileActivity), null);
    }
}
