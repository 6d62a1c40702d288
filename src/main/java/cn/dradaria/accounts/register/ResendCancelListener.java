/*
 * Cancels the running resend task with interruption when the resend progress dialog is cancelled.
 * It does nothing if no resend has started.
 */
package cn.dradaria.accounts.register;

import android.content.DialogInterface;

class ResendCancelListener implements DialogInterface.OnCancelListener {
    final SecurityCodeActivity securityActivity;

    ResendCancelListener(SecurityCodeActivity activity) {
        securityActivity = activity;
    }

    @Override
    public void onCancel(DialogInterface arg0) {
        if (securityActivity.resendTask != null) {
            securityActivity.resendTask.cancel(true);
        }
    }
}
