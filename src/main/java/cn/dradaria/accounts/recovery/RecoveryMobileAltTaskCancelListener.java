package cn.dradaria.accounts.recovery;

import android.content.DialogInterface;

/**
 * Listener to cancel the reacquire task when the dialog is cancelled
 */
class RecoveryMobileAltTaskCancelListener implements DialogInterface.OnCancelListener {

    final RecoveryByMobileActivity activity;

    RecoveryMobileAltTaskCancelListener(RecoveryByMobileActivity activity) {
        this.activity = activity;
    }

    public void onCancel(DialogInterface dialog) {
        // This stops only reacquireTask. A running commit task keeps going.
        if (activity.reacquireTask != null) {
            activity.reacquireTask.cancel(true);
        }
    }
}
