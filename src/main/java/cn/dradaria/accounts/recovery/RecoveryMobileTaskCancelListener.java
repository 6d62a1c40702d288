package cn.dradaria.accounts.recovery;

import android.content.DialogInterface;

/**
 * Listener to cancel the commit task when the dialog is cancelled
 */
class RecoveryMobileTaskCancelListener implements DialogInterface.OnCancelListener {

    final RecoveryByMobileActivity activity;

    RecoveryMobileTaskCancelListener(RecoveryByMobileActivity activity) {
        this.activity = activity;
    }

    public void onCancel(DialogInterface dialog) {
        // commitTask is null when no commit is running. cancel(true) also interrupts the worker
        // thread.
        if (activity.commitTask != null) {
            activity.commitTask.cancel(true);
        }
    }
}
