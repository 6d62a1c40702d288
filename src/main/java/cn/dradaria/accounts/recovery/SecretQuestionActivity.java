/*
 * Shows the account's secret question, taken with the email and question id from the intent, and
 * checks the typed answer with the server. The OK and cancel buttons are handled by listener
 * classes built in init, and the answer field and task reference are package-private so such
 * helpers can reach them. On a "success" reply, onAnswerResult forwards the email, question id and
 * answer to ResetPasswordActivity, which sends the answer again with the new password.
 */
package cn.dradaria.accounts.recovery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradaria.accounts.ZApplication;
import cn.dradaria.accounts.client.NetworkUtils;
import cn.dradaria.music.R;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SecretQuestionActivity extends Activity {

	private TextView questionView;
	EditText answerInput;
	private Button cancelButton;
	private Button okButton;
	private String email;
	private String questionId;
	private String question;
	String answer;
	private ProgressDialog progressDialog = null;
	SecretQuestionTask verifyTask = null;

	private void showToast(String msg) {
		Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	final void onAnswerResult(String result) {
		hideProgress();
		verifyTask = null;
		// Null and every other reply show the answer error toast, leaving the user on this screen
		// to try again.
		if ("success".equals(result)) {
			Intent intent = new Intent(this, ResetPasswordActivity.class);
			intent.putExtra("email", email);
			intent.putExtra("questionId", questionId);
			intent.putExtra("answer", answer);
			startActivity(intent);
		} else {
			showToast(getString(R.string.safe_question_answer_error));
		}
	}

	final void showProgress() {
		if (progressDialog == null) {
			ProgressDialog temp = new ProgressDialog(this);
			temp.setMessage(getText(R.string.section_register_authenticating));
			temp.setIndeterminate(true);
			// Cannot be cancelled, so the screen stays blocked until onAnswerResult dismisses it.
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

	/**
	 * Reads the answer field, so it must be set before this request is built.
	 */
	final String requestAnswerCheck() {
		ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("command", "10023"));
		pairs.add(new BasicNameValuePair("secretKey", "YOUR_SECRET_KEY"));
		pairs.add(new BasicNameValuePair("appKey", "YOUR_APP_KEY"));
		pairs.add(new BasicNameValuePair("email", email));
		pairs.add(new BasicNameValuePair("questionId", questionId));
		pairs.add(new BasicNameValuePair("answer", answer));
		return NetworkUtils.postSecure(pairs);
	}

	private void init() {
		questionView = (TextView) findViewById(R.id.question);
		answerInput = (EditText) findViewById(R.id.answer);
		okButton = (Button) findViewById(R.id.ok);
		cancelButton = (Button) findViewById(R.id.cancel);
		Intent intent = getIntent();
		email = intent.getStringExtra("email");
		questionId = intent.getStringExtra("questionId");
		question = intent.getStringExtra("question");
		questionView.setText(question);
		cancelButton.setOnClickListener(new SecretQuestionLoginListener(this));
		okButton.setOnClickListener(new SecretQuestionNextListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ZApplication.getInstance().registerActivity(this);
		setContentView(R.layout.secret_question);
		init();
		// Asks for the soft keyboard to be shown when this window gains focus, ready for typing
		// the answer.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}
}
