/*
 * Cancels the password screen's registration task with interruption when its dialog is cancelled.
 * It is a no-op if the task is still null.
 */
package cn.dradaria.accounts.register;

import android.content.DialogInterface;

class PasswordCancelListener implements DialogInterface.OnCancelListener {
    final MobilePasswordActivity passwordActivity;

    PasswordCancelListener(MobilePasswordActivity activity) {
        passwordActivity = activity;
    }

    @Override
    public void onCancel(DialogInterface arg0) {
        if (passwordActivity.registerTask != null) {
            passwordActivity.registerTask.cancel(true);
        }
    }
}
