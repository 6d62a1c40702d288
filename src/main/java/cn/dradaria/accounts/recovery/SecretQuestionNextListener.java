/*
 * Click handler that reads the typed answer, shows progress, and runs an answer check task. The
 * task is stored in the activity's verifyTask field.
 */
package cn.dradaria.accounts.recovery;

import android.view.View;

/**
 * Listener for verify request
 */
class SecretQuestionNextListener implements View.OnClickListener {

    final SecretQuestionActivity activity;

    SecretQuestionNextListener(SecretQuestionActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The answer is trimmed but its case is kept, unlike the account name in the confirmation
        // form.
        activity.answer = activity.answerInput.getText().toString().trim();
        activity.showProgress();
        activity.verifyTask = new SecretQuestionTask(activity);
        activity.verifyTask.execute(new Void[] {});
    }
}
