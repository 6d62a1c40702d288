/*
 * Completes registration from the intent passed by the previous screen. handleFinish adds the
 * account to AccountManager with the given password and user data, and reports the result to the
 * authenticator caller. It then broadcasts a login inside this app's package, stores the token,
 * turns on automatic sync and exits the app. The "source" extra, "email" or "mobile", decides
 * which extra names the account.
 */
package cn.dradaria.accounts.register;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorActivity;
import android.accounts.AccountManager;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.dradaria.accounts.ZApplication;
import cn.dradaria.music.R;

public class RegisterFinishActivity extends AccountAuthenticatorActivity {
	private AccountManager accountManager;
	private Intent mIntent;
	private ProgressDialog progressDialog = null;
	private String source;

	/**
	 * 显示进度条
	 */
	private void showProgress() {
		if (progressDialog == null) {
			ProgressDialog dialog = new ProgressDialog(this);
			dialog.setMessage(getText(R.string.section_login_connecting_server));
			dialog.setIndeterminate(true);
			dialog.setCancelable(true);
			dialog.setOnCancelListener(new FinishCancelListener(this));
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

	/**
	 * The authenticator result is set only when addAccountExplicitly returns true; the broadcast,
	 * token and sync steps run either way.
	 */
	public void handleFinish(View view) {
		showProgress();
		Account account = null;
		String password = mIntent.getStringExtra("password");
		String tokenId = mIntent.getStringExtra("tokenId");
		Bundle userData = mIntent.getBundleExtra("userdata");
		if (source.equals("email")) {
			String email = mIntent.getStringExtra("email");
			account = new Account(email, "com.ztemt");
			boolean result = accountManager.addAccountExplicitly(account, password, userData);
			if (result) {
				Bundle data = new Bundle();
				data.putString("authAccount", email);
				data.putString("accountType", "com.ztemt");
				data.putString("authtoken", tokenId);
				setAccountAuthenticatorResult(data);
			}
		} else if (source.equals("mobile")) {
			String mobile = mIntent.getStringExtra("mobile");
			account = new Account(mobile, "com.ztemt");
			boolean result = accountManager.addAccountExplicitly(account, password, userData);
			if (result) {
				Bundle data = new Bundle();
				data.putString("authAccount", mobile);
				data.putString("accountType", "com.ztemt");
				data.putString("authtoken", tokenId);
				setAccountAuthenticatorResult(data);
			}
		}
		Intent intent = new Intent("com.ztemt.account.nubia_login");
		// Setting the package limits delivery to receivers in this app.
		intent.setPackage(getPackageName());
		intent.putExtra("login_result", "login");
		intent.putExtra("resp_result", mIntent.getStringExtra("resp_result"));
		intent.putExtra("request_login", mIntent.getBooleanExtra("request_login", false));
		sendBroadcast(intent);
		accountManager.setAuthToken(account, "com.ztemt", tokenId);
		// 同步通讯录
		ContentResolver.setSyncAutomatically(account, android.provider.ContactsContract.AUTHORITY, true);
		// 同步日历
		ContentResolver.setSyncAutomatically(account, android.provider.CalendarContract.AUTHORITY, true);
		// 同步书签
		ContentResolver.setSyncAutomatically(account, "com.android.browser", true);
		hideProgress();
		ZApplication.getInstance().exit();
	}

	/**
	 * Back does nothing here, so this screen is left only through handleFinish.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ZApplication.getInstance().registerActivity(this);
		setContentView(R.layout.register_finish);
		mIntent = getIntent();
		source = mIntent.getStringExtra("source");
		accountManager = AccountManager.get(this);
		// The "source" extra must be present; the tip toast appears only for email sign-ups.
		if (source.equals("email")) {
			Toast.makeText(this, getString(R.string.register_finish_tip), Toast.LENGTH_SHORT).show();
		}
	}

}
