/*
 * Offers two ways to recover the account whose email arrives in the launching intent. On creation
 * a background task asks the server for the account's secret question, and onQuestionFetched, back
 * on the main thread, either stores the question for the secret-question option or disables that
 * option. Tapping the email option shows a cancelable progress dialog and starts a second task,
 * and onResetEmailSent turns its outcome into the email-confirmation screen or an error toast. The
 * email, question id and question text are carried forward in intent extras.
 */
package cn.dradaria.accounts.recovery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradaria.accounts.ZApplication;
import cn.dradaria.accounts.client.NetworkUtils;
import cn.dradaria.music.R;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseRecoveryActivity extends Activity implements View.OnClickListener {

	private TextView secretQuestionView;
	private TextView registeredEmailView;
	private String email;
	/**
	 * Stays null until a fetched response holds a question id, so a tap before the fetch finishes,
	 * or after a null response, forwards null extras.
	 */
	private String questionId;
	private String question;
	private ChooseRecoveryQuestionTask questionTask = null;
	ChooseRecoveryTask resetEmailTask = null;
	private ProgressDialog progressDialog = null;

	private void showToast(String msg) {
		Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	final void onQuestionFetched(String response) {
		if (response == null) {
			showToast(getString(R.string.recovery_confirm_account_error));
		} else {
			try {
				JSONObject json = new JSONObject(response);
				// A parsed response without a question id disables the option, and a disabled view
				// no longer delivers clicks to onClick.
				if (!json.has("questionId")) {
					// No secret question set for this account
					secretQuestionView.setEnabled(false);
				} else {
					questionId = json.getString("questionId");
					// If the question id is present but the question key is not, getString throws,
					// so questionId is already set yet the catch still disables the option.
					question = json.getString("question");
				}
			} catch (JSONException e) {
				// malformed response disables the secret question option
				secretQuestionView.setEnabled(false);
				showToast(getString(R.string.recovery_confirm_account_error));
			}
		}

	}

	final void onResetEmailSent(String result) {
		hideProgress();
		resetEmailTask = null;
		// Only the exact string "success" moves on; null and any other reply show the error toast,
		// and the constant-first equals keeps a null result from throwing.
		if ("success".equals(result)) {
			Intent intent = new Intent(this, RecoveryByEmailActivity.class);
			intent.putExtra("email", email);
			startActivity(intent);
		} else {
			showToast(getString(R.string.recovery_by_email_acquire_reset_email_error));
		}
	}

	private void showProgress() {
		// The dialog is built lazily and reused until hideProgress drops it; cancelling it runs
		// the listener built from this activity.
		if (progressDialog == null) {
			ProgressDialog temp = new ProgressDialog(this);
			temp.setMessage(getText(R.string.recovery_by_email_acquire_reset_email));
			temp.setIndeterminate(true);
			temp.setCancelable(true);
			temp.setOnCancelListener(new ChooseRecoveryCancelListener(this));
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

	final String requestSecretQuestion() {
		ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("command", "10022"));
		pairs.add(new BasicNameValuePair("secretKey", "YOUR_SECRET_KEY"));
		pairs.add(new BasicNameValuePair("appKey", "YOUR_APP_KEY"));
		pairs.add(new BasicNameValuePair("email", email));
		// Does blocking network work, so it is called from the question task's background thread
		// rather than the main thread.
		return NetworkUtils.postSecure(pairs);
	}

	final String requestResetEmail() {
		ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("command", "10010"));
		pairs.add(new BasicNameValuePair("secretKey", "YOUR_SECRET_KEY"));
		pairs.add(new BasicNameValuePair("appKey", "YOUR_APP_KEY"));
		pairs.add(new BasicNameValuePair("email", email));
		return NetworkUtils.postPlain(pairs);
	}

	final void cancelResetEmailTask() {
		// Only drops the task reference and the dialog; the running task itself is not stopped
		// here.
		resetEmailTask = null;
		hideProgress();
	}

	private void init() {
		secretQuestionView = (TextView) findViewById(R.id.secret_question);
		registeredEmailView = (TextView) findViewById(R.id.registered_email);
		Intent intent = getIntent();
		email = intent.getStringExtra("email");
		secretQuestionView.setOnClickListener(this);
		registeredEmailView.setOnClickListener(this);
		questionTask = new ChooseRecoveryQuestionTask(this);
		questionTask.execute();
	}

	@Override
	public void onClick(View v) {
		if (v == secretQuestionView) {
			Intent intent = new Intent(this, SecretQuestionActivity.class);
			intent.putExtra("email", email);
			intent.putExtra("questionId", questionId);
			intent.putExtra("question", question);
			startActivity(intent);
		} else if (v == registeredEmailView) {
			showProgress();
			resetEmailTask = new ChooseRecoveryTask(this);
			resetEmailTask.execute(new Void[0]);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ZApplication.getInstance().registerActivity(this);
		setContentView(R.layout.choose_recovery);
		init();
	}
}
