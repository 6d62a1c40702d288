/*
 * Click handler for the account confirmation form. It normalises the typed account name,
 * classifies it with NetworkUtils, and stores both on the activity. Then it either shows an error
 * toast or starts a verification task that works from those stored values.
 */
package cn.dradaria.accounts.recovery;

import android.view.View;

import cn.dradaria.accounts.client.NetworkUtils;
import cn.dradaria.music.R;

/**
 * Listener that checks the entered account and starts its verification
 */
class ConfirmAccountSubmitListener implements View.OnClickListener {

    final ConfirmAccountActivity activity;

    ConfirmAccountSubmitListener(ConfirmAccountActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.accountName = activity.accountNameInput.getText().toString().trim().toLowerCase();
        // The recovery type is stored before validate() runs, so that both fields hold the current
        // input when validation and the task read them.
        activity.recoveryType = NetworkUtils.classifyInput(activity.accountName);
        // validate input
        if (!activity.validate()) {
            activity.showToast(activity.getString(R.string.recovery_account_error));
        } else {
            // A new verification task is created on every valid submit. This task is not stored in
            // the activity.
            ConfirmAccountVerifyTask verifyTask = new ConfirmAccountVerifyTask(activity);
            verifyTask.execute(new Void[] {});
        }
    }

}
