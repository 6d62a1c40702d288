/*
 * Button handler that ends its activity with finish(), so the user returns to whatever screen lies
 * below it.
 */
package cn.dradaria.accounts.recovery;

import android.view.View;

/**
 * Listener that closes the account confirmation screen
 */
class ConfirmAccountFinishListener implements View.OnClickListener {

    final ConfirmAccountActivity activity;

    ConfirmAccountFinishListener(ConfirmAccountActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }

}
