/*
 * A hostname verifier whose answer is the platform default verifier's answer, looked up on every
 * call, so a default later set through HttpsURLConnection.setDefaultHostnameVerifier also applies
 * here.
 */
package com.baidu.music.payment.alipay;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class PlatformHostnameVerifier implements HostnameVerifier {
	final NetworkManager manager; 
	PlatformHostnameVerifier(NetworkManager manager) {
        this.manager = manager;
    }
	@Override
	public boolean verify(String hostname, SSLSession session) {
		// delegates to the platform's default hostname check
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}

}
