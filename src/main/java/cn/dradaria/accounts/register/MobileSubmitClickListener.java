/*
 * Reads the typed mobile number when submit is tapped and then starts a registration attempt.
 */
package cn.dradaria.accounts.register;

import android.view.View;

class MobileSubmitClickListener implements View.OnClickListener {
    final RegisterByMobileActivity mobileActivity;

    MobileSubmitClickListener(RegisterByMobileActivity activity) {
        mobileActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mobileActivity.mobileNumber = mobileActivity.mobileEdit.getText().toString();
        // drop the country code if it was typed in front of the number
        if (mobileActivity.mobileNumber.startsWith(mobileActivity.mCode)) {
            // With mCode "+1", the input "+15550100" becomes "5550100". Input without that prefix
            // is kept as typed.
            mobileActivity.mobileNumber = mobileActivity.mobileNumber.substring(mobileActivity.mCode.length());
        }
        mobileActivity.attemptRegister();

    }
}
