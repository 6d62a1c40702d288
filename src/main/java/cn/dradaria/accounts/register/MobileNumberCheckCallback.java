/*
 * Shows the result of the mobile number availability check. A number already in use shows the
 * failure marker and an error toast. A free number shows the success marker.
 */
package cn.dradaria.accounts.register;

import android.view.View;

import cn.dradaria.accounts.client.ValidateCallback;
import cn.dradaria.music.R;

class MobileNumberCheckCallback implements ValidateCallback {
    final RegisterByMobileActivity mobileActivity;

    MobileNumberCheckCallback(RegisterByMobileActivity activity) {
        mobileActivity = activity;
    }
    @Override
    public void onExists() {
        mobileActivity.mobileFail.setVisibility(View.VISIBLE);
        mobileActivity.showToast(R.string.section_register_by_mobile_number_exist_error);

    }

    @Override
    public void onSuccess() {
        mobileActivity.mobileSuccess.setVisibility(View.VISIBLE);

    }
}
