/*
 * Runs the sign-in screen for Android's account framework. validate normalizes and checks the
 * typed username and password, and attemptLogin stops while AccountUtils.findAccount returns an
 * account; otherwise it starts a LoginTask behind a cancelable progress dialog. The task reads
 * username and password from this activity and reports back through onLoginResponse or
 * onLoginCancelled on the UI thread. A response with a non-empty tokenId goes to finishLogin, or
 * to finishConfirm when the confirmCredentials extra is set; any other response broadcasts a
 * failure and shows a toast. The loginTask field is shared with the dialog listeners.
 */
package cn.dradaria.accounts.login;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorActivity;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradaria.accounts.ZApplication;
import cn.dradaria.accounts.client.AccountUtils;
import cn.dradaria.accounts.client.InputValidator;
import cn.dradaria.accounts.client.NetworkUtils;
import cn.dradaria.accounts.recovery.ConfirmAccountActivity;
import cn.dradaria.accounts.register.RegisterActivity;
import cn.dradaria.music.R;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AccountAuthenticatorActivity implements View.OnClickListener {

	private TextView createAccountView;
	private TextView forgetPasswordView;
	private Button loginButton;
	private EditText usernameField;
	private EditText passwordField;

	AccountManager accountManager;
	private ProgressDialog progressDialog = null;

	/**
	 * When true, a successful login only stores the password and returns KEY_BOOLEAN_RESULT
	 * instead of returning the account name and type.
	 */
	private Boolean confirmCredentials = false;

	/**
	 * True when the intent has no username extra; finishLogin then adds a new account with its
	 * token and user data instead of only setting the password.
	 */
	protected boolean isNewAccount = false;

	/**
	 * validate writes it before each request and LoginTask reads it on its worker thread; after
	 * success it is replaced by the email or mobile used as the account name.
	 */
	String username;

	String password;
	/**
	 * Non-null from attemptLogin starting a request until onLoginResponse, onLoginCancelled or
	 * onDestroy clears it. CancelProgressListener cancels the task through this field.
	 */
	LoginTask loginTask = null;
	/**
	 * Comes from the request_login extra and is passed on unchanged in every broadcast and to
	 * RegisterActivity.
	 */
	private boolean requestLogin = false;
	private String userId;
	private String tokenId;
	private String accountUsername;
	private String email;
	private String mobile;
	private String expiresIn;
	private String authKey;
	private ImageView usernameSuccessIcon;
	private ImageView usernameFailIcon;
	private ImageView passwordSuccessIcon;
	private ImageView passwordFailIcon;

	private void showToast(String string) {
		Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
	}

	/**
	 * One dialog is reused until hideProgress drops it. Cancelling it goes to
	 * CancelProgressListener, which cancels loginTask; the task's onCancelled then hides the
	 * dialog through onLoginCancelled.
	 */
	private void showProgress() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(getText(R.string.section_login_authenticating));
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(true);
			progressDialog.setOnCancelListener(new CancelProgressListener(this));
		}
		progressDialog.show();
	}

	private void hideProgress() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// Dropping the dialog after dismissal makes the next showProgress build a new one.
			progressDialog = null;
		}
	}

	private void findViews() {
		usernameSuccessIcon = (ImageView) findViewById(R.id.username_success);
		usernameFailIcon = (ImageView) findViewById(R.id.username_fail);
		passwordSuccessIcon = (ImageView) findViewById(R.id.password_success);
		passwordFailIcon = (ImageView) findViewById(R.id.password_fail);
	}

	/**
	 * Needs findViews to have run first; every validate call clears all four icons before setting
	 * new ones.
	 */
	private void hideIcons() {
		usernameSuccessIcon.setVisibility(View.GONE);
		usernameFailIcon.setVisibility(View.GONE);
		passwordSuccessIcon.setVisibility(View.GONE);
		passwordFailIcon.setVisibility(View.GONE);
	}

	/**
	 * Validation runs again on every call, including the retry after an account is removed, so
	 * edited fields are read again.
	 */
	final void attemptLogin() {
		if (!validate()) {
			return;
		}

		// Only one account may exist. The dialog either finishes the screen or removes the found
		// account, and the removal callback calls this method again.
		Account account = AccountUtils.findAccount(accountManager);
		if (account != null) {
			new AlertDialog.Builder(this).setTitle(R.string.nubia_account_title).setMessage(R.string.nubia_account_exist)
					.setNegativeButton(R.string.button_cancel, new FinishClickListener(this))
					.setPositiveButton(R.string.button_continue, new RemoveAccountClickListener(this, account)).create()
					.show();

			return;
		}

		showProgress();

		loginTask = new LoginTask(this);
		// doInBackground runs off the UI thread; the empty Void array becomes login's params,
		// which login does not use.
		loginTask.execute(new Void[0]);
	}

	private void init() {
		accountManager = AccountManager.get(this);
		usernameField = (EditText) findViewById(R.id.username);
		passwordField = (EditText) findViewById(R.id.password);
		createAccountView = (TextView) findViewById(R.id.create_new_account);
		forgetPasswordView = (TextView) findViewById(R.id.forget_password);
		loginButton = (Button) findViewById(R.id.login);

		// determine the calling activity's requirements
		Intent intent = getIntent();
		confirmCredentials = intent.getBooleanExtra("confirmCredentials", false);

		// check account is new or not
		username = intent.getStringExtra("username");
		// Decided before the user extra below can set username, so pre-filling the field never
		// changes whether the account counts as new.
		isNewAccount = (username == null);

		if (intent.hasExtra("user")) {
			username = intent.getStringExtra("user");
			usernameField.setText(username);
		}

		loginButton.setOnClickListener(this);
		createAccountView.setOnClickListener(this);
		forgetPasswordView.setOnClickListener(this);

		findViews();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ZApplication.getInstance().registerActivity(this);
		// requestFeature must come before setContentView, or Android throws
		// AndroidRuntimeException.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login);

		requestLogin = getIntent().getBooleanExtra("request_login", false);

		init();
	}

	@Override
	protected void onDestroy() {
		// cancel(true) interrupts the worker, so the task reports through onCancelled instead of
		// onLoginResponse.
		if (loginTask != null) {
			loginTask.cancel(true);
			loginTask = null;
		}
		hideProgress();
		super.onDestroy();
		ZApplication.getInstance().unregisterActivity(this);
	}

	/**
	 * Called only after a non-empty tokenId was parsed. The account is named by email, or by
	 * mobile when email is empty.
	 */
	private void finishConfirm(boolean result) {
		username = (email.equals("")) ? mobile : email;
		final Account account = new Account(username, "com.ztemt");
		// Only the stored password changes; no account is added and no token or user data is
		// written.
		accountManager.setPassword(account, password);

		final Intent intent = new Intent();
		intent.putExtra(AccountManager.KEY_BOOLEAN_RESULT, result);
		setAccountAuthenticatorResult(intent.getExtras());
		setResult(RESULT_OK, intent);
		finish();
	}

	private void finishLogin(String response) {
		username = (email.equals("")) ? mobile : email;
		final Account account = new Account(username, "com.ztemt");
		if (isNewAccount) {
			// A new account gets the password, the auth token and every parsed response field as
			// user data; an existing account only has its password replaced.
			accountManager.addAccountExplicitly(account, password, null);
			accountManager.setAuthToken(account, "com.ztemt", tokenId);
			// for current account
			accountManager.setUserData(account, "tokenId", tokenId);
			accountManager.setUserData(account, "userId", userId);
			accountManager.setUserData(account, "expiresIn", expiresIn);
			accountManager.setUserData(account, "authKey", authKey);
			accountManager.setUserData(account, "username", accountUsername);
			// For example, with email "" and mobile "13812345678" the account is named 13812345678
			// and only the mobile key is written.
			if (email.equals("")) {
				accountManager.setUserData(account, "mobile", mobile);
			} else {
				accountManager.setUserData(account, "email", email);
			}
			ContentResolver.setSyncAutomatically(account, "com.android.contacts", true);
			ContentResolver.setSyncAutomatically(account, "com.android.calendar", true);
			ContentResolver.setSyncAutomatically(account, "com.android.browser", true);
		} else {
			accountManager.setPassword(account, password);
		}

		final Intent intent = new Intent();
		// Name and type are returned through setAccountAuthenticatorResult and the activity
		// result.
		intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, username);
		intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.ztemt");
		setAccountAuthenticatorResult(intent.getExtras());
		setResult(RESULT_OK, intent);

		Intent loginIntent = new Intent("com.ztemt.account.nubia_login");
		// setPackage limits delivery to receivers in this app; the raw server response goes with
		// the broadcast.
		loginIntent.setPackage(getPackageName());
		loginIntent.putExtra("login_result", "login");
		loginIntent.putExtra("resp_result", response);
		loginIntent.putExtra("request_login", requestLogin);
		sendBroadcast(loginIntent);

		ZApplication.getInstance().finish();
	}

	/**
	 * Both fields are checked every time, so one toast can list every problem. Returns false if
	 * either check failed, and stores the normalized username and password that LoginTask sends.
	 */
	private boolean validate() {
		boolean result = true;
		// Reset errors.
		String error = "";

		// The country code is stripped so mobile input validates. For example, "+8613812345678"
		// becomes "13812345678". Input starting with "86" loses those two characters only when the
		// rest is a valid mobile number.
		username = usernameField.getText().toString().trim().toLowerCase();
		// 判断+86开头，只留手机号验证
		if (username.startsWith("+86")) {
			// The prefix is removed whatever follows, so "+86abc" goes on to be classified as
			// "abc".
			username = username.substring(3, username.length());
		} else {
			if (username.startsWith("86") && InputValidator.isValidMobile(username.substring(2))) {
				username = username.substring(2, username.length());
			}
		}
		// The password is not trimmed, so spaces count toward the 6 to 32 length rule.
		password = passwordField.getText().toString();

		hideIcons();
		// 0: empty, 1: username, 2: email, 3: mobile
		int usertype = NetworkUtils.classifyInput(username);
		if (usertype == 0) {
			error = AccountUtils.joinLines(error, getString(R.string.login_user_null_error));
			usernameFailIcon.setVisibility(View.VISIBLE);
			result = false;
		} else if (usertype == 1) {
			// Plain usernames are checked only by length, 2 to 15: "a" fails and "ab" passes; a
			// passing one sets no icon in this chain.
			int length = username.length();

			if (length < 2 || length > 15) {
				error = AccountUtils.joinLines(error, getString(R.string.login_username_error));
				usernameFailIcon.setVisibility(View.VISIBLE);
				result = false;
			}
		} else if (usertype == 2 && !InputValidator.isValidEmail(username)) {
			error = AccountUtils.joinLines(error, getString(R.string.login_email_error));
			usernameFailIcon.setVisibility(View.VISIBLE);
			result = false;
		} else if (usertype == 3 && !InputValidator.isValidMobile(username)) {
			error = AccountUtils.joinLines(error, getString(R.string.login_mobile_error));
			usernameFailIcon.setVisibility(View.VISIBLE);
			result = false;
		} else {
			// Reached by a valid email or mobile, or by any type outside 0 to 3.
			usernameSuccessIcon.setVisibility(View.VISIBLE);
		}

		if (password.equals("")) {
			error = AccountUtils.joinLines(error, getString(R.string.login_password_null_error));
			passwordFailIcon.setVisibility(View.VISIBLE);
			result = false;
		} else if (!InputValidator.checkPassword(password)) {
			error = AccountUtils.joinLines(error, getString(R.string.login_password_error));
			passwordFailIcon.setVisibility(View.VISIBLE);
			result = false;
		} else {
			passwordSuccessIcon.setVisibility(View.VISIBLE);
		}

		// The messages were joined by AccountUtils.joinLines, so a single toast shows every
		// failure.
		if (!error.equals("")) {
			showToast(error);
		}

		return result;
	}

	public void onClick(View v) {
		v.getId();
		if (v == loginButton) {
			attemptLogin();
		} else if (v == createAccountView) {
			final Intent intent = new Intent(this, RegisterActivity.class);
			intent.putExtra("request_login", requestLogin);
			startActivity(intent);
		} else if (v == forgetPasswordView) {
			final Intent intent = new Intent(this, ConfirmAccountActivity.class);
			// Passes the trimmed, lowercased text without the country-code stripping that validate
			// does, and overwrites username.
			username = usernameField.getText().toString().trim().toLowerCase();
			intent.putExtra("user", username);
			startActivity(intent);
		}
	}

	@Override
	public void onBackPressed() {

		// 只有点了返回才把监听到的取消传出去
		Intent intent = new Intent("com.ztemt.account.nubia_login_cancel");
		intent.putExtra("request_login", requestLogin);
		intent.putExtra("ACTION", "cancel");
		sendBroadcast(intent);

		Log.e("LoginActivity", "Send cancel");
		super.onBackPressed();
	}

	/**
	 * A null response means requestToken returned null or threw, because LoginTask discards
	 * exceptions. Each key is read with getString, which throws JSONException when the key is
	 * absent.
	 */
	public void onLoginResponse(String response) {
		loginTask = null;
		hideProgress();

		if (response == null) {
			showToast(getString(R.string.login_response_error));
		} else {
			try {
				JSONObject json = new JSONObject(response);
				userId = json.getString("userId");
				tokenId = json.getString("tokenId");
				accountUsername = json.getString("username");
				email = json.getString("email");
				mobile = json.getString("mobile");
				expiresIn = json.getString("expiresIn");
				authKey = json.getString("authKey");
			} catch (JSONException e) {
				// response format is not json
				if (email == null || mobile == null) {
					// tokenId is kept only when email and mobile hold values, for example when
					// only expiresIn or authKey is missing; otherwise clearing it makes the
					// attempt fail below.
					tokenId = null;
				}
			}

			boolean login_result = false;

			// login success
			if (tokenId != null && tokenId.length() > 0) {
				login_result = true;
			}

			if (login_result) {

				if (!confirmCredentials) {
					finishLogin(response);
				} else {
					finishConfirm(login_result);
				}
			} else {
				// On failure the screen stays open for another try; the broadcast carries the raw
				// response and requestLogin.
				Intent intent = new Intent("com.ztemt.account.nubia_login_fail");
				intent.putExtra("request_login", requestLogin);
				intent.putExtra("resp_result", response);
				sendBroadcast(intent);
				Log.e("LoginActivity", "fail_result = " + response);
				showToast(getString(R.string.section_login_loginfail_text_both));
			}
		}
	}

	/**
	 * Called from the task's onCancelled; it clears the task and the dialog without any broadcast
	 * or toast.
	 */
	public void onLoginCancelled() {
		loginTask = null;
		hideProgress();
	}
}
