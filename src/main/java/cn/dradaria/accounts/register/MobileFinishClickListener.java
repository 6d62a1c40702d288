/*
 * Finishes the mobile registration screen when any button of the attached dialog is clicked,
 * whichever button it is.
 */
package cn.dradaria.accounts.register;

import android.content.DialogInterface;

class MobileFinishClickListener implements DialogInterface.OnClickListener {
    final RegisterByMobileActivity mobileActivity;

    MobileFinishClickListener(RegisterByMobileActivity activity) {
        mobileActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        mobileActivity.finish();
    }
}
