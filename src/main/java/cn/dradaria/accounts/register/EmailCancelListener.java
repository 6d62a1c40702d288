/*
 * Cancels the email screen's registration task when its dialog is cancelled, interrupting the
 * worker thread. Nothing happens if no task has been started.
 */
package cn.dradaria.accounts.register;

import android.content.DialogInterface;

class EmailCancelListener implements DialogInterface.OnCancelListener {
    final RegisterByEmailActivity emailActivity;

    EmailCancelListener(RegisterByEmailActivity activity) {
        emailActivity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (emailActivity.task != null) {
            emailActivity.task.cancel(true);
        }
    }

}
