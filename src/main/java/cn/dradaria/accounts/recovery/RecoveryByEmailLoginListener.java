/*
 * Click handler that calls the application's exit() and then opens the login screen, carrying the
 * activity's email in the intent.
 */
package cn.dradaria.accounts.recovery;

import android.content.Intent;
import android.view.View;

import cn.dradaria.accounts.ZApplication;
import cn.dradaria.accounts.login.LoginActivity;

class RecoveryByEmailLoginListener implements View.OnClickListener {

    final RecoveryByEmailActivity activity;

    RecoveryByEmailLoginListener(RecoveryByEmailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // exit() is called before the login activity is started.
        ZApplication.getInstance().exit();        
        Intent intent = new Intent(activity, LoginActivity.class);
        // The email is passed under the extra key "user".
        intent.putExtra("user", activity.email);
        activity.startActivity(intent);
    }
}
