/*
 * Shows the result of the username availability check. A taken name shows the failure marker and a
 * toast. A free name shows only the success marker.
 */
package cn.dradaria.accounts.register;

import android.view.View;

import cn.dradaria.accounts.client.ValidateCallback;
import cn.dradaria.music.R;

class UsernameCheckCallback implements ValidateCallback {
    final RegisterByEmailActivity emailActivity;

    UsernameCheckCallback(RegisterByEmailActivity activity) {
        emailActivity = activity;
    }

    @Override
    public void onExists() {
        emailActivity.usernameFail.setVisibility(View.VISIBLE);
        emailActivity.showToast(R.string.section_register_by_email_username_exist);

    }

    @Override
    public void onSuccess() {
        emailActivity.usernameSuccess.setVisibility(View.VISIBLE);

    }
}
