/*
 * Builds signed GET requests for the music API, sends them with an SSL-capable client, and turns
 * the HTTP status and body into either a string or a parsed BaseObject. The public execute builds
 * the URL with buildUrlWithSign, which adds an access token or a timestamp, session key and MD5
 * sign. The private execute chain then checks connectivity, sends the request with preemptive
 * auth, and maps the status code through getContent. Failures are written onto the caller's
 * BaseObject as negative error codes instead of being thrown.
 */
package com.baidu.music.net;

import android.content.Context;

import com.baidu.music.Config;
import com.baidu.music.model.BaseObject;
import com.baidu.music.oauth.OAuthHelper;
import com.baidu.utils.EntityUtil;
import com.baidu.utils.LogUtil;
import com.baidu.utils.MD5Util;
import com.baidu.utils.NetworkUtil;
import com.baidu.utils.TextUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpHelper {
	private static final String TAG = "HttpHelper";
	private static final String CLIENT_VERSION_HEADER = "User-Agent";
	private static final String USER_AGENT = "1";

	/**
	 * In seconds; createHttpClient multiplies it by 1000, so both the connect and read timeouts
	 * become 30000 ms.
	 */
	private static final int TIMEOUT = 30;
	/**
	 * Request types: 1 signs with the client-credentials token, 2 signs with the user
	 * implicit-grant token, and 3 sends the implicit-grant access token with no signature.
	 */
	public static final int HTTP_CC_TYPE = 1;
	public static final int HTTP_IG_TYPE = 2;
	public static final int HTTPS_IG_TYPE = 3;

	public static final DefaultHttpClient createHttpClient(){
		return createHttpClient(TIMEOUT,true);
	}

	
	public static final DefaultHttpClient createHttpClient(int timeout, boolean isRedirect) {
		SSLHttpClient httpClient = SSLHttpClient.getInstance();
		
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setStaleCheckingEnabled(params, false);
		HttpConnectionParams.setConnectionTimeout(params, timeout * 1000);
		HttpConnectionParams.setSoTimeout(params, timeout * 1000);
		HttpConnectionParams.setSocketBufferSize(params, 8192);
		HttpClientParams.setRedirecting(params, isRedirect);
		
		// setParams replaces whatever params the client held before, so the timeout and redirect
		// settings of the latest call win.
		httpClient.setParams(params);
		return httpClient;
	}

	/**
	 * Joins entries as key=value pairs separated by '&' and URL-encodes only the values, turning
	 * null values into empty ones; substring(1) drops the leading '&'. For example {a:"x y"} gives
	 * "a=x+y". Keys must be Strings.
	 */
	public static String buildParamsString(Map params) {
		if (params == null || params.isEmpty()) {
			return "";
		}
		Set set = params.keySet();
		Iterator it = set.iterator();
		StringBuilder sb = new StringBuilder();
		while (it.hasNext()) {
			String key = (String) it.next();
			String value = (String) params.get(key);
			if (value == null) {
				value = "";
			}
			try {
				value = URLEncoder.encode(value, Config.ENCODING);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			sb.append("&").append(key).append("=").append(value);
		}
		return sb.substring(1);
	}

	/**
	 * Adds entries to the caller's params map and appends the query directly after url with no
	 * separator, so url must already end where the query begins, e.g. with '?'.
	 */
	private static String buildUrlWithSign(Context context, String url,
			int type, Map<String, String> params) {
		if (params == null) {
			params = new HashMap<String, String>();
		}
		if (type == HTTPS_IG_TYPE) {
			params.put("access_token", OAuthHelper.getToken(context,
					"user_implicit_grant_token").getAccessToken());

		} else {
			// The timestamp and session_key are put into params before signing, so the signature
			// covers them; sign itself goes in last and is not covered.
			params.put("timestamp",
					new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
							.format(new Date()));
			String sessionSecret;
			if (type == HTTP_CC_TYPE) {
				params.put("session_key", OAuthHelper.getToken(context,
						"public_client_credentials_token").getSessionKey());
				sessionSecret = OAuthHelper.getToken(context,
						"public_client_credentials_token").getSessionSecret();
			} else {
				params.put("session_key", OAuthHelper.getToken(context,
						"user_implicit_grant_token").getSessionKey());
				sessionSecret = OAuthHelper.getToken(context,
						"user_implicit_grant_token").getSessionSecret();
			}

			params.put("sign",
					getSignature(params, sessionSecret));
		}

		StringBuilder builder = new StringBuilder(String.valueOf(url));
		builder.append(buildParamsString(params));
		return builder.toString();
	}

	private static HttpGet createHttpGet(Context context, String url, int type,
			Map<String, String> params) {
		HttpGet request = new HttpGet(buildUrlWithSign(context, url, type,
				params));
		request.addHeader("User-Agent", USER_AGENT);
		return request;
	}
	
	/**
	 * Puts params in the URL query and sends the file as a multipart body under the part name
	 * "upload"; unlike the GET path, it adds no token or signature.
	 */
	private static HttpPost createHttpPostMultiPart(Context context, String url, HashMap<String, String> params, String file){
		
		StringBuilder builder = new StringBuilder(String.valueOf(url));
		builder.append(buildParamsString(params));
		
		HttpPost request = new HttpPost(builder.toString());
		org.apache.http.entity.mime.MultipartEntity entity = new org.apache.http.entity.mime.MultipartEntity();
		File f = new File(file);
		// "upload" is the POST param name
		entity.addPart("upload", new org.apache.http.entity.mime.content.FileBody(f, "audio/x-mpeg"));
		
	    request.setEntity(entity);
        
		return request;
	}
	
	public static String execute(Context context, String url, int type,
			Map params,BaseObject base) {
		HttpGet request = createHttpGet(context, url, type, params);
		return execute(context, request,base);
	}
	
	/**
	 * For status 200 it returns the body, which is null if reading fails; otherwise it returns ""
	 * and sets base's error code: -900 when offline, -901 when the IOException message ends with
	 * "timed out", and -907 for other I/O errors. base must be non-null.
	 */
	private static String execute(Context context, HttpRequestBase request,BaseObject base) {
		try {
			if (!NetworkUtil.isNetworkConnected(context)) {
				base.setErrorCode(-900);
				return "";
			}
			
			HttpResponse response = execute(context, request, true);
			
			
			return getContent(base,response);
		} catch (IOException e) {
			
			String msg =e.getMessage();
			LogUtil.e(TAG, "executeAndParse " + "IOException : " + msg);
			if (!TextUtil.isEmpty(msg)&&msg.endsWith("timed out")) {
				base.setErrorCode(-901);
			} else {
				base.setErrorCode(-907);
			}
		}
		return "";
	}

	/**
	 * Sorts params by key with a TreeMap, concatenates key=value pairs with no separator, appends
	 * the session secret, and MD5-hashes the result; e.g. {b:"2", a:"1"} with secret s hashes
	 * "a=1b=2s". Values are raw, not URL-encoded.
	 */
	private static String getSignature(Map<String, String> params,
			String sessionSecret) {
		Map<String, String> sortedParams = new TreeMap<String, String>(params);
		Set<String> keys = sortedParams.keySet();
	
		// Build a StringBuilder, and append param key/value pair to it.
		StringBuilder base = new StringBuilder();
		for (String key : keys) {
			base.append(key).append("=").append(
					(String) sortedParams.get(key));
		}
	
		base.append(sessionSecret);
		return MD5Util.encode(base.toString());
	}
	
	/**
	 * Works like the string execute but passes the body to base.parse and remaps server error
	 * codes; it returns base carrying the error code instead of throwing.
	 */
	private static BaseObject executeAndParse(Context context, HttpRequestBase request,
			BaseObject base) {
		try {
			if (!NetworkUtil.isNetworkConnected(context)) {
				base.setErrorCode(-900);
				return base;
			}
			HttpResponse response = execute(context, request, true);
			base = parse(base, response);
		} catch (IOException e) {
			String msg =e.getMessage();
			LogUtil.e(TAG, "executeAndParse " + "IOException : " + msg);
			if (base != null) {
				if (!TextUtil.isEmpty(msg)&&msg.endsWith("timed out")) {
					base.setErrorCode(-901);
				} else {
					base.setErrorCode(-907);
				}
			}
		}
		return base;
	}

	private static HttpResponse execute(final Context context, final HttpRequestBase request)
	throws IOException {
		return execute(context, request, false);
	}

	private static HttpResponse execute(final Context context, final HttpRequestBase request,
			final boolean usePreemptiveAuth) throws IOException {
		// The query string carries tokens and signatures, so only host and path are logged
		LogUtil.d(TAG, "request : " + request.getURI().getHost() + request.getURI().getPath());
		// Every request goes through createHttpClient, so the client is reset to the 30-second
		// timeout with redirects on.
		request.addHeader("Accept-Encoding", "gzip");
		HttpResponse response = null;

		try {
			DefaultHttpClient httpClient = createHttpClient();
			if (usePreemptiveAuth) {
				// Index 0 puts the authorizer first in the interceptor chain.
				httpClient.addRequestInterceptor(new PreemptiveAuthorizer(), 0);
			}

			// The proxy goes into the params that createHttpClient just installed, so that reset
			// does not wipe it.
			NetworkUtil.fillProxy(context, httpClient.getParams());

			response = httpClient.execute(request);

			return response;
		} catch (IOException e) {
			LogUtil.e(TAG, "execute " + "IOException : " + e.getMessage());
			// The connection is aborted before the exception is rethrown to the caller, which maps
			// it to an error code.
			request.abort();
			throw e;
		}
	}
	
	/**
	 * Reading out the rest of the body lets the connection be reused.
	 */
	private static void consumeEntity(HttpResponse response) {
		try {
			if (response.getEntity() != null) {
				response.getEntity().consumeContent();
			}
		} catch (IOException e) {
			// cannot reuse connection
			e.printStackTrace();
		}
	}

	/**
	 * A 200 status returns the body; 400, 401 and 408 set -904, -905 and -901, any other status
	 * sets -907, and each of these returns "".
	 */
	private static String getContent(BaseObject base,HttpResponse response){
		
		int statusCode = response.getStatusLine().getStatusCode();
		LogUtil.d(TAG, "statusCode: " + statusCode);
		String content = null;
		switch (statusCode) {

		case HttpStatus.SC_OK:
			try {
				content = EntityUtil.toString(response.getEntity());
				LogUtil.d(TAG, "response: " + content);
				
			} catch (IOException e) {
				if (base != null) {
					base.setErrorCode(-907);
				}
			} 
			return content;

		case HttpStatus.SC_BAD_REQUEST:
			base.setErrorCode(-904);
			consumeEntity(response);
			break;
			
		case HttpStatus.SC_UNAUTHORIZED:
			base.setErrorCode(-905);
			consumeEntity(response);
			break;
			
		case HttpStatus.SC_REQUEST_TIMEOUT:
			base.setErrorCode(-901);
			consumeEntity(response);
			break;

		default:
			base.setErrorCode(-907);
			try {
				response.getEntity().consumeContent();
			} catch (IOException e) {
				// cannot reuse connection
				e.printStackTrace();
			}
			break;
		}
		
		return "";
	}
	
	
	// Maps error codes returned by the server to client error codes
	public static void parseSeverError(final BaseObject result){
		if(result!=null){
			int error = result.getErrorCode();
			switch(error){
			  case 100:
			  case 101:
			  case 102:
			  case 104:
			  case 110:
			  case 111:
			  case 112:
				  result.setErrorCode(-905);
				  break;
			  case 22005:
				  result.setErrorCode(-904);
				  break;
			  case 22000:
			  case -800:
				  result.setErrorCode(50000);
				  break;
			  case 22331:
				  result.setErrorCode(22001);
				  break;
			  case 22902:
			  case 22901:
			  case 22900:
			  case 22903:
			  case 22904:
				  result.setErrorCode(-903);
				  break;
			  case 22905:
				  result.setErrorCode(-906);
				  break;
				  
			}
		}
	}
	
	/**
	 * Maps the status the same way as getContent, but the 200 body goes to base.parse and the
	 * result is returned instead of a string.
	 */
	private static BaseObject parse(BaseObject base, HttpResponse response) {
		int statusCode = response.getStatusLine().getStatusCode();
		LogUtil.d(TAG, "statusCode: " + statusCode);
		switch (statusCode) {

		case HttpStatus.SC_OK:
			try {
				String content = EntityUtil.toString(response.getEntity());
				LogUtil.d(TAG, "response: " + content);
				base.parse(content);
			} catch (IOException e) {
				if (base != null) {
					base.setErrorCode(-907);
				}
			}
			// This runs even after a read failure, but -907 is not in its table, so that code
			// stays.
			parseSeverError(base);
			
			break;

		case HttpStatus.SC_BAD_REQUEST:
			base.setErrorCode(-904);
			break;
			
		case HttpStatus.SC_UNAUTHORIZED:
			base.setErrorCode(-905);
			break;
			
		case HttpStatus.SC_REQUEST_TIMEOUT:
			base.setErrorCode(-901);
			break;

		default:
			base.setErrorCode(-907);
			try {
				response.getEntity().consumeContent();
			} catch (IOException e) {
				// cannot reuse connection
				e.printStackTrace();
			}
			break;
		}

		return base;
	}
}
