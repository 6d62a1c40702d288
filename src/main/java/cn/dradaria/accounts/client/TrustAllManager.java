/*
 * Wraps the platform's default X509 trust manager and forwards each trust check and the
 * accepted-issuer list to it. TrustAllSocketFactory installs this manager in its TLS context. The
 * factory reference is stored, but no method here reads it.
 */
package cn.dradaria.accounts.client;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager for {@link TrustAllSocketFactory}; certificates are checked
 * against the platform trust store.
 */
class TrustAllManager implements X509TrustManager {
  final TrustAllSocketFactory factory;
  private final X509TrustManager platformTrustManager;

  TrustAllManager(TrustAllSocketFactory factory) throws NoSuchAlgorithmException, KeyStoreException {
    this.factory = factory;
    this.platformTrustManager = findPlatformTrustManager();
  }

  private static X509TrustManager findPlatformTrustManager() throws NoSuchAlgorithmException,
      KeyStoreException {
    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    // A null keystore makes the factory use the platform's default trust anchors.
    tmf.init((KeyStore) null);
    // The first X509TrustManager found is used. If none exists, construction throws
    // KeyStoreException, and HttpHelper2.createClient catches it and falls back to a default
    // client.
    for (TrustManager tm : tmf.getTrustManagers()) {
      if (tm instanceof X509TrustManager) {
        return (X509TrustManager) tm;
      }
    }
    throw new KeyStoreException("No X509TrustManager available");
  }

  public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    platformTrustManager.checkClientTrusted(chain, authType);
  }

  public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    // A chain the platform rejects throws CertificateException here, and that aborts the TLS
    // handshake.
    platformTrustManager.checkServerTrusted(chain, authType);
  }

  public X509Certificate[] getAcceptedIssuers() {

    return platformTrustManager.getAcceptedIssuers();
  }
}
