/*
 * Answers AccountManager requests for this app's account type. Adding an account returns an intent
 * for the intro screen instead of a result, and the caller's response travels with it so the
 * screens can reply later. A token request is served from the cached token when the options ask
 * for that, or else by a login through NetworkUtils with the stored password. When neither gives a
 * token, the request falls back to an intent for the login screen. The other operations return
 * fixed values or are unsupported.
 */
package cn.dradaria.accounts.authenticator;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.dradaria.accounts.AccountIntroActivity;
import cn.dradaria.accounts.client.NetworkUtils;
import cn.dradaria.accounts.login.LoginActivity;

class ZAccountAuthenticator extends AbstractAccountAuthenticator {
	private final Context mContext;

	public ZAccountAuthenticator(Context context) {
		super(context);
		mContext = context;
	}

	@Override
	public Bundle addAccount(AccountAuthenticatorResponse response,
			String accountType, String authTokenType,
			String[] requiredFeatures, Bundle options) {
		Log.v("Authenticator", "addAccount()");
		// A bundle holding KEY_INTENT makes AccountManager start this activity instead of treating
		// the call as finished.
		final Intent intent = new Intent(mContext, AccountIntroActivity.class);
		intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE,
				response);
		final Bundle bundle = new Bundle();
		bundle.putParcelable(AccountManager.KEY_INTENT, intent);
		return bundle;
	}

	@Override
	public Bundle confirmCredentials(AccountAuthenticatorResponse response,
			Account account, Bundle options) {
		Log.v("Authenticator", "confirmCredentials()");
		//skip confirm
		return null;
	}

	@Override
	public Bundle editProperties(AccountAuthenticatorResponse response,
			String accountType) {
		Log.v("Authenticator", "editProperties()");
		throw new UnsupportedOperationException();
	}

	@Override
	public Bundle getAuthToken(AccountAuthenticatorResponse response,
			Account account, String authTokenType, Bundle options) {
		Bundle result = null;
		Log.v("Authenticator", "getAuthToken()");

		// Only the one token type is served, and any other gets an error-message bundle with no
		// login intent. A null authTokenType throws here, and options must not be null because
		// getString is called on it without a check.
		if (!authTokenType.equals("com.ztemt")) {
			result = new Bundle();
			result.putString(AccountManager.KEY_ERROR_MESSAGE,
					"invalid authTokenType");
			return result;
		}

		final AccountManager am = AccountManager.get(mContext);
		final String password = am.getPassword(account);

		Log.i("Authenticator",
				"Nubia_Authenticate="
						+ options.getString("Nubia_Authenticate"));

		// When the options carry this marker value, the cached token is returned without
		// contacting the server. peekAuthToken may return null, and the bundle is still returned
		// with a null token, because result is no longer null.
		if ("nubia".equals(options
				.getString("Nubia_Authenticate"))) {
			result = new Bundle();
			result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
			result.putString(AccountManager.KEY_ACCOUNT_TYPE,
					"com.ztemt");
			result.putString(AccountManager.KEY_AUTHTOKEN,
					am.peekAuthToken(account, "com.ztemt"));
		} else if (password != null) {
			// The login request runs on the calling thread. A null or empty token leaves result
			// null, which leads to the login-intent fallback below.
			final String authToken = NetworkUtils.fetchAuthToken(account.name, password);
			if (!TextUtils.isEmpty(authToken)) {
				result = new Bundle();
				result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
				result.putString(AccountManager.KEY_ACCOUNT_TYPE,
						"com.ztemt");
				result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
			}
		}

		// Reached when no token was found or no password is stored. The intent carries the account
		// name and token type as extras for the login screen.
		if (result == null) {
			final Intent intent = new Intent(mContext, LoginActivity.class);
			intent.putExtra("username", account.name);
			intent.putExtra("authtokenType",
					authTokenType);
			intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE,
					response);
			result = new Bundle();
			result.putParcelable(AccountManager.KEY_INTENT, intent);
		}
		return result;
	}

	@Override
	public String getAuthTokenLabel(String authTokenType) {
		Log.v("Authenticator", "getAuthTokenLabel()");
		return null;
	}

	@Override
	public Bundle hasFeatures(AccountAuthenticatorResponse response,
			Account account, String[] features) {
		Log.v("Authenticator", "hasFeatures()");
		final Bundle result = new Bundle();
		// Reports false for every feature list, including an empty one.
		result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
		return result;
	}

	@Override
	public Bundle updateCredentials(AccountAuthenticatorResponse response,
			Account account, String authTokenType, Bundle options) {
		Log.v("Authenticator", "updateCredentials()");
		return null;
	}
}
