/*
 * Reads a response body into a String using the given charset, returning null when there is no
 * entity or reading fails; failures are logged under the "NetClient" tag rather than thrown.
 */
package com.baidu.music.net;

import com.baidu.utils.LogUtil;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import org.apache.http.util.EntityUtils;

class StringResponseHandler implements ResponseHandler {
	private final String charset;

	StringResponseHandler(String charset) {
		this.charset = charset;
	}

	public String handleResponse(HttpResponse response) {
		String content = null;
		HttpEntity entity = response.getEntity();
		if (entity != null) {
			try {
				content = EntityUtils.toString(entity, charset);
			} catch (Exception e) {
				LogUtil.d("NetClient", e.getMessage());
			}
		}

		return content;
	}
}
