/*
 * Closes the email registration screen when any button of the attached dialog is pressed,
 * whichever button it is.
 */
package cn.dradaria.accounts.register;

import android.content.DialogInterface;

class EmailFinishClickListener implements DialogInterface.OnClickListener {
    final RegisterByEmailActivity emailActivity;

    EmailFinishClickListener(RegisterByEmailActivity activity) {
        emailActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        emailActivity.finish();
    }
}
