/*
 * Process-wide entry point for the app's client-credentials token, taking the key, secret and
 * scope from SDKEngine and delegating to OAuthHelper under PUBLIC_AUTHORITY.
 */
package com.baidu.music.oauth;

import android.content.Context;

import com.baidu.music.SDKEngine;

public class OAuthManager {
	
	private static volatile OAuthManager instance;
	private Context context;

	private OAuthManager(Context context) {
		this.context = context;
	}

	/**
	 * Double-checked locking on the volatile field creates one instance; the context from the
	 * first call is kept and later ones are ignored.
	 */
	public static OAuthManager getInstance(Context context) {
		if (instance != null) {
			return instance;
		} else {
			synchronized (OAuthManager.class) {
				if (instance == null) {
					instance = new OAuthManager(context);
				}
			}
			return instance;
		}
	}
	
	public void authorize(OAuthInterface.onAuthorizeFinishListener listener) {
		OAuthHelper.requestClientCredentialsToken(context, SDKEngine.getInstance().getAppkey(),
				SDKEngine.getInstance().getSecretKey(), SDKEngine.getInstance().getScope(), listener);
	}

	public long validate() {
		return OAuthHelper.validate(context, OAuthHelper.PUBLIC_AUTHORITY);
	}
	
}
