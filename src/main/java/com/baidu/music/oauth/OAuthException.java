/*
 * Carries an OAuth failure as an integer code plus a message; the code is either given directly or
 * derived from the server's error name, so callers such as ClientCredentialsJob can report a plain
 * number.
 */
package com.baidu.music.oauth;

public class OAuthException extends Exception {

	private static final long serialVersionUID = 1L;
	
	public static final int SUCCESS = 0;
	public static final int ERROR_INVALID_RESQ = 1;
	public static final int ERROR_INVALID_CLIENT = 2;
	public static final int ERROR_INVALID_GRANT = 3;
	public static final int ERROR_UNAUTH_CLIENT = 4;
	public static final int ERROR_UNSUPPORTED_GRANT = 5;
	public static final int ERROR_INVALID_SCOPE = 6;
	public static final int ERROR_EXPIRED_TOKEN = 7;
	public static final int ERROR_REDIRECT_URI_MISMATCH = 8;
	public static final int ERROR_UNSUPPORTED_RESPONSE = 9;
	public static final int ERROR_ACCESS_DENIED = 16;
	/**
	 * Also thrown directly with this code when the TLS peer cannot be verified in
	 * OAuthHelper.requestClientCredentialsToken.
	 */
	public static final int ERROR_CERTIFICATE_ERROR = 17;
	
	/**
	 * Returned for any error name not matched in getErrorCode.
	 */
	public static final int ERROR_UNKNOWN = 255;

	private int mErrorCode;
	/**
	 * Set only by the name-based constructor; null when the code was given directly.
	 */
	private String mErrorName;
	
	public OAuthException(int errorCode, String detailMsg) {
		super(detailMsg);
		mErrorCode = errorCode;
	}
	
	public OAuthException(String errorName, String detailMsg) {
		super(detailMsg);
		mErrorName = errorName;
		mErrorCode = getErrorCode(errorName);
	}
	
	/**
	 * Maps an error name to its code by exact, case-sensitive comparison, e.g. "invalid_scope"
	 * gives 6 while "Invalid_Scope" gives 255; a null name throws NullPointerException at the
	 * first equals.
	 */
	private static int getErrorCode(String errorName) {
		if (errorName.equals("invalid_request")) {
			return ERROR_INVALID_RESQ;
		} else if (errorName.equals("invalid_client")) {
			return ERROR_INVALID_CLIENT;
		} else if (errorName.equals("invalid_grant")) {
			return ERROR_INVALID_GRANT;
		} else if (errorName.equals("unauthorized_client")) {
			return ERROR_UNAUTH_CLIENT;
		} else if (errorName.equals("unsupported_grant_type")) {
			return ERROR_UNSUPPORTED_GRANT;
		} else if (errorName.equals("invalid_scope")) {
			return ERROR_INVALID_SCOPE;
		} else if (errorName.equals("expired_token")) {
			return ERROR_EXPIRED_TOKEN;
		} else if (errorName.equals("redirect_uri_mismatch")) {
			return ERROR_REDIRECT_URI_MISMATCH;
		} else if (errorName.equals("unsupported_response_type")) {
			return ERROR_UNSUPPORTED_RESPONSE;
		} else if (errorName.equals("access_denied")) {
			return ERROR_ACCESS_DENIED;
		} else if (errorName.equals("certificate_erorr")) {
			return ERROR_CERTIFICATE_ERROR;
		} 

		return ERROR_UNKNOWN;
	}
	
	public int getErrorCode() {
		return mErrorCode;
	}
	
	public String getErrorName() {
		return mErrorName;
	}
}
