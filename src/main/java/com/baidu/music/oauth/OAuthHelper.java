/*
 * Obtains OAuth 2.0 tokens and keeps them in SharedPreferences files named by authority:
 * USER_AUTHORITY holds the user's token from the implicit grant, PUBLIC_AUTHORITY the app's
 * client-credentials token. Client-credentials requests go through getOAuthCcResult and
 * executeOAuthRequest, the JSON reply is parsed by parseToken and written by saveToken. The
 * implicit grant instead opens a WebviewDialog whose AuthRedirectListener parses and saves the
 * redirect. validate later derives the seconds left from the stored save time and lifetime, and
 * REDIRECT_URI is mutable state shared with the listener.
 */
package com.baidu.music.oauth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.baidu.music.Config;
import com.baidu.music.login.LoginManager;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.net.SSLHttpClient;
import com.baidu.utils.LogUtil;
import com.baidu.utils.TextUtil;
import com.baidu.utils.Util;
import com.baidu.utils.WebviewDialog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class OAuthHelper {

	private static final String TAG = "OAuthHelper";
	private static final String OAUTH_URL = "https://openapi.baidu.com/oauth/2.0/token?";
	private static final String OAUTH_CC_URL = "https://openapi.baidu.com/oauth/2.0/token?grant_type=client_credentials";
	private static final String OAUTH_IG_URL = "https://openapi.baidu.com/oauth/2.0/authorize?response_type=token";
	private static final String OAUTH_RT_URL = "https://openapi.baidu.com/oauth/2.0/token?grant_type=refresh_token";
	
	
	/**
	 * Used both as the SharedPreferences file name and as the key callers pass to getToken and
	 * validate.
	 */
	public static final String USER_AUTHORITY = "user_implicit_grant_token";
	public static final String PUBLIC_AUTHORITY = "public_client_credentials_token";
	
	private static final String CLIENT_ID = "client_id";
	private static final String CLIENT_SECRET = "client_secret";
	private static final String SCOPE = "scope";
	private static final String ACCESS_TOKEN = "access_token";
	private static final String REFRESH_TOKEN = "refresh_token";
	private static final String SESSION_KEY = "session_key";
	private static final String SESSION_SECRET = "session_secret";
	private static final String SAVE_TIME = "save_time";
	private static final String EXPIRE_TIME = "expire_time";
    private static final String CLIENT_BASE_INFO ="client_base_info";

	
	/**
	 * Returned by validate when no save time or lifetime has been stored.
	 */
	public static final int INVALID_TOKEN = -1;
	
	/**
	 * Not final: requestImplicitGrantToken replaces it, and AuthRedirectListener compares
	 * redirects against the current value.
	 */
	public static String REDIRECT_URI = "bdconnect://success";
	
	/**
	 * Removes every token key from the authority's file, including SAVE_TIME and EXPIRE_TIME, so
	 * validate then returns INVALID_TOKEN; commit writes synchronously.
	 */
	public static void clearToken(Context context, String authority) {
		SharedPreferences sp = context.getSharedPreferences(authority, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(CLIENT_ID);
		editor.remove(CLIENT_SECRET);
		editor.remove(SCOPE);
		editor.remove(ACCESS_TOKEN);
		editor.remove(REFRESH_TOKEN);
		editor.remove(SESSION_KEY);
		editor.remove(SESSION_SECRET);
		editor.remove(SAVE_TIME);
		editor.remove(EXPIRE_TIME);
		editor.commit();
	}
	
	/**
	 * Sends a GET and returns the body only for status 200 or 400, since a 400 reply carries the
	 * JSON error that parseToken turns into an OAuthException; any other status or I/O failure
	 * yields null.
	 */
	private static String executeOAuthRequest(String url) throws SSLPeerUnverifiedException {
		// hide credentials carried in the query before logging
		String safeUrl = url.replaceAll("(client_secret|refresh_token)=[^&]*", "$1=***");
		LogUtil.d(TAG, safeUrl);
		SSLHttpClient sslHttpClient = SSLHttpClient.getInstance();
		HttpGet httpGet = new HttpGet(url);
		String json = null;
		try {
			LogUtil.d("ExecuteOAuthRequest", "ExecuteOAuthRequest url : " + safeUrl);
			HttpResponse response = sslHttpClient.execute(httpGet);		
			int code = response.getStatusLine().getStatusCode();	
			LogUtil.d("ExecuteOAuthRequest", "response.getStatusLine().getStatusCode() : " + code);
			if (code == HttpStatus.SC_OK || code == HttpStatus.SC_BAD_REQUEST) {
				json = EntityUtils.toString(response.getEntity());
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			LogUtil.d(TAG, "NumberFormatException : " + e.getMessage().toString());
		} catch (SSLPeerUnverifiedException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		if (json != null) {
			// the body carries tokens, so only its size is logged
			LogUtil.d(TAG, "response length : " + json.length());
		}
		
		return json;
	}
	
	/**
	 * Builds the client-credentials query and returns the raw reply; with an empty key or secret
	 * no request is made and null comes back.
	 */
	private static String getOAuthCcResult(String appKey, String secretKey, String scope) throws SSLPeerUnverifiedException {
		String json = null;
		
		if (!TextUtil.isEmpty(appKey) && !TextUtil.isEmpty(secretKey)) {
			StringBuilder query = new StringBuilder();
			query.append(OAUTH_CC_URL);
			query.append("&client_id=");
			query.append(appKey);
			query.append("&client_secret=");
			query.append(secretKey);
			
			if (!TextUtil.isEmpty(scope)) {
				query.append("&scope=");
				try {
					// If the encoding is unsupported the request still goes out, ending in an
					// empty scope value.
					query.append(URLEncoder.encode(scope, Config.ENCODING));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			
			json = executeOAuthRequest(query.toString());
		}
		
		return json;
	}
	
	/**
	 * Builds the authorize URL and shows it in a dialog; the result arrives later through
	 * AuthRedirectListener, not as a return value. The secret is not sent but is handed to the
	 * listener to be stored with the token.
	 */
	private static void getOAuthIGResult(Context context, String appKey, String secretKey, String scope, LoginManager.LoginInterface loginInterface) {
		StringBuilder query = new StringBuilder();
		query.append(OAUTH_IG_URL);
		query.append("&client_id=");
		query.append(appKey);
		query.append("&redirect_uri=");
		query.append(REDIRECT_URI);
		query.append("&display=");
		query.append("mobile");
		
		// Only whether scope is non-empty matters here; the value sent is fixed.
		if (!TextUtil.isEmpty(scope)) {
			query.append("&scope=");
			query.append("music_userdata_basic");
		}
		
		query.append("&confirm_login=");
		query.append("1");
		
		new WebviewDialog(context, query.toString(), 
				REDIRECT_URI, new AuthRedirectListener(loginInterface, appKey, secretKey, context)).show();
	}
	
	/**
	 * Same shape as getOAuthCcResult for the refresh grant, returning null without a request when
	 * the refresh token, key or secret is empty.
	 */
	private static String getOAuthRtResult(String refreshToken, String  appKey, String secretKey, String scope) throws SSLPeerUnverifiedException {
		String json = null;
		
		if (!TextUtil.isEmpty(refreshToken) && !TextUtil.isEmpty(appKey) && !TextUtil.isEmpty(secretKey)) {
			StringBuilder query = new StringBuilder();
			query.append(OAUTH_RT_URL);
			query.append("&refresh_token=");
			query.append(refreshToken);
			query.append("&client_id=");
			query.append(appKey);
			query.append("&client_secret=");
			query.append(secretKey);
			
			if (!TextUtil.isEmpty(scope)) {
				query.append("&scope=");
				try {
					query.append(URLEncoder.encode(scope, Config.ENCODING));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			
			json = executeOAuthRequest(query.toString());
		}
		
		return json;
	}
	
	/**
	 * Returns null for any other authority; for the two known ones it always returns a token,
	 * filled with empty strings and lifetime 0 when nothing is stored.
	 */
	public static OAuthToken getToken(Context context, String authority) {
		OAuthToken token = null;
		
		if (authority.equals(USER_AUTHORITY)) {
			token = retrieveToken(context, USER_AUTHORITY);
		} else if (authority.equals(PUBLIC_AUTHORITY)) {
			token = retrieveToken(context, PUBLIC_AUTHORITY);
		}
		
		return token;
	}
	
	/**
	 * Reads redirect parameters; expires_in must be present and numeric or Long.parseLong throws
	 * NumberFormatException, while absent string fields stay null.
	 */
	static OAuthToken parseToken(Bundle bundle) {
		OAuthToken token = null;
		
		if (bundle == null) {
			return null;
		}
		
		token = new OAuthToken();
		token.setExpiresTime(Long.parseLong(bundle.getString("expires_in")));
		token.setAccessToken(bundle.getString("access_token"));
		token.setRefreshToken(bundle.getString("refresh_token"));
		token.setSessionSecret(bundle.getString("session_secret"));
		token.setSessionKey(bundle.getString("session_key"));
		token.setScope(bundle.getString("scope"));
		
		return token;
	}
	
	/**
	 * Returns null for empty input, a reply missing any of the six fields, or a non-numeric
	 * expires_in; a reply holding "error" throws an OAuthException built from the error name,
	 * though without error_description the JSONException path returns null instead.
	 */
	private static OAuthToken parseToken(String json) throws OAuthException {
		OAuthToken token = null;
		
		if (!TextUtil.isEmpty(json)) {
			token = new OAuthToken();
			
			try {
				JSONObject jsonObject = new JSONObject(json);
				if (jsonObject.has("error")) {
					String errorName = jsonObject.getString("error");
					String errorMsg = jsonObject.getString("error_description");
					throw new OAuthException(errorName, errorMsg);
				}
				token.setExpiresTime(Long.parseLong(jsonObject.getString("expires_in")));
				token.setAccessToken(jsonObject.getString("access_token"));
				token.setRefreshToken(jsonObject.getString("refresh_token"));
				token.setSessionSecret(jsonObject.getString("session_secret"));
				token.setSessionKey(jsonObject.getString("session_key"));
				token.setScope(jsonObject.getString("scope"));
			} catch (JSONException e) {
				token = null;
				e.printStackTrace();
			} catch (NumberFormatException e) {
				token = null;
				e.printStackTrace();
			}
		}
		
		return token;
	}
	
	/**
	 * Blocking flow: fetch, parse, attach the key and secret, and store under PUBLIC_AUTHORITY. An
	 * empty reply or unparseable token returns without throwing and leaves the stored token
	 * unchanged.
	 */
	public static void requestClientCredentialsToken(Context context, String appKey, 
			String secretKey, String scope) throws OAuthException{
		LogUtil.d(TAG, "requestClientCredentialsToken appkey : " + appKey);
		String json = null;
		try {
			json = getOAuthCcResult(appKey, secretKey, scope);
		} catch (SSLPeerUnverifiedException e) {
			// Maps the TLS verification failure to ERROR_CERTIFICATE_ERROR, so the job reports 17.
			throw new OAuthException(OAuthException.ERROR_CERTIFICATE_ERROR, e.getMessage());
		}
		
		if (TextUtil.isEmpty(json)) {
			LogUtil.d(TAG, "getClientCredentialsToken json is empty.");
			return;
		}
		
		OAuthToken newToken = parseToken(json);
		if (newToken == null) {
			return;
		}
		newToken.setClientId(appKey);
		newToken.setClientSecret(secretKey);
		
		saveToken(context, PUBLIC_AUTHORITY, newToken);
	}
	
	/**
	 * Asynchronous form: the work runs in a ClientCredentialsJob on the data request pool and the
	 * listener receives the resulting code.
	 */
	public static void requestClientCredentialsToken(Context context, String appKey, 
			String secretKey, String scope, OAuthInterface.onAuthorizeFinishListener listener) {
		DataRequestThreadPool.submit(new ClientCredentialsJob(context, appKey, secretKey, scope, listener));
	}
	
	public static void requestImplicitGrantToken(Context context, String appKey, String secretKey, String scope, 
			String redirectUri, LoginManager.LoginInterface loginInterface) {
		LogUtil.d(TAG, "getClientCredentialsToken appkey : " + appKey);
		// Set before the dialog opens so the redirect check in AuthRedirectListener uses this
		// value.
		REDIRECT_URI = redirectUri;

        getOAuthIGResult(context, appKey, secretKey, scope, loginInterface);
	}
	
	/**
	 * Missing keys fall back to empty strings and lifetime 0; SAVE_TIME is not read.
	 */
	private static OAuthToken retrieveToken(Context context, String authority) {
		OAuthToken token = new OAuthToken();
		
		SharedPreferences sp = context.getSharedPreferences(authority, Context.MODE_PRIVATE); 
		token.setAccessToken(sp.getString(ACCESS_TOKEN, ""));
		token.setClientId(sp.getString(CLIENT_ID, ""));
		token.setClientSecret(sp.getString(CLIENT_SECRET, ""));
		token.setRefreshToken(sp.getString(REFRESH_TOKEN, ""));
		token.setScope(sp.getString(SCOPE, ""));
		token.setSessionKey(sp.getString(SESSION_KEY, ""));
		token.setSessionSecret(sp.getString(SESSION_SECRET, ""));
		
		token.setExpiresTime(sp.getLong(EXPIRE_TIME, 0));
		
		return token;
	}
	
	/**
	 * Replaces the user token; a null token leaves the stored one untouched.
	 */
	public static void saveToken(Context context, OAuthToken token) {
		if (token != null) {
			clearToken(context, USER_AUTHORITY);
			saveToken(context, USER_AUTHORITY, token);
		}
	}

	public static void saveClientBaseinfo(Context context,String clientId,String clientSecret,String scope){
	    SharedPreferences sp = context.getSharedPreferences(CLIENT_BASE_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(CLIENT_ID, clientId);
        editor.putString(CLIENT_SECRET, clientSecret);
        editor.putString(SCOPE, scope);
        editor.commit();
    }
	
	/**
	 * Parses a redirect URL into a token and replaces the user token; a null or empty parse leaves
	 * the store unchanged.
	 */
	public static void saveToken(Context context, String implicitTokenUrl) {
		OAuthToken token = null;
		
		Bundle bundle = Util.parseUrl(implicitTokenUrl);
        if (bundle == null || bundle.isEmpty()) {
            return;
        }

		token = parseToken(bundle);
		
		clearToken(context, USER_AUTHORITY);
		
		saveToken(context, USER_AUTHORITY, token);
	}
	
	/**
	 * Writes all token fields plus SAVE_TIME in epoch seconds; EXPIRE_TIME stores the lifetime as
	 * given, so validate can add the two.
	 */
	static void saveToken(Context context, String authority, OAuthToken token) {
		if (token != null) {
			SharedPreferences sp = context.getSharedPreferences(authority, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(CLIENT_ID, token.getClientId());
			editor.putString(CLIENT_SECRET, token.getClientSecret());
			editor.putString(SCOPE, token.getScope());
			editor.putString(ACCESS_TOKEN, token.getAccessToken());
			editor.putString(REFRESH_TOKEN, token.getRefreshToken());
			editor.putString(SESSION_KEY, token.getSessionKey());
			editor.putString(SESSION_SECRET, token.getSessionSecret());

			editor.putLong(SAVE_TIME, System.currentTimeMillis() / 1000l);
			editor.putLong(EXPIRE_TIME, token.getExpiresTime());
			editor.commit();
		}
	}
	
	public static void saveToken(Context context, String clientId, String clientSecret, String accessToken,
			String refreshToken, String scope, long expireTime) {
		// Clearing first removes the session key and secret, which this overload does not write,
		// so values from an earlier token cannot remain.
		clearToken(context, USER_AUTHORITY);
		SharedPreferences sp = context.getSharedPreferences(USER_AUTHORITY, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(CLIENT_ID, clientId);
		editor.putString(CLIENT_SECRET, clientSecret);
		editor.putString(SCOPE, scope);
		editor.putString(ACCESS_TOKEN, accessToken);
		editor.putString(REFRESH_TOKEN, refreshToken);

		editor.putLong(SAVE_TIME, System.currentTimeMillis() / 1000l);
		editor.putLong(EXPIRE_TIME, expireTime);
		editor.commit();
	}
	
	/**
	 * Returns save time plus lifetime minus now, e.g. saved at 1000 with lifetime 3600 and checked
	 * at 2000 gives 2600. A negative result means expired; INVALID_TOKEN means nothing stored,
	 * though a token one second past expiry also yields -1.
	 */
	public static long validate(Context context, String authority) {
		long leftSeconds = INVALID_TOKEN;
		
		SharedPreferences sp = context.getSharedPreferences(authority, Context.MODE_PRIVATE);
		long saveTime = sp.getLong(SAVE_TIME, -1);
		long expireTime = sp.getLong(EXPIRE_TIME, -1);
		
		long now = System.currentTimeMillis() / 1000;
		
		
		if (saveTime != -1 && expireTime != -1) {
			leftSeconds = (saveTime + expireTime) - now;
		}
		
		return leftSeconds;
	}

}
