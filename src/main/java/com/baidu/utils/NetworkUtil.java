/*
 * Answers connectivity questions from the active network that ConnectivityManager reports, and
 * applies the system proxy to Apache HTTP client parameters.
 */
package com.baidu.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import org.apache.http.HttpHost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.params.HttpParams;

public class NetworkUtil {

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service counts as no network rather than throwing.
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isWifi(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		// Only the type is checked, so a Wi-Fi network that is still connecting counts as Wi-Fi.
		return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/**
	 * Sets the system proxy, if one is configured and the active network is not Wi-Fi, as the
	 * default proxy of params; otherwise removes any proxy set before.
	 */
	@SuppressWarnings("deprecation")
	public static void fillProxy(Context context, HttpParams params) {
		String host = Proxy.getDefaultHost();
		int port = Proxy.getDefaultPort();
		// An empty host or a port of zero or less is treated as no proxy being configured.
		if (!isWifi(context) && !TextUtil.isEmpty(host) && port > 0) {
			params.setParameter(ConnRoutePNames.DEFAULT_PROXY, new HttpHost(host, port));
		} else {
			// Clearing it keeps a proxy set by an earlier call from staying on params that are
			// reused.
			params.removeParameter(ConnRoutePNames.DEFAULT_PROXY);
		}
	}
}
