/*
 * Removes the given account when the dialog button is pressed. Once removal finishes,
 * EmailAccountRemovedCallback retries email registration.
 */
package cn.dradaria.accounts.register;

import android.accounts.Account;
import android.content.DialogInterface;

class EmailRemoveAccountClickListener implements DialogInterface.OnClickListener {
    final RegisterByEmailActivity emailActivity;
    final Account account;

    EmailRemoveAccountClickListener(RegisterByEmailActivity activity, Account account) {
        emailActivity = activity;
        this.account = account;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With a null handler, AccountManager runs the callback on the main thread.
        emailActivity.accountManager.removeAccount(account, new EmailAccountRemovedCallback(emailActivity), null);
    }
}
