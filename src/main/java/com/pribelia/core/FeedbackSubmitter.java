/*
 * Sends one feedback payload as a form POST and reports the HTTP status. ParamsEncoder flattens
 * the JSON string into a map, and each entry becomes a UTF-8 form field. The status code is
 * returned; 0 means no response was obtained.
 */
package com.pribelia.core;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

import com.pribelia.util.Logger;
import com.pribelia.util.ParamsEncoder;

public class FeedbackSubmitter {
	public int submit(String paramsJson) {
		int code = 0;
		DefaultHttpClient httpclient = new DefaultHttpClient();
		try {
			Map params = ParamsEncoder.toMap(paramsJson);
			Logger.d("params" + params);
			// The base URL comes from the feedback.server system property, with a built-in
			// default, and the action path is appended to it.
			HttpPost httpost = new HttpPost(System.getProperty("feedback.server",
					"https://platform.server.vendor.example") + "/appFeedback/receiveAppFeedback.action");
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();

			Iterator iter = params.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				Object key = entry.getKey();
				Object val = entry.getValue();
				// Keys and values must be Strings; any other type throws, is caught below and
				// leaves the result at 0.
				nvps.add(new BasicNameValuePair((String) key, (String) val));
				Logger.d("nvps : " + nvps.toString());
			}
			httpost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
			// 发出http请求
			HttpResponse response = httpclient.execute(httpost);
			// 取得http响应
			HttpEntity entity = response.getEntity();
			// 取得状态码
			code = response.getStatusLine().getStatusCode();

			Logger.d("code : " + code);

			if (code == 200) {
				// 获得响应的数据流
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(entity.getContent()));
				String s = null;
				// A 200 response body is only written to the log, not parsed.
				while ((s = reader.readLine()) != null) {
					Logger.d(s);
				}
				reader.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on every path, so each call releases its own client's connections.
			httpclient.getConnectionManager().shutdown();
		}
		return code;
	}
}
