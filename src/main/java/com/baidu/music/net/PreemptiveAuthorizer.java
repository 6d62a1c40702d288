/*
 * Attaches Basic credentials before the server asks for them. When no auth scheme has been chosen
 * yet, it looks up credentials for the target host and port. If any exist, it installs a
 * BasicScheme with them, so the Authorization header goes out on the first request.
 */
package com.baidu.music.net;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.AuthState;
import org.apache.http.auth.Credentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

public class PreemptiveAuthorizer implements HttpRequestInterceptor {

	
	public void process(HttpRequest request, HttpContext context) {	
		AuthState authState = (AuthState) context.getAttribute(ClientContext.TARGET_AUTH_STATE);
		CredentialsProvider credsProvider = (CredentialsProvider) context.getAttribute(ClientContext.CREDS_PROVIDER);
		HttpHost targetHost = (HttpHost) context.getAttribute(ExecutionContext.HTTP_TARGET_HOST);

		// A scheme that is already set is left alone, so credentials from an earlier challenge are
		// not replaced.
		if (authState.getAuthScheme() == null) {
			Credentials creds = credsProvider.getCredentials(new AuthScope(targetHost.getHostName(), targetHost.getPort()));						
			if (creds != null) {
				authState.setAuthScheme(new BasicScheme());
				authState.setCredentials(creds);
			}
		}
	}

}
