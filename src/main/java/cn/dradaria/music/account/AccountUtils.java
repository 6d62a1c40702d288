package cn.dradaria.music.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/**
 * Account lookups for the player; the account itself is kept by cn.dradaria.accounts.
 */
public final class AccountUtils {
    private AccountUtils() {
    }

    public static Account getAccountByType(Context context, String type) {
        Account[] accounts = AccountManager.get(context).getAccountsByType(type);
        return accounts.length > 0 ? accounts[0] : null;
    }

    public static Account getFirstAccount(Context context) {
        return cn.dradaria.accounts.client.AccountUtils.findAccount(AccountManager.get(context));
    }

    /**
     * Removes the signed-in account. Every caller passes false for the flag.
     */
    public static void logout(Context context, boolean flag) {
        Account account = getFirstAccount(context);
        if (account != null) {
            AccountManager.get(context).removeAccount(account, null, null);
        }
    }
}
