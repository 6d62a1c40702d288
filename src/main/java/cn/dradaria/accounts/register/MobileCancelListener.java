/*
 * Cancels the mobile screen's running task with interruption when its dialog is cancelled. It does
 * nothing if no task exists yet.
 */
package cn.dradaria.accounts.register;

import android.content.DialogInterface;

class MobileCancelListener implements DialogInterface.OnCancelListener {
    final RegisterByMobileActivity mobileActivity;

    MobileCancelListener(RegisterByMobileActivity activity) {
        mobileActivity = activity;
    }

    @Override
    public void onCancel(DialogInterface arg0) {
        if (mobileActivity.task != null) {
            mobileActivity.task.cancel(true);
        }
    }
}
