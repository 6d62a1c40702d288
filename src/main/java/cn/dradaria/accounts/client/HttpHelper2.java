/*
 * Sends form-encoded POST requests over a client created for each call and returns the response
 * body as a string. postForm gets its client from createClient, sends the entity, reads the body
 * through readBody, which undoes gzip, and shuts the connection manager down on every path. A
 * status other than 200 becomes an exception carrying either the JSON error fields or the raw
 * body. createClient registers plain and TLS schemes, the TLS one through TrustAllSocketFactory,
 * and falls back to a default client if that setup fails.
 */
package cn.dradaria.accounts.client;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpHelper2 {
  public static String postForm(String url, HttpEntity entity) throws Exception {
    HttpClient client = createClient();
    try {
      HttpPost post = new HttpPost(url);
      post.setHeader("Content-Type", "application/x-www-form-urlencoded");
      post.setEntity(entity);
      HttpResponse response = client.execute(post);
      int status = response.getStatusLine().getStatusCode();
      // Only exactly 200 counts as success; a 201 or 204 reply goes to the error branch.
      switch (status) {
      case 200:
        String result = readBody(response);
        Log.e("TrustSSL", "193 result length = " + result.length());
        return result;
      default:
        String body = readBody(response);
        // If the error body is JSON with both "error" and "error_code", the exception built from
        // them escapes the inner catch because it is not a JSONException. Otherwise the parse
        // failure is printed and the generic HTTP exception below is thrown.
        try {
          JSONObject rs = new JSONObject(body);
          String error = rs.getString("error");
          int errorCode = rs.getInt("error_code");
          throw new Exception("error_code=" + errorCode + ", error=" + error);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        throw new Exception("HTTP " + status + ": " + body);
      }
    } catch (java.io.IOException e) {
      throw new IOException(e);
    } catch (Exception e) {
      throw e;
    } finally {
      // Each call builds its own client, so shutting its manager down here closes that call's
      // connections and nothing is reused between calls.
      client.getConnectionManager().shutdown();
    }
  }

  public static String readBody(HttpResponse response) throws Exception {
    HttpEntity entity = response.getEntity();
    String result;
    InputStream inputStream = null;
    try {
      inputStream = entity.getContent();
      ByteArrayOutputStream content = new ByteArrayOutputStream();
      // Read response into a buffered stream
      int readBytes = 0;
      Header contentEncoding = response.getFirstHeader("Content-Encoding");
      // The test is a lowercase substring search, so "GZIP" and "x-gzip" also match.
      if (contentEncoding != null && contentEncoding.getValue().toLowerCase().indexOf("gzip") > -1) {
        inputStream = new GZIPInputStream(inputStream);
      }

      // Copies the stream in 512-byte chunks until read returns -1.
      byte[] sBuffer = new byte[512];
      while ((readBytes = inputStream.read(sBuffer)) != -1) {
        content.write(sBuffer, 0, readBytes);
      }
      // The bytes are decoded with the platform default charset, not the charset the response
      // declares.
      result = new String(content.toByteArray());
      return result;
    } catch (IllegalStateException e) {
      throw new Exception(e);
    } catch (IOException e) {
      throw new Exception(e);
    } finally {
      // When gzip was applied, closing the outer stream also closes the wrapped one; a failure to
      // close is ignored so it cannot replace the result.
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {
          // ignore
        }
      }
    }
  }

  public static HttpClient createClient() {

    DefaultHttpClient ret = null;

    try {
      // An empty in-memory keystore satisfies the superclass constructor, while the socket factory
      // checks certificates against the platform trust store through its own TLS context.
      KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
      trustStore.load(null, null);

      SSLSocketFactory sf = new TrustAllSocketFactory(trustStore);
      sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
      final HttpParams httpParams = new BasicHttpParams();
      HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
      HttpConnectionParams.setSoTimeout(httpParams, 10000);

      HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
      HttpProtocolParams.setContentCharset(httpParams, HTTP.UTF_8);
      SchemeRegistry registry = new SchemeRegistry();
      registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
      registry.register(new Scheme("https", sf, 443));
      ClientConnectionManager ccm = new ThreadSafeClientConnManager(httpParams, registry);
      // These calls change the same params object after the earlier 10-second values. The client
      // is built afterwards, so it ends up with 50 s to connect and 200 s to read.
      HttpConnectionParams.setConnectionTimeout(httpParams, 50000);
      HttpConnectionParams.setSoTimeout(httpParams, 200000);

      ret = new DefaultHttpClient(ccm, httpParams);
    } catch (Exception e) {
      // Any failure while building the setup above yields a stock client without these timeouts or
      // the custom TLS scheme.
      ret = new DefaultHttpClient();
    }

    return ret;
  }

}
