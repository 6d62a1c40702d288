package com.baidu.music.net;

import android.content.Context;

import com.baidu.utils.EntityUtil;
import com.baidu.utils.FileUtil;
import com.baidu.utils.LogUtil;
import com.baidu.utils.NetworkUtil;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Plain GET/POST helpers on the shared client.
 */
public class NetClient {
	private static final String TAG = "NetClient";

	/**
	 * Saves the body of url to filePath and returns filePath, or "" on failure.
	 */
	public static String downloadString(Context context, String url, String filePath)
			throws IOException {
		HttpGet get = new HttpGet(url);
		HttpResponse response = execute(context, get);
		if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
			consume(response.getEntity());
			return "";
		}
		String path = FileUtil.writeToFile(response.getEntity().getContent(), filePath);
		return path == null ? "" : path;
	}

	/**
	 * Posts the files (paths) as a multipart body, each under "upload", and returns the reply
	 * text, or "" for a status other than 200.
	 */
	public static String uploadString(Context context, String url, ArrayList files)
			throws IOException {
		HttpPost post = new HttpPost(url);
		MultipartEntity entity = new MultipartEntity();
		if (files != null) {
			for (Object file : files) {
				entity.addPart("upload", new FileBody(new File(String.valueOf(file))));
			}
		}
		post.setEntity(entity);
		HttpResponse response = execute(context, post);
		if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
			consume(response.getEntity());
			return "";
		}
		return EntityUtil.toString(response.getEntity());
	}

	/**
	 * Opens the body of url; throws MIMEException when its Content-Type does not start with
	 * mimeType (e.g. "image"). Returns null for a status other than 200.
	 */
	public static InputStream getStreamFromUrl(Context context, String url, String mimeType)
			throws IOException, MIMEException {
		HttpGet get = new HttpGet(url);
		HttpResponse response = execute(context, get);
		HttpEntity entity = response.getEntity();
		if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK || entity == null) {
			consume(entity);
			return null;
		}
		Header type = entity.getContentType();
		if (mimeType != null && (type == null || type.getValue() == null
				|| !type.getValue().startsWith(mimeType))) {
			consume(entity);
			throw new MIMEException("unexpected content type " + (type == null ? null : type.getValue())
					+ " for " + mimeType);
		}
		return entity.getContent();
	}

	private static HttpResponse execute(Context context, org.apache.http.client.methods.HttpRequestBase request)
			throws IOException {
		DefaultHttpClient client = HttpHelper.createHttpClient();
		NetworkUtil.fillProxy(context, client.getParams());
		LogUtil.d(TAG, "request : " + request.getURI().getHost() + request.getURI().getPath());
		try {
			return client.execute(request);
		} catch (IOException e) {
			request.abort();
			throw e;
		}
	}

	private static void consume(HttpEntity entity) {
		if (entity != null) {
			try {
				entity.consumeContent();
			} catch (IOException e) {
				// connection cannot be reused
			}
		}
	}
}
