package cn.dradaria.music;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.os.Bundle;

import cn.dradaria.music.util.MusicLog;

/**
 * Hears the end of the sign-in started from the account row; a finished sign-in refreshes the
 * row, a cancelled or failed one leaves it as it was.
 */
class MoreLoginCallback implements AccountManagerCallback<Bundle> {
    final MoreActivity activity;

    MoreLoginCallback(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run(AccountManagerFuture<Bundle> future) {
        try {
            future.getResult();
        } catch (Exception e) {
            MusicLog.verbose(MoreActivity.TAG, "login not finished: " + e);
            return;
        }
        activity.accountListener.onDismiss();
    }
}
