/*
 * Last step of secret-question recovery: it takes the email, question id and answer from its
 * intent and, once ResetPasswordNextListener has copied and validated the two password fields,
 * sends them with the new password. The progress dialog cannot be cancelled, so the screen waits
 * for onResetResult. On success that calls the application's exit and opens LoginActivity with the
 * email as the user name; otherwise it shows an error toast.
 */
package cn.dradaria.accounts.recovery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.dradaria.accounts.ZApplication;
import cn.dradaria.accounts.client.InputValidator;
import cn.dradaria.accounts.client.NetworkUtils;
import cn.dradaria.accounts.login.LoginActivity;
import cn.dradaria.music.R;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ResetPasswordActivity extends Activity {

	/**
	 * Package-private so ResetPasswordNextListener can read the inputs and store the typed
	 * passwords directly.
	 */
	EditText passwordInput;
	String newPassword;
	String confirmPassword;
	EditText confirmPasswordInput;
	private Button nextButton;
	private String email;
	private String questionId;
	private String answer;
	private ProgressDialog progressDialog = null;
	ResetPasswordTask resetTask = null;

	private void showToast(String msg) {
		Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	final void onResetResult(String result) {
		hideProgress();
		resetTask = null;
		// Null or any reply other than "success" falls to the error toast; the constant-first
		// equals avoids a null dereference.
		if ("success".equals(result)) {
			ZApplication.getInstance().exit();
			Intent intent = new Intent(ResetPasswordActivity.this, LoginActivity.class);
			String emailAccount = email;
			intent.putExtra("user", emailAccount);
			startActivity(intent);
		} else {
			showToast(getString(R.string.safe_question_new_password_commit_error));
		}
	}

	final void showProgress() {
		if (progressDialog == null) {
			ProgressDialog temp = new ProgressDialog(this);
			temp.setMessage(getText(R.string.recovery_by_email_commit));
			temp.setIndeterminate(true);
			// Not cancelable, so there is no cancel listener and the dialog closes only through
			// onResetResult.
			temp.setCancelable(false);
			progressDialog = temp;
		}
		progressDialog.show();
	}

	private void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	final String requestReset() {
		ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("command", "10024"));
		pairs.add(new BasicNameValuePair("secretKey", "YOUR_SECRET_KEY"));
		pairs.add(new BasicNameValuePair("appKey", "YOUR_APP_KEY"));
		pairs.add(new BasicNameValuePair("email", email));
		pairs.add(new BasicNameValuePair("questionId", questionId));
		// The answer is the one already accepted on the secret-question screen, sent again
		// together with the new password.
		pairs.add(new BasicNameValuePair("answer", answer));
		pairs.add(new BasicNameValuePair("newPassword", newPassword));
		return NetworkUtils.postSecure(pairs);
	}

	private void init() {
		passwordInput = (EditText) findViewById(R.id.password);
		confirmPasswordInput = (EditText) findViewById(R.id.confirm_password);
		nextButton = (Button) findViewById(R.id.btn_next);
		Intent intent = getIntent();
		email = intent.getStringExtra("email");
		questionId = intent.getStringExtra("questionId");
		answer = intent.getStringExtra("answer");
		nextButton.setOnClickListener(new ResetPasswordNextListener(this));
	}

	final boolean validate() {
		boolean valid = false;
		// Checks stop at the first failure, so only one toast appears; the password rule is tested
		// before the match, so a rejected password hides a mismatch.
		if (!InputValidator.checkPassword(newPassword)) {
			showToast(getString(R.string.section_recovery_password_error));
		} else if (!InputValidator.isSame(newPassword, confirmPassword)) {
			showToast(getString(R.string.section_recovery_confirm_password_error));
		} else {
			valid = true;
		}
		return valid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ZApplication.getInstance().registerActivity(this);
		setContentView(R.layout.reset_password);
		init();
	}
}
