/*
 * Handles the login web dialog's result: a cancel goes straight to the callback, and a loaded
 * redirect is checked, parsed into a token and stored under OAuthHelper.USER_AUTHORITY before
 * success is reported.
 */
package com.baidu.music.oauth;

import android.content.Context;
import android.os.Bundle;

import com.baidu.music.login.LoginManager;
import com.baidu.utils.LogUtil;
import com.baidu.utils.Util;
import com.baidu.utils.WebviewDialog;

class AuthRedirectListener implements WebviewDialog.RedirectListener {
	private final  LoginManager.LoginInterface loginInterface;
	private final String appKey;
	private final String secretKey;

	private final Context context;
	
	AuthRedirectListener(LoginManager.LoginInterface loginInterface, String appKey, String secretKey, Context context) {
		this.loginInterface = loginInterface;
		this.appKey = appKey;
		this.secretKey = secretKey;
		this.context = context;
	}
	
	@Override
	public void onCancel() {
		this.loginInterface.onCancel();
	}

	@Override
	public void onLoad(String redirectUri) {
		LogUtil.d("OAuthHelper", "redirectUri = " + redirectUri);
		
		// REDIRECT_URI is the static value set by requestImplicitGrantToken; any other URL counts
		// as a failed authorization.
		if (redirectUri.startsWith(OAuthHelper.REDIRECT_URI) == false) {
			LogUtil.d("OAuthHelper", " authorize failed");
			loginInterface.onLoginFailed();
            return;
		}
		
		Bundle bundle = Util.parseUrl(redirectUri);
        // A null or empty parameter bundle ends here without calling any callback.
        if (bundle == null || bundle.isEmpty()) {
            return;
        }

		String errorName = bundle.getString("error");
		String errorMsg = bundle.getString("error_description");
		if (errorName != null || errorMsg != null) {
			loginInterface.onLoginFailed();
			return;	
		}
		
		// The redirect carries no client credentials, so the stored token gets the app key and
		// secret here.
		OAuthToken token = OAuthHelper.parseToken(bundle);
		token.setClientId(appKey);
		token.setClientSecret(secretKey);
		
		OAuthHelper.clearToken(context, OAuthHelper.USER_AUTHORITY);
		OAuthHelper.saveToken(context, OAuthHelper.USER_AUTHORITY, token);

		// Reported only after the save, so the callback can already read the new token.
		loginInterface.onLoginSuccess();
	}	
}
