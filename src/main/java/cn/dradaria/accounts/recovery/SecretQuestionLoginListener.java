/*
 * Click handler that starts the login activity from the secret question screen, using an intent
 * that carries no extras.
 */
package cn.dradaria.accounts.recovery;

import android.content.Intent;
import android.view.View;

import cn.dradaria.accounts.login.LoginActivity;

/**
 * Listener for login link
 */
class SecretQuestionLoginListener implements View.OnClickListener {

    final SecretQuestionActivity activity;

    SecretQuestionLoginListener(SecretQuestionActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

};
