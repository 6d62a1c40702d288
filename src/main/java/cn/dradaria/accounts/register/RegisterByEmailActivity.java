/*
 * Drives sign-up by username and email. Each text box is checked when it loses focus, which shows
 * a success or fail icon beside it, and username and email also get a remote availability check.
 * Values are copied from the boxes into the username, email, password, confirmPassword and answer
 * fields only in onFocusChange, and validate and buildRequestBody read those fields, so a box must
 * lose focus after editing for its value to count. The register button re-checks every field and,
 * when no account is found on the device, starts an EmailRegisterTask. onRegisterResult then
 * parses the JSON reply and, when it carries a token, hands everything to RegisterFinishActivity.
 */
package cn.dradaria.accounts.register;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorActivity;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import cn.dradaria.accounts.ZApplication;
import cn.dradaria.accounts.client.AccountUtils;
import cn.dradaria.accounts.client.InputValidator;
import cn.dradaria.accounts.client.NetworkUtils;
import cn.dradaria.accounts.client.RemoteValidate;
import cn.dradaria.music.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterByEmailActivity extends AccountAuthenticatorActivity implements OnFocusChangeListener,
		OnItemSelectedListener {
	/**
	 * Created lazily by showProgress and set back to null by hideProgress, so each show after a
	 * hide builds a new dialog.
	 */
	private ProgressDialog progressDialog = null;
	/**
	 * Non-null while a registration request runs; cleared by onRegisterResult and resetTask, and
	 * cancelled in onDestroy.
	 */
	EmailRegisterTask task = null;
	EditText usernameEdit;
	EditText emailEdit;
	EditText passwordEdit;
	EditText confirmPasswordEdit;
	EditText answerEdit;
	private Button registerButton;
	private Spinner questionSpinner;
	private ArrayAdapter spinnerAdapter;
	/**
	 * Index-aligned with questionCodes and with the spinner positions; index 0 is treated as no
	 * question chosen, which hides the answer box and leaves questionId and answer out of the
	 * request.
	 */
	private String[] questions;
	private String[] questionCodes;
	/**
	 * 绑定对错图标
	 */
	ImageView usernameSuccess;
	ImageView usernameFail;
	ImageView emailSuccess;
	ImageView emailFail;
	private ImageView passwordSuccess;
	private ImageView passwordFail;
	private ImageView confirmPasswordSuccess;
	private ImageView confirmPasswordFail;
	private ImageView answerSuccess;
	private ImageView answerFail;
	/**
	 * 注册输入项
	 */
	String username;
	String email;
	String password;
	String confirmPassword;
	/**
	 * 安全问题
	 */
	private String questionCode;
	String answer;
	/**
	 * One Toast is shared by both showToast overloads, so a new message replaces the text on
	 * screen instead of queuing another toast; onPause cancels it.
	 */
	private Toast toast;
	/**
	 * Set at the end of init; attemptRegister passes it to AccountUtils.findAccount.
	 */
	AccountManager accountManager = null;

	private void showToast(String message) {
		if (toast == null) {
			toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
		} else {
			toast.setText(message);
		}
		toast.show();
	}

	final void showToast(int resId) {
		if (toast == null) {
			toast = Toast.makeText(this, resId, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
		} else {
			toast.setText(resId);
		}
		toast.show();
	}

	/**
	 * Handles the reply string of a registration request. A null reply, or JSON lacking any
	 * expected key, ends in the generic failure toast, because getString throws JSONException and
	 * the catch shows that toast. A reply with a "result" key is an error report for
	 * showErrorStatus; otherwise authKey, tokenId, expiresIn and userId must all be present.
	 */
	final void onRegisterResult(String result) {
		// The task reference and dialog are cleared before any branch, so every outcome leaves the
		// screen idle.
		task = null;
		hideProgress();
		if (result == null) {
			showToast(getString(R.string.section_register_registerfail));
		} else {
			try {
				JSONObject obj = new JSONObject(result);
				if (obj.has("result")) {
					String int_result = obj.getString("result");
					String en_result = obj.getString("errorDescription");
					showErrorStatus(int_result, en_result);
				} else {
					String authKey = obj.getString("authKey");
					String tokenId = obj.getString("tokenId");
					String expiresId = obj.getString("expiresIn");
					String userId = obj.getString("userId");
					// Only a non-empty tokenId leads on; an empty one shows the generic failure
					// toast.
					if (tokenId != null && tokenId.length() > 0) {
						Bundle userdata = new Bundle();
						userdata.putString("username", username);
						userdata.putString("authKey", authKey);
						// The reply's expiresIn value is stored under the key "expiresId", so
						// readers of this user data must use that key.
						userdata.putString("expiresId", expiresId);
						userdata.putString("userId", userId);
						// RegisterFinishActivity builds the account from these extras; the
						// "source" value "email" makes it read "email", "password", "tokenId" and
						// "userdata".
						Intent intent = new Intent(this, RegisterFinishActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("email", email);
						intent.putExtra("password", password);
						intent.putExtra("tokenId", tokenId);
						intent.putExtra("userdata", userdata);
						intent.putExtra("resp_result", result);
						intent.putExtra("request_login", getIntent().getBooleanExtra("request_login", false));
						intent.putExtra("source", "email");
						// AccountAuthenticatorActivity reads the response from this key, so
						// setAccountAuthenticatorResult on the finish screen reaches the caller
						// that asked for the account.
						intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, (Parcelable) getIntent().getParcelableExtra("authenticator_response"));
						startActivity(intent);
						// Removes the form from the back stack once the finish screen has been
						// started.
						finish();
					} else {
						showToast(getString(R.string.section_register_registerfail));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				showToast(getString(R.string.section_register_registerfail));
			}
		}
	}

	/**
	 * 显示进度条
	 */
	private void showProgress() {
		if (progressDialog == null) {
			ProgressDialog dialog = new ProgressDialog(this);
			dialog.setMessage(getText(R.string.section_register_authenticating));
			dialog.setIndeterminate(true);
			dialog.setCancelable(true);
			// The dialog can be cancelled with back, which calls EmailCancelListener holding this
			// activity.
			dialog.setOnCancelListener(new EmailCancelListener(this));
			progressDialog = dialog;
		}
		progressDialog.show();
	}

	/**
	 * 隐藏进度条
	 */
	private void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			// Dropping the reference makes the next showProgress build a fresh dialog rather than
			// re-show a dismissed one.
			progressDialog = null;
		}
	}

	private void bindStatusIcons() {
		usernameSuccess = (ImageView) findViewById(R.id.username_success);
		usernameFail = (ImageView) findViewById(R.id.username_fail);
		emailSuccess = (ImageView) findViewById(R.id.email_success);
		emailFail = (ImageView) findViewById(R.id.email_fail);
		passwordSuccess = (ImageView) findViewById(R.id.password_success);
		passwordFail = (ImageView) findViewById(R.id.password_fail);
		confirmPasswordSuccess = (ImageView) findViewById(R.id.confirm_password_success);
		confirmPasswordFail = (ImageView) findViewById(R.id.confirm_password_fail);
		answerSuccess = (ImageView) findViewById(R.id.answer_success);
		answerFail = (ImageView) findViewById(R.id.answer_fail);
	}

	/**
	 * Called first in validate so only the results of the current check stay visible.
	 */
	private void hideStatusIcons() {
		usernameSuccess.setVisibility(View.GONE);
		usernameFail.setVisibility(View.GONE);
		emailSuccess.setVisibility(View.GONE);
		emailFail.setVisibility(View.GONE);
		passwordSuccess.setVisibility(View.GONE);
		passwordFail.setVisibility(View.GONE);
		confirmPasswordSuccess.setVisibility(View.GONE);
		confirmPasswordFail.setVisibility(View.GONE);
		answerSuccess.setVisibility(View.GONE);
		answerFail.setVisibility(View.GONE);
	}

	/**
	 * Runs from the register button through EmailSubmitClickListener. Nothing is sent if validate
	 * fails. If findAccount returns an account, no request is started; instead a dialog offers
	 * cancel, handled by EmailFinishClickListener, or continue, handled by
	 * EmailRemoveAccountClickListener with that account.
	 */
	final void attemptRegister() {
		if (!validate()) {
			return;
		}
		Account account = AccountUtils.findAccount(accountManager);
		if (account == null) {
			showProgress();
			task = new EmailRegisterTask(this);
			// The progress dialog is shown before the task starts, so it is already up when any
			// result arrives.
			task.execute(new Void[0]);
		} else {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle(R.string.nubia_account_title).setMessage(R.string.nubia_account_exist);
			dialog.setNegativeButton(R.string.button_cancel, new EmailFinishClickListener(this));
			dialog.setPositiveButton(R.string.button_continue, new EmailRemoveAccountClickListener(this,
					account));
			dialog.create().show();
		}
	}

	/**
	 * Gates onFocusChange. It returns false only when no question is chosen and all five boxes are
	 * empty after trimming, so moving focus across an untouched form shows no errors. With a
	 * question chosen it always returns true; with only "a" in the password box it also returns
	 * true.
	 */
	private boolean hasInput() {
		boolean validate = true;
		// questionCode is assigned the array element itself, so this reference test holds when
		// position 0 is selected.
		if (questionCode == questionCodes[0]) {
			// These locals shadow the fields of the same name; the check reads the boxes directly
			// and leaves the fields unchanged.
			String username = usernameEdit.getText().toString().trim().toLowerCase();
			String email = emailEdit.getText().toString().trim().toLowerCase();
			String password = passwordEdit.getText().toString();
			String confirmPassword = confirmPasswordEdit.getText().toString();
			String answer = answerEdit.getText().toString();
			if (username.equals("") && email.equals("") && password.equals("") && confirmPassword.equals("")
					&& answer.equals("")) {
				validate = false;
			}
		}
		return validate;
	}

	/**
	 * Builds the form for the registration command from the fields captured on focus loss, not
	 * from the boxes, and returns what NetworkUtils.postSecure yields for that list.
	 */
	final String buildRequestBody() {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("command", "10001"));
		nvps.add(new BasicNameValuePair("secretKey", "YOUR_SECRET_KEY"));
		nvps.add(new BasicNameValuePair("appKey", "YOUR_APP_KEY"));
		nvps.add(new BasicNameValuePair("username", username));
		nvps.add(new BasicNameValuePair("email", email));
		nvps.add(new BasicNameValuePair("password", password));
		// For the first entry the request carries neither key, even if answer still holds text
		// typed earlier.
		if (!questionCode.equals(questionCodes[0])) {
			nvps.add(new BasicNameValuePair("questionId", questionCode));
			nvps.add(new BasicNameValuePair("answer", answer));
		}
		String postBody = NetworkUtils.postSecure(nvps);
		return postBody;
	}

	/**
	 * 清除注册任务并隐藏进度条
	 */
	final void resetTask() {
		task = null;
		hideProgress();
	}

	/**
	 * 初始化Activity
	 */
	private void init() {
		usernameEdit = (EditText) findViewById(R.id.username);
		emailEdit = (EditText) findViewById(R.id.email);
		passwordEdit = (EditText) findViewById(R.id.password);
		confirmPasswordEdit = (EditText) findViewById(R.id.confirm_password);
		questionSpinner = (Spinner) findViewById(R.id.question);
		answerEdit = (EditText) findViewById(R.id.answer);
		registerButton = (Button) findViewById(R.id.register);
		questions = getResources().getStringArray(R.array.safe_question);
		questionCodes = getResources().getStringArray(R.array.safe_code);
		spinnerAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, questions);
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		questionSpinner.setAdapter(spinnerAdapter);
		questionSpinner.setSelection(0);
		// questionCode and answer get starting values before any listener is attached. Icons are
		// bound first because every listener path touches them.
		questionCode = questionCodes[0];
		answer = "";
		bindStatusIcons();
		usernameEdit.setOnFocusChangeListener(this);
		emailEdit.setOnFocusChangeListener(this);
		passwordEdit.setOnFocusChangeListener(this);
		confirmPasswordEdit.setOnFocusChangeListener(this);
		answerEdit.setOnFocusChangeListener(this);
		questionSpinner.setOnItemSelectedListener(this);
		registerButton.setOnClickListener(new EmailSubmitClickListener(this));
		accountManager = AccountManager.get(this);
	}

	/**
	 * Maps the numeric code to a message and marks the field at fault. For example, "800008" shows
	 * the email fail icon and the email-exists text, while "800001" and "800007" both mark the
	 * username. Any other code, such as 800002, keeps the generic failure text and leaves the
	 * icons as they are.
	 */
	private void showErrorStatus(String int_result, String en_result) {
		int errorCode = Integer.parseInt(int_result);
		String errorTip = getString(R.string.section_register_registerfail);
		switch (errorCode) {
			case 800001:
				errorTip = getString(R.string.section_register_by_email_username_exist);
				usernameSuccess.setVisibility(View.GONE);
				usernameFail.setVisibility(View.VISIBLE);
				break;
			case 800007:
				usernameSuccess.setVisibility(View.GONE);
				usernameFail.setVisibility(View.VISIBLE);
				errorTip = getString(R.string.section_register_by_email_username_exist);
				break;
			case 800008:
				emailSuccess.setVisibility(View.GONE);
				emailFail.setVisibility(View.VISIBLE);
				errorTip = getString(R.string.section_register_by_email_email_exist);
				break;
		}
		showToast(errorTip);
	}

	/**
	 * Re-checks every captured field at submit time, shows an icon for each and joins all failure
	 * messages into one toast. For example, a bad username plus a mismatched confirmation gives
	 * "<username error>\n<confirm error>" with both fail icons. The answer is checked only when a
	 * question is chosen. Returns true only when all checks pass.
	 */
	private boolean validate() {
		String errorTip = "";
		hideStatusIcons();
		boolean validate = true;
		if (!InputValidator.isValidUsername(username)) {
			errorTip += getString(R.string.section_register_by_email_username_error);
			usernameFail.setVisibility(View.VISIBLE);
			validate = false;
		} else {
			usernameSuccess.setVisibility(View.VISIBLE);
		}
		if (!InputValidator.isValidEmail(email)) {
			// A newline is added only after an earlier message, so the text never starts with a
			// blank line.
			if (!errorTip.equals("")) {
				errorTip += "\n";
			}
			errorTip += getString(R.string.section_register_by_email_email_error);
			emailFail.setVisibility(View.VISIBLE);
			validate = false;
		} else {
			emailSuccess.setVisibility(View.VISIBLE);
		}
		if (!InputValidator.checkPassword(password)) {
			if (!errorTip.equals("")) {
				errorTip += "\n";
			}
			errorTip += getString(R.string.section_register_by_email_password_error);
			passwordFail.setVisibility(View.VISIBLE);
			validate = false;
		} else {
			passwordSuccess.setVisibility(View.VISIBLE);
		}
		if (!InputValidator.isSame(password, confirmPassword)) {
			if (!errorTip.equals("")) {
				errorTip += "\n";
			}
			errorTip += getString(R.string.section_register_by_email_confirm_password_not_equal_error);
			confirmPasswordFail.setVisibility(View.VISIBLE);
			validate = false;
		} else {
			confirmPasswordSuccess.setVisibility(View.VISIBLE);
		}
		if (!questionCode.equals(questionCodes[0])) {
			if (!InputValidator.isNotEmpty(answer)) {
				if (!errorTip.equals("")) {
					errorTip += "\n";
				}
				errorTip += getString(R.string.section_register_by_email_safe_answer_error);
				answerFail.setVisibility(View.VISIBLE);
				validate = false;
			} else {
				answerSuccess.setVisibility(View.VISIBLE);
			}
		}
		if (!errorTip.equals("")) {
			showToast(errorTip);
		}
		return validate;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with unregisterActivity in onDestroy.
		ZApplication.getInstance().registerActivity(this);
		// init looks up views, so the layout must be set first.
		setContentView(R.layout.register_by_email);
		init();
	}

	@Override
	protected void onDestroy() {
		// Cancels a running task with interruption, then resetTask dismisses the dialog so none
		// stays attached to the destroyed window.
		if (task != null) {
			task.cancel(true);
		}
		resetTask();
		super.onDestroy();
		ZApplication.getInstance().unregisterActivity(this);
	}

	/**
	 * On focus gain the box's icons are cleared. On focus loss its text is copied into the
	 * matching field and checked. Username and email are trimmed and lower-cased and, when locally
	 * valid, passed to RemoteValidate; the other boxes are checked only locally. The visibility
	 * test skips hidden views, such as the answer box when no question is chosen.
	 */
	@Override
	@SuppressLint("DefaultLocale")
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasInput() && view.getVisibility() == View.VISIBLE) {
			if (view == usernameEdit) {
				if (hasFocus) {
					usernameSuccess.setVisibility(View.GONE);
					usernameFail.setVisibility(View.GONE);
				} else {
					username = usernameEdit.getText().toString().trim().toLowerCase();
					if (InputValidator.isValidUsername(username)) {
						// No icon is set on this valid path; the outcome is left to
						// UsernameCheckCallback.
						RemoteValidate.checkUsername(username, new UsernameCheckCallback(this));
					} else {
						usernameFail.setVisibility(View.VISIBLE);
						showToast(R.string.section_register_by_email_username_error);
					}
				}
			} else if (view == emailEdit) {
				if (hasFocus) {
					emailSuccess.setVisibility(View.GONE);
					emailFail.setVisibility(View.GONE);
				} else {
					email = emailEdit.getText().toString().trim().toLowerCase();
					if (InputValidator.isValidEmail(email)) {
						// As with the username, the remote outcome is left to EmailCheckCallback.
						RemoteValidate.checkEmail(email, new EmailCheckCallback(this));
					} else {
						emailFail.setVisibility(View.VISIBLE);
						showToast(R.string.section_register_by_email_email_error);
					}
				}
			} else if (view == passwordEdit) {
				if (hasFocus) {
					passwordSuccess.setVisibility(View.GONE);
					passwordFail.setVisibility(View.GONE);
				} else {
					password = passwordEdit.getText().toString();
					if (InputValidator.checkPassword(password)) {
						passwordSuccess.setVisibility(View.VISIBLE);
					} else {
						passwordFail.setVisibility(View.VISIBLE);
						showToast(R.string.section_register_by_email_password_error);
					}
				}
			} else if (view == confirmPasswordEdit) {
				if (hasFocus) {
					confirmPasswordSuccess.setVisibility(View.GONE);
					confirmPasswordFail.setVisibility(View.GONE);
				} else {
					confirmPassword = confirmPasswordEdit.getText().toString();
					// The confirmation must first meet the password rules. It is then compared
					// with the password field as captured when the password box last lost focus,
					// so an edit there that has not yet lost focus is not seen.
					if (InputValidator.checkPassword(confirmPassword)) {
						if (InputValidator.isSame(password, confirmPassword)) {
							confirmPasswordSuccess.setVisibility(View.VISIBLE);
						} else {
							confirmPasswordFail.setVisibility(View.VISIBLE);
							showToast(R.string.section_register_by_email_confirm_password_not_equal_error);
						}
					} else {
						confirmPasswordFail.setVisibility(View.VISIBLE);
						showToast(R.string.section_register_by_email_confirm_password_error);
					}
				}
			} else if (view == answerEdit) {
				if (hasFocus) {
					answerSuccess.setVisibility(View.GONE);
					answerFail.setVisibility(View.GONE);
				} else {
					answer = answerEdit.getText().toString();
					if (InputValidator.isNotEmpty(answer)) {
						answerSuccess.setVisibility(View.VISIBLE);
					} else {
						answerFail.setVisibility(View.VISIBLE);
						showToast(R.string.section_register_by_email_safe_answer_error);
					}
				}
			}
		}
	}

	/**
	 * Keeps questionCode in step with the spinner. Position 0 hides the answer box and its icons
	 * so validate and the request skip it, and any other position shows the box. The answer field
	 * keeps its last text either way.
	 */
	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		questionCode = questionCodes[position];
		if (position == 0) {
			answerEdit.setVisibility(View.GONE);
			answerSuccess.setVisibility(View.GONE);
			answerFail.setVisibility(View.GONE);
		} else {
			answerEdit.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}


	/**
	 * Cancels the shared toast so it does not stay on screen after the activity leaves the
	 * foreground.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (toast != null) {
			toast.cancel();
		}
	}
}
