/*
 * Wraps the platform's default X509 trust manager, which is looked up once at construction, and
 * forwards client and server certificate checks to it. If no default manager can be found, each
 * check throws CertificateException and the accepted-issuer list is empty, so no chain passes.
 */
package com.baidu.music.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that validates certificates against the platform's default trust store.
 */
public class EasyX509TrustManager implements X509TrustManager {

	private final X509TrustManager defaultTrustManager;

	public EasyX509TrustManager() {
		X509TrustManager found = null;
		try {
			TrustManagerFactory factory = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory fall back to the system default trust store.
			factory.init((KeyStore) null);
			// Takes the first X509TrustManager the factory returns and skips other kinds.
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					found = (X509TrustManager) manager;
					break;
				}
			}
		} catch (GeneralSecurityException e) {
			// A lookup failure is only printed; found stays null, and the check methods below turn
			// that into rejection.
			e.printStackTrace();
		}
		defaultTrustManager = found;
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		if (defaultTrustManager == null) {
			throw new CertificateException("No default trust manager available");
		}
		defaultTrustManager.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		if (defaultTrustManager == null) {
			throw new CertificateException("No default trust manager available");
		}
		defaultTrustManager.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return defaultTrustManager != null ? defaultTrustManager.getAcceptedIssuers()
				: new X509Certificate[0];
	}

}
