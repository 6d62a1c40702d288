/*
 * Confirms an account before recovery, branching on recoveryType. For an email account the JSON
 * reply to a verify request decides whether to move on to ChooseRecoveryActivity. For a mobile
 * account a positive reply leads to startVerification, which runs a lookup task and, on "success",
 * opens RecoveryByMobileActivity with the number prefixed by "+86". Each request runs in a task
 * that holds this activity and reports back through its callbacks, and button handling is
 * delegated to listener classes built in init.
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
import cn.dradaria.music.R;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmAccountActivity extends Activity {

	EditText accountNameInput;
	private Button cancelButton;
	private Button okButton;
	String accountName;
	// 1 = user name, 2 = email, 3 = mobile
	int recoveryType;
	private ProgressDialog progressDialog = null;
	ConfirmAccountLookupTask lookupTask = null;

	final void showToast(String msg) {
		Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	final void onAccountLookupResult(String result) {
		hideProgress();
		if (result == null) {
			showToast(getString(R.string.section_register_by_mobile_acquire_error));
		} else if (result.equals("success")) {
			Intent intent = new Intent(this, RecoveryByMobileActivity.class);
			// The stored account name is a bare number; the prefix is added here and in
			// requestAccountLookup, so the next screen receives the prefixed form.
			intent.putExtra("mobile", "+86" + accountName);
			startActivity(intent);
		}
	}

	final void onVerifyResult(String response) {
		if (response == null) {
			showToast(getString(R.string.recovery_confirm_error));
		} else {
			try {
				JSONObject json = new JSONObject(response);
				// Types other than 2 and 3 leave result at 0 and match no branch below, so nothing
				// is shown; a missing key makes getInt throw into the catch.
				int result = 0;
				if (recoveryType == 3) {
					result = json.getInt("mobileResult");
				} else if (recoveryType == 2) {
					result = json.getInt("emailResult");
				}
				// Example: with recoveryType 2, a reply of {"emailResult":1} gives result 1 and
				// opens ChooseRecoveryActivity, while {"emailResult":0} shows the email error
				// toast.
				if (result == 0) {
					if (recoveryType == 3) {
						showToast(getString(R.string.recovery_confirm_mobile_error));
					} else if (recoveryType == 2) {
						showToast(getString(R.string.recovery_confirm_email_error));
					}
				} else {
					if (recoveryType == 3) {
						startVerification();
					} else if (recoveryType == 2) {
						goToChooseRecovery();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				showToast(getString(R.string.recovery_confirm_error));
			}
		}
	}

	private void showProgress() {
		if (progressDialog == null) {
			ProgressDialog temp = new ProgressDialog(this);
			temp.setMessage(getText(R.string.recovery_by_mobile_acquire_authcode));
			temp.setIndeterminate(true);
			temp.setCancelable(true);
			temp.setOnCancelListener(new ConfirmAccountCancelListener(this));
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

	final String requestVerification() {
		ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("command", "10019"));
		pairs.add(new BasicNameValuePair("secretKey", "YOUR_SECRET_KEY"));
		pairs.add(new BasicNameValuePair("appKey", "YOUR_APP_KEY"));
		// Exactly one identity field is added, chosen by recoveryType; any other type sends the
		// request with none.
		if (recoveryType == 3) {
			pairs.add(new BasicNameValuePair("mobile", accountName));
		} else if (recoveryType == 2) {
			pairs.add(new BasicNameValuePair("email", accountName));
		} else if (recoveryType == 1) {
			pairs.add(new BasicNameValuePair("username", accountName));
		}
		return NetworkUtils.postSecure(pairs);
	}

	private void goToChooseRecovery() {
		Intent intent = new Intent(this, ChooseRecoveryActivity.class);
		intent.putExtra("email", accountName);
		startActivity(intent);
	}

	private void startVerification() {
		showProgress();
		// The name is re-read from the input, trimmed and lower-cased before the lookup task is
		// built, so the request and the result handler both use this value; for example " AbC "
		// becomes "abc".
		accountName = accountNameInput.getText().toString().trim().toLowerCase();
		lookupTask = new ConfirmAccountLookupTask(this);
		lookupTask.execute();
	}

	/**
	 * Called from the lookup task's onCancelled; drops the reference and dismisses the dialog so
	 * the screen can be used again.
	 */
	final void onLookupCancelled() {
		lookupTask = null;
		hideProgress();
	}

	final String requestAccountLookup() {
		ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("command", "10008"));
		pairs.add(new BasicNameValuePair("secretKey", "YOUR_SECRET_KEY"));
		pairs.add(new BasicNameValuePair("appKey", "YOUR_APP_KEY"));
		pairs.add(new BasicNameValuePair("mobile", "+86" + accountName));
		return NetworkUtils.postPlain(pairs);
	}

	private void init() {
		accountNameInput = (EditText) findViewById(R.id.account_name);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		okButton = (Button) findViewById(R.id.btn_ok);
		Intent intent = getIntent();
		if (intent.hasExtra("user")) {
			accountNameInput.setText(intent.getStringExtra("user"));
		}
		cancelButton.setOnClickListener(new ConfirmAccountFinishListener(this));
		okButton.setOnClickListener(new ConfirmAccountSubmitListener(this));
	}

	final boolean validate() {
		boolean valid = false;
		// Only types 2 and 3 can pass, and only the mobile type is checked further; type 1 or any
		// other value returns false without a toast.
		if (recoveryType == 2 || recoveryType == 3) {
			if (recoveryType == 3) {
				if (!InputValidator.isValidMobile(accountName)) {
					showToast(getString(R.string.recovery_confirm_mobile_error));
					return valid;
				}
			}
			valid = true;
			return valid;
		}
		return valid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ZApplication.getInstance().registerActivity(this);
		setContentView(R.layout.confirm_account);
		init();
	}
}
