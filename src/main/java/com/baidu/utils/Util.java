/*
 * Parses URL parameters into an Android Bundle, reading the query first and then the fragment, so
 * fragment values overwrite query values with the same key.
 */
package com.baidu.utils;

import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class Util {

	/**
	 * Collects the key=value pairs of the query and of the fragment, e.g.
	 * "bdconnect://success#access_token=a&expires_in=3600" gives access_token and expires_in.
	 */
	public static Bundle parseUrl(String url) {
		Bundle bundle = new Bundle();
		if (TextUtil.isEmpty(url)) {
			return bundle;
		}
		int hash = url.indexOf('#');
		String fragment = null;
		if (hash >= 0) {
			fragment = url.substring(hash + 1);
			// The fragment is cut off first, so a '?' inside it is never taken as the start of the
			// query.
			url = url.substring(0, hash);
		}
		int question = url.indexOf('?');
		if (question >= 0) {
			decodeUrl(url.substring(question + 1), bundle);
		}
		if (fragment != null) {
			decodeUrl(fragment, bundle);
		}
		return bundle;
	}

	private static void decodeUrl(String s, Bundle bundle) {
		for (String pair : s.split("&")) {
			if (pair.length() == 0) {
				continue;
			}
			int eq = pair.indexOf('=');
			// A pair without '=' becomes a key with an empty value; for example, "a&b=1" gives
			// a="" and b="1".
			String key = eq >= 0 ? pair.substring(0, eq) : pair;
			String value = eq >= 0 ? pair.substring(eq + 1) : "";
			try {
				bundle.putString(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
}
