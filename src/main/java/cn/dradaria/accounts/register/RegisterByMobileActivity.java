/*
 * Drives sign-up by mobile number. A country spinner sets the dialing code shown beside the number
 * box, and the box is pre-filled from the device's line number when the platform reports one.
 * mobileNumber is captured only in onFocusChange, with a leading dialing code stripped, and
 * validate and buildRequestBody read that field. Submitting validates, checks for an existing
 * account and starts a MobileRegisterTask; onAcquireCodeResult opens SecurityCodeActivity when the
 * reply is "success".
 */
package cn.dradaria.accounts.register;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorActivity;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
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
import android.widget.TextView;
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

public class RegisterByMobileActivity extends AccountAuthenticatorActivity implements OnFocusChangeListener,
		OnItemSelectedListener {
	private ProgressDialog progressDialog = null;
	MobileRegisterTask task = null;
	private TextView countryCodeText;
	private Spinner countrySpinner;
	EditText mobileEdit;
	private Button registerButton;
	private ArrayAdapter spinnerAdapter;
	private String[] countryNames;
	private String[] countryCodes;
	/**
	 * 绑定对错图标
	 */
	ImageView mobileSuccess;
	ImageView mobileFail;
	/**
	 * 注册输入项
	 */
	String mCode;
	String mobileNumber;
	private TelephonyManager telephonyManager;
	AccountManager accountManager;

	/**
	 * Builds a new Toast on every call, so messages can queue rather than replace each other.
	 */
	final void showToast(int resId) {
		Toast toast = Toast.makeText(this, resId, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * Only the reply "success" moves on, passing the dialing code and the bare number to
	 * SecurityCodeActivity. A null reply shows the acquire-error toast, and any other text only
	 * closes the progress dialog. This activity stays open behind the code screen.
	 */
	final void onAcquireCodeResult(String result) {
		hideProgress();
		if (result == null) {
			showToast(R.string.section_register_by_mobile_acquire_error);
		} else {
			if (result.equals("success")) {
				Intent intent = new Intent(this, SecurityCodeActivity.class);
				intent.putExtra("request_login",
						getIntent().getBooleanExtra("request_login", false));
				intent.putExtra("code", mCode);
				intent.putExtra("number", mobileNumber);
				intent.putExtra("authenticator_response", (Parcelable) getIntent().getParcelableExtra("authenticator_response"));
				startActivity(intent);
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
			dialog.setOnCancelListener(new MobileCancelListener(this));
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
			progressDialog = null;
		}
	}

	private void bindStatusIcons() {
		mobileSuccess = (ImageView) findViewById(R.id.mobile_success);
		mobileFail = (ImageView) findViewById(R.id.mobile_fail);
	}

	/**
	 * TelephonyManager.getLine1Number can return null when the number is unknown; init turns null
	 * into an empty box.
	 */
	private String getPhoneNumber() {
		return telephonyManager.getLine1Number();
	}

	/**
	 * Follows the same flow as the email screen: validation, then either the task or a dialog
	 * about the existing account handled by MobileFinishClickListener and
	 * MobileRemoveAccountClickListener.
	 */
	final void attemptRegister() {
		if (!validate()) {
			return;
		}
		Account account = AccountUtils.findAccount(accountManager);
		if (account == null) {
			showProgress();
			task = new MobileRegisterTask(this);
			task.execute(new Void[0]);
		} else {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle(R.string.nubia_account_title).setMessage(R.string.nubia_account_exist);
			dialog.setNegativeButton(R.string.button_cancel, new MobileFinishClickListener(this));
			dialog.setPositiveButton(R.string.button_continue, new MobileRemoveAccountClickListener(this,
					account));
			dialog.create().show();
		}
	}

	final String buildRequestBody() {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("command", "10004"));
		nvps.add(new BasicNameValuePair("secretKey", "YOUR_SECRET_KEY"));
		nvps.add(new BasicNameValuePair("appKey", "YOUR_APP_KEY"));
		// Code and number are joined with no separator, e.g. "+86" and "123" give "+86123"; this
		// form goes through postPlain rather than postSecure.
		nvps.add(new BasicNameValuePair("mobile", mCode + mobileNumber));
		String postBody = NetworkUtils.postPlain(nvps);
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
	 * True when the box holds any non-blank text.
	 */
	private boolean hasInput() {
		return !mobileEdit.getText().toString().trim().toLowerCase().equals("");
	}

	/**
	 * 初始化Activity
	 */
	private void init() {
		countryNames = getResources().getStringArray(R.array.country_name);
		countryCodes = getResources().getStringArray(R.array.country_code);
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		accountManager = AccountManager.get(this);
		countryCodeText = (TextView) findViewById(R.id.country_code);
		countrySpinner = (Spinner) findViewById(R.id.country_name);
		mobileEdit = (EditText) findViewById(R.id.mobile);
		registerButton = (Button) findViewById(R.id.register);
		spinnerAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, countryNames);
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		countrySpinner.setAdapter(spinnerAdapter);
		bindStatusIcons();
		// mCode and the code label start at index 0 to match the first spinner selection before
		// onItemSelected ever runs.
		mCode = countryCodes[0];
		countrySpinner.setSelection(0);
		countryCodeText.setText(countryCodes[0]);
		String phoneNumber = getPhoneNumber();
		mobileEdit.setText(phoneNumber == null ? "" : phoneNumber);
		countrySpinner.setOnItemSelectedListener(this);
		mobileEdit.setOnFocusChangeListener(this);
		registerButton.setOnClickListener(new MobileSubmitClickListener(this));
	}

	/**
	 * Only numbers under "+86" are checked; any other dialing code passes and shows the success
	 * icon. For example, mCode "+1" returns true for any mobileNumber.
	 */
	private boolean validate() {
		boolean validate = false;
		mobileSuccess.setVisibility(View.GONE);
		mobileFail.setVisibility(View.GONE);
		if (mCode.equals("+86") && !InputValidator.isValidMobile(mobileNumber)) {
			mobileFail.setVisibility(View.VISIBLE);
			showToast(R.string.section_register_by_mobile_number_error);
		} else {
			mobileSuccess.setVisibility(View.VISIBLE);
			validate = true;
		}
		return validate;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ZApplication.getInstance().registerActivity(this);
		setContentView(R.layout.register_by_mobile);
		init();
	}

	@Override
	protected void onDestroy() {
		if (task != null) {
			task.cancel(true);
		}
		resetTask();
		super.onDestroy();
		ZApplication.getInstance().unregisterActivity(this);
	}

	/**
	 * Runs on both gain and loss of focus, but only for a non-blank box. The number is recaptured
	 * each time with a leading dialing code removed, so text "+86123" under mCode "+86" becomes
	 * "123". On loss, a "+86" number is checked locally and, when valid, sent with its code to
	 * RemoteValidate.checkMobile. Numbers under other codes get no check and no icon.
	 */
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasInput()) {
			if (view == mobileEdit) {
				mobileNumber = mobileEdit.getText().toString().trim();
				if (mobileNumber.startsWith(mCode)) {
					mobileNumber = mobileNumber.substring(mCode.length());
				}
				if (hasFocus) {
					mobileSuccess.setVisibility(View.GONE);
					mobileFail.setVisibility(View.GONE);
				} else {
					if (mCode.equals("+86")) {
						if (!InputValidator.isValidMobile(mobileNumber)) {
							mobileFail.setVisibility(View.VISIBLE);
							showToast(R.string.section_register_by_mobile_number_error);
						} else {
							RemoteValidate.checkMobile(mCode + mobileNumber, new MobileNumberCheckCallback(
									this));
						}
					}
				}
			}
		}
	}

	/**
	 * Label and mCode change together, but mobileNumber keeps its last capture, so the new code's
	 * prefix is stripped only at the next focus change.
	 */
	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		countryCodeText.setText(countryCodes[position]);
		mCode = countryCodes[position];
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}


}
