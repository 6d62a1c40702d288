package com.baidu.music.net;

import com.baidu.utils.LogUtil;

import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.routing.HttpRoutePlanner;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.DefaultHttpRoutePlanner;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

import java.net.URI;
import java.util.concurrent.TimeUnit;

/**
 * The one HTTP/HTTPS client the SDK shares between its thread pools. It is built once, with a
 * thread-safe connection manager and the preemptive authorizer already in place.
 */
public class SSLHttpClient extends DefaultHttpClient {
    private static final String TAG = "SSLHttpClient";

    /**
     * The API host the SDK's URLs name.
     */
    public static final String API_HOST = "openapi.baidu.com";

    /**
     * System property naming where requests for API_HOST (http and https) are sent, e.g.
     * "http://127.0.0.1:8080". Defaults to the host itself, which changes nothing.
     */
    public static final String API_HOST_PROPERTY = "baidu.music.api";

    private static final int TIMEOUT = 30 * 1000;
    private static volatile SSLHttpClient instance;

    private final HttpHost mApiTarget;

    private SSLHttpClient(ClientConnectionManager manager, HttpParams params, HttpHost apiTarget) {
        super(manager, params);
        mApiTarget = apiTarget;
        super.addRequestInterceptor(new PreemptiveAuthorizer(), 0);
    }

    public static SSLHttpClient getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (SSLHttpClient.class) {
            if (instance == null) {
                HttpParams params = new BasicHttpParams();
                HttpConnectionParams.setStaleCheckingEnabled(params, false);
                HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
                HttpConnectionParams.setSoTimeout(params, TIMEOUT);
                HttpConnectionParams.setSocketBufferSize(params, 8192);
                // Streaming downloads hold a connection each, so allow several per host.
                ConnManagerParams.setMaxTotalConnections(params, 20);
                ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(10));

                SchemeRegistry registry = new SchemeRegistry();
                registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
                registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

                instance = new SSLHttpClient(new SharedConnManager(params, registry),
                        params, readApiTarget());
            }
            return instance;
        }
    }

    /**
     * Callers that make their own client end with getConnectionManager().shutdown() (the download
     * worker does); on this shared client that only closes the idle connections, so the other
     * users keep theirs.
     */
    private static class SharedConnManager extends ThreadSafeClientConnManager {
        SharedConnManager(HttpParams params, SchemeRegistry registry) {
            super(params, registry);
        }

        @Override
        public void shutdown() {
            closeIdleConnections(0, TimeUnit.MILLISECONDS);
        }
    }

    private static HttpHost readApiTarget() {
        String value = System.getProperty(API_HOST_PROPERTY, "http://" + API_HOST);
        try {
            URI uri = URI.create(value.trim());
            if (uri.getHost() == null || API_HOST.equalsIgnoreCase(uri.getHost())) {
                return null;
            }
            LogUtil.d(TAG, API_HOST + " -> " + value);
            return new HttpHost(uri.getHost(), uri.getPort(),
                    uri.getScheme() == null ? "http" : uri.getScheme());
        } catch (IllegalArgumentException e) {
            LogUtil.e(TAG, "bad " + API_HOST_PROPERTY + " : " + value);
            return null;
        }
    }

    /**
     * Sends requests for API_HOST to the address the system property names; all other hosts
     * keep their own route.
     */
    @Override
    protected HttpRoutePlanner createHttpRoutePlanner() {
        final HttpRoutePlanner planner = new DefaultHttpRoutePlanner(
                getConnectionManager().getSchemeRegistry());
        return new HttpRoutePlanner() {
            @Override
            public HttpRoute determineRoute(HttpHost target, HttpRequest request,
                    HttpContext context) throws HttpException {
                if (mApiTarget != null && target != null
                        && API_HOST.equalsIgnoreCase(target.getHostName())) {
                    return planner.determineRoute(mApiTarget, request, context);
                }
                return planner.determineRoute(target, request, context);
            }
        };
    }

    /**
     * Callers add their interceptor on every request; the client keeps only one of each kind.
     */
    @Override
    public synchronized void addRequestInterceptor(HttpRequestInterceptor itcp, int index) {
        for (int i = 0; i < getRequestInterceptorCount(); i++) {
            if (getRequestInterceptor(i).getClass() == itcp.getClass()) {
                return;
            }
        }
        super.addRequestInterceptor(itcp, index);
    }
}
