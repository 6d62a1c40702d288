/*
 * Handles the button of the resend notice dialog in SecurityCodeActivity. AlertDialog dismisses
 * itself after any button click.
 */
package cn.dradaria.accounts.register;

import android.content.DialogInterface;

class OkDialogListener implements DialogInterface.OnClickListener {
    final SecurityCodeActivity securityActivity;

    OkDialogListener(SecurityCodeActivity activity) {
        securityActivity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // the dialog only closes
    }
}
