/*
 * Holds one OAuth token's values in memory; OAuthHelper fills it through the protected setters
 * when parsing a reply or reading preferences, and callers read it through the public getters.
 */
package com.baidu.music.oauth;

public class OAuthToken {

	private String mClientId;
	private String mClientSecret;
	
	private String mAccessToken;
	private String mRefreshToken;
	private String mSessionKey;
	private String mSessionSecret;
	private String mScope;
	
	/**
	 * The lifetime in seconds as received in expires_in, not an absolute time; validate adds it to
	 * the stored save time.
	 */
	private long mExpiresTime;
	
	public String getAccessToken() {
		return mAccessToken;
	}
	
	public String getClientId() {
		return mClientId;
	}
	
	public String getClientSecret() {
		return mClientSecret;
	}
	
	public long getExpiresTime() {
		return mExpiresTime;
	}
	
	public String getRefreshToken() {
		return mRefreshToken;
	}
	
	public String getScope() {
		return mScope;
	}
	
	public String getSessionKey() {
		return mSessionKey;
	}
	
	public String getSessionSecret() {
		return mSessionSecret;
	}
	
	/**
	 * Protected, so only this package and subclasses can change a token.
	 */
	protected void setAccessToken(String accessToken) {
		mAccessToken = accessToken;
	}
	
	protected void setClientId(String clientId) {
		mClientId = clientId;
	}
	
	protected void setClientSecret(String clientSecret) {
		mClientSecret = clientSecret;
	}
	
	protected void setExpiresTime(long expiresTime) {
		mExpiresTime = expiresTime;
	}
	
	protected void setRefreshToken(String refreshToken) {
		mRefreshToken = refreshToken;
	}
	
	protected void setScope(String scope) {
		mScope = scope;
	}
	
	protected void setSessionKey(String sessionKey) {
		mSessionKey = sessionKey;
	}
	
	protected void setSessionSecret(String sessionSecret) {
		mSessionSecret = sessionSecret;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("expired_Time: ");
		sb.append(mExpiresTime);
		sb.append("\naccess_token: ");
		sb.append(mAccessToken);
		sb.append("\nrefresh_token: ");
		sb.append(mRefreshToken);
		sb.append("\nsession_secret: ");
		sb.append(mSessionSecret);
		sb.append("\nsession_key: ");
		sb.append(mSessionKey);
		sb.append("\nscope: ");
		sb.append(mScope);
		return sb.toString();
	}
}
