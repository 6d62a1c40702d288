/*
 * Runs a client-credentials token request as a pool job: run performs the blocking request and
 * records any OAuthException code in status, and onPostRun hands that code to the listener, if one
 * was given.
 */
package com.baidu.music.oauth;

import android.content.Context;

import com.baidu.music.manager.Job;

class ClientCredentialsJob extends Job {
	
	private final Context context;
	private final String appKey;
	private final String secretKey;
	private final String scope;
	private final OAuthInterface.onAuthorizeFinishListener listener;
	
	/**
	 * Stays SUCCESS unless the request throws, so a request that stores no token still reports 0.
	 */
	private int status = OAuthException.SUCCESS;
	
	ClientCredentialsJob(Context context, String appKey, String secretKey, String scope, 
			OAuthInterface.onAuthorizeFinishListener listener) {
		this.context = context;
		this.appKey = appKey;
		this.secretKey = secretKey;
		this.scope = scope;
		this.listener = listener;
	}
	
	@Override
	protected void onPostRun() {
		if (this.listener != null) {
			this.listener.onAuthorizeFinish(status);
		}
	}
	
	@Override
	public void run() {
		try {
			OAuthHelper.requestClientCredentialsToken(context, appKey, secretKey, scope);
		} catch (OAuthException e) {
			this.status = e.getErrorCode();
		}		
	}

}
