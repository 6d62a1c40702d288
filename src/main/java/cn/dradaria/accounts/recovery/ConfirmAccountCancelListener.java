/*
 * Stops the activity's account lookup task when the attached dialog is cancelled, and does nothing
 * if no lookup task is stored.
 */
package cn.dradaria.accounts.recovery;

import android.content.DialogInterface;

class ConfirmAccountCancelListener implements DialogInterface.OnCancelListener {

    final ConfirmAccountActivity activity;

    ConfirmAccountCancelListener(ConfirmAccountActivity activity) {
        this.activity = activity;
    }

    public void onCancel(DialogInterface dialog) {
        if (activity.lookupTask != null) {
            activity.lookupTask.cancel(true);
        }
    }
}
