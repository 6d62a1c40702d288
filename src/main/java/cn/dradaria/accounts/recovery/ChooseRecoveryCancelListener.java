/*
 * Cancels the activity's reset-email task when the dialog this listener is attached to is
 * cancelled.
 */
package cn.dradaria.accounts.recovery;

import android.content.DialogInterface;

class ChooseRecoveryCancelListener implements DialogInterface.OnCancelListener {
    
    final ChooseRecoveryActivity activity;
    
    ChooseRecoveryCancelListener(ChooseRecoveryActivity activity) {
        this.activity = activity;
    }
    
    public void onCancel(DialogInterface dialog) {
        if (activity.resetEmailTask != null) {
            // Passing true allows the running background thread to be interrupted, and the task's
            // onCancelled callback then runs instead of onPostExecute.
            activity.resetEmailTask.cancel(true);
        }
    }

}
