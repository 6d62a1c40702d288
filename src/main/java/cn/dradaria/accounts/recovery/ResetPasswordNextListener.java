/*
 * Handles the next button of ResetPasswordActivity: copies both password fields into the activity,
 * since validate reads those fields, and only when they pass shows the dialog and starts the reset
 * task.
 */
package cn.dradaria.accounts.recovery;

import android.view.View;

class ResetPasswordNextListener implements View.OnClickListener {
	final ResetPasswordActivity activity;

	ResetPasswordNextListener(ResetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.newPassword = activity.passwordInput.getText().toString();
		activity.confirmPassword = activity.confirmPasswordInput.getText().toString();
		if (activity.validate()) {
			activity.showProgress();
			activity.resetTask = new ResetPasswordTask(activity);
			activity.resetTask.execute(new Void[0]);
		}
	}
}
