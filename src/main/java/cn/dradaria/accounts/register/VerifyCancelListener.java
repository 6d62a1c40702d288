/*
 * Cancels the running verification task with interruption when the verify progress dialog is
 * cancelled. It does nothing if the task is still null.
 */
package cn.dradaria.accounts.register;

import android.content.DialogInterface;

class VerifyCancelListener implements DialogInterface.OnCancelListener {
    final SecurityCodeActivity securityActivity;

    VerifyCancelListener(SecurityCodeActivity activity) {
        securityActivity = activity;
    }

    @Override
    public void onCancel(DialogInterface arg0) {
        if (securityActivity.verifyTask != null) {
            securityActivity.verifyTask.cancel(true);
        }
    }
}
