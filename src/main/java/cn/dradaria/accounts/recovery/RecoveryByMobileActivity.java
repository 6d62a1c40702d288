/*
 * Completes mobile recovery: the user enters a new password twice plus an authcode, and may ask
 * for the code to be sent again. Two independent pairs of task and progress dialog serve the
 * commit and the resend, each with its own show, hide and cancel callbacks, so one can run without
 * disturbing the other's dialog. The number arrives in the "mobile" extra and is reused for both
 * requests and for the login screen that opens after a successful commit.
 */
package cn.dradaria.accounts.recovery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradaria.accounts.ZApplication;
import cn.dradaria.accounts.client.AccountUtils;
import cn.dradaria.accounts.client.InputValidator;
import cn.dradaria.accounts.client.NetworkUtils;
import cn.dradaria.accounts.login.LoginActivity;
import cn.dradaria.music.R;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RecoveryByMobileActivity extends Activity implements View.OnClickListener {

	private ProgressDialog commitDialog = null;
	private ProgressDialog reacquireDialog = null;
	private TextView mobileNumberView;
	private EditText newPasswordInput;
	private EditText confirmPasswordInput;
	private EditText authcodeInput;
	private TextView reacquireAuthcodeView;
	private String newPassword;
	private String confirmPassword;
	private String authcode;
	private Button finishButton;
	private String mobile;
	RecoveryByMobileTask commitTask = null;
	RecoveryMobileCheckTask reacquireTask = null;

	private void showToast(String msg) {
		Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	final void onCommitResult(String result) {
		hideCommitProgress();
		if (result == null) {
			showToast(getString(R.string.section_register_by_mobile_acquire_error));
		} else if (result.equals("success")) {
			Intent intent = new Intent(this, LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("user", mobile);
			startActivity(intent);
		}
	}

	final void onReacquireResult(String result) {
		hideReacquireProgress();
		if (result == null) {
			showToast(getString(R.string.section_register_by_mobile_acquire_error));
		} else if (result.equals("success")) {
			// Unlike showToast, this toast keeps the default position.
			Toast.makeText(this, getString(R.string.active_has_already_resend_message),
					Toast.LENGTH_SHORT).show();
		}
	}

	final String requestCommit() {
		ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("command", "10009"));
		pairs.add(new BasicNameValuePair("secretKey", "YOUR_SECRET_KEY"));
		pairs.add(new BasicNameValuePair("appKey", "YOUR_APP_KEY"));
		pairs.add(new BasicNameValuePair("mobile", mobile));
		pairs.add(new BasicNameValuePair("newPassword", newPassword));
		pairs.add(new BasicNameValuePair("activeCode", authcode));
		return NetworkUtils.postSecure(pairs);
	}

	/**
	 * Clears the commit task reference and closes its dialog; the task itself is not stopped here.
	 */
	final void onCommitCancelled() {
		commitTask = null;
		hideCommitProgress();
	}

	/**
	 * Lazily built and reused until hidden; cancelling it calls back through
	 * RecoveryMobileTaskCancelListener, while the resend dialog uses its own listener.
	 */
	private void showCommitProgress() {
		if (commitDialog == null) {
			ProgressDialog temp = new ProgressDialog(this);
			temp.setMessage(getText(R.string.recovery_by_mobile_commit));
			temp.setIndeterminate(true);
			temp.setCancelable(true);
			temp.setOnCancelListener(new RecoveryMobileTaskCancelListener(this));
			commitDialog = temp;
		}
		commitDialog.show();
	}

	private void hideCommitProgress() {
		if (commitDialog != null) {
			commitDialog.dismiss();
			commitDialog = null;
		}
	}

	/**
	 * Sends the same command as ConfirmAccountActivity's lookup, but with the number as received,
	 * which already carries the "+86" prefix when launched from there.
	 */
	final String requestReacquireAuthcode() {
		ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("command", "10008"));
		pairs.add(new BasicNameValuePair("secretKey", "YOUR_SECRET_KEY"));
		pairs.add(new BasicNameValuePair("appKey", "YOUR_APP_KEY"));
		pairs.add(new BasicNameValuePair("mobile", mobile));
		return NetworkUtils.postPlain(pairs);
	}

	final void onReacquireCancelled() {
		reacquireTask = null;
		hideReacquireProgress();
	}

	private void showReacquireProgress() {
		if (reacquireDialog == null) {
			ProgressDialog temp = new ProgressDialog(this);
			temp.setMessage(getText(R.string.recovery_by_mobile_commit));
			temp.setIndeterminate(true);
			temp.setCancelable(true);
			temp.setOnCancelListener(new RecoveryMobileAltTaskCancelListener(this));
			reacquireDialog = temp;
		}
		reacquireDialog.show();
	}

	private void hideReacquireProgress() {
		if (reacquireDialog != null) {
			reacquireDialog.dismiss();
			reacquireDialog = null;
		}
	}

	private void init() {
		mobileNumberView = (TextView) findViewById(R.id.mobile_number);
		newPasswordInput = (EditText) findViewById(R.id.new_password);
		confirmPasswordInput = (EditText) findViewById(R.id.confirm_password);
		authcodeInput = (EditText) findViewById(R.id.authcode);
		reacquireAuthcodeView = (TextView) findViewById(R.id.reacquire_authcode);
		finishButton = (Button) findViewById(R.id.btn_finish);
		Intent intent = getIntent();
		if (intent.hasExtra("mobile")) {
			mobile = intent.getStringExtra("mobile");
			// Without the extra, mobile stays null and the view keeps its layout text.
			mobileNumberView.setText(mobile);
		}
		reacquireAuthcodeView.setOnClickListener(this);
		finishButton.setOnClickListener(this);
	}

	private boolean validate() {
		String text = "";
		boolean valid = true;
		// All three checks always run and each failure appends its message, so one toast can list
		// several problems; for example a rejected password and a mismatched confirmation produce
		// two joined lines.
		if (!InputValidator.checkPassword(newPassword)) {
			text = AccountUtils.joinLines(text,
					getString(R.string.recovery_by_mobile_password_error));
			valid = false;
		}
		if (!InputValidator.isSame(newPassword, confirmPassword)) {
			text = AccountUtils.joinLines(text,
					getString(R.string.recovery_by_mobile_confirm_password_error));
			valid = false;
		}
		if (!InputValidator.isFourDigitCode(authcode)) {
			text = AccountUtils.joinLines(text, getString(R.string.recovery_by_mobile_authcode_error));
			valid = false;
		}
		// An empty text means every check passed, so no toast is shown.
		if (!text.equals("")) {
			showToast(text);
		}
		return valid;
	}

	@Override
	public void onClick(View v) {
		if (v == reacquireAuthcodeView) {
			// The resend needs no input, so it starts at once without validation.
			showReacquireProgress();
			reacquireTask = new RecoveryMobileCheckTask(this);
			reacquireTask.execute(new Void[0]);
		} else if (v == finishButton) {
			// The fields are filled before validate and the request builder read them; the
			// passwords are taken as typed while the authcode is trimmed.
			newPassword = newPasswordInput.getText().toString();
			confirmPassword = confirmPasswordInput.getText().toString();
			authcode = authcodeInput.getText().toString().trim();
			if (validate()) {
				showCommitProgress();
				commitTask = new RecoveryByMobileTask(this);
				commitTask.execute(new Void[0]);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ZApplication.getInstance().registerActivity(this);
		setContentView(R.layout.recovery_by_mobile);
		init();
	}
}
