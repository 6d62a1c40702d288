/*
 * When submit is tapped, copies the form fields into the activity and starts a registration
 * attempt.
 */
package cn.dradaria.accounts.register;

import android.view.View;

class EmailSubmitClickListener implements View.OnClickListener {
    final RegisterByEmailActivity emailActivity;

    EmailSubmitClickListener(RegisterByEmailActivity activity) {
        emailActivity = activity;
    }

    @Override
    public void onClick(View v) {
        emailActivity.username =
                emailActivity.usernameEdit.getText().toString().trim().toLowerCase();
        emailActivity.email =
                emailActivity.emailEdit.getText().toString().trim().toLowerCase();
        emailActivity.password = emailActivity.passwordEdit.getText().toString();
        emailActivity.confirmPassword = emailActivity.confirmPasswordEdit.getText().toString();
        emailActivity.answer = emailActivity.answerEdit.getText().toString();
        emailActivity.attemptRegister();
    }
}
