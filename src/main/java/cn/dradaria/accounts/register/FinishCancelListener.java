/*
 * Does nothing when a dialog in the finish screen is cancelled, so cancelling only closes that
 * dialog.
 */
package cn.dradaria.accounts.register;

import android.content.DialogInterface;

class FinishCancelListener implements DialogInterface.OnCancelListener {
    final RegisterFinishActivity finishActivity;

    FinishCancelListener(RegisterFinishActivity activity) {
        finishActivity = activity;
    }

    @Override
    public void onCancel(DialogInterface arg0) {
    }
}
