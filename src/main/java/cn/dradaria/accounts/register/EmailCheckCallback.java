/*
 * Shows the result of the email availability check. A taken address shows the failure marker and a
 * toast. A free address shows only the success marker.
 */
package cn.dradaria.accounts.register;

import android.view.View;

import cn.dradaria.accounts.client.ValidateCallback;
import cn.dradaria.music.R;

class EmailCheckCallback implements ValidateCallback {
    final RegisterByEmailActivity emailActivity;

    EmailCheckCallback(RegisterByEmailActivity activity) {
        emailActivity = activity;
    }

    @Override
    public void onExists() {
        emailActivity.emailFail.setVisibility(View.VISIBLE);
        emailActivity.showToast(R.string.section_register_by_email_email_exist);

    }

    @Override
    public void onSuccess() {
        emailActivity.emailSuccess.setVisibility(View.VISIBLE);

    }
}
