/*
 * Looks up the app's single account and joins message lines.
 */
package cn.dradaria.accounts.client;

import android.accounts.Account;
import android.accounts.AccountManager;

/**
 * Static utility methods for accounts and text.
 */
public final class AccountUtils {

    public static Account findAccount(AccountManager am) {
        final Account[] accounts = am
                .getAccountsByType("com.ztemt");
        // When there are several accounts of this type, the first in the array is used; when there
        // are none, the result is null.
        if (accounts.length >= 1) {
            return accounts[0];
        }
        return null;
    }

    public static String joinLines(String s1, String s2) {
        String glue = "";
        // Example: joinLines("", "b") gives "b" and joinLines("a", "b") gives "a\nb"; a null s1
        // throws.
        if (!s1.equals("")) {
            glue = "\n";
        }

        return s1 + glue + s2;
    }
}
