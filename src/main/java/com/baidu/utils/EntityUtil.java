/*
 * Turns an HTTP response body into UTF-8 text, either reading it directly or unzipping it first,
 * depending on the entity's Content-Encoding header.
 */
package com.baidu.utils;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class EntityUtil {

	/**
	 * Reads the body as UTF-8 text, unzipping it when the entity is gzip-encoded.
	 */
	public static String toString(HttpEntity entity) throws IOException {
		if (entity == null) {
			return null;
		}
		Header encoding = entity.getContentEncoding();
		// A missing header, or any value not containing "gzip" in any letter case, takes the plain
		// path.
		if (encoding == null || encoding.getValue() == null
				|| !encoding.getValue().toLowerCase().contains("gzip")) {
			return EntityUtils.toString(entity, "UTF-8");
		}
		InputStream is = new GZIPInputStream(entity.getContent());
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = is.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			// The whole unzipped body is buffered before decoding, so a multi-byte character split
			// between two reads stays intact.
			return new String(out.toByteArray(), "UTF-8");
		} finally {
			is.close();
		}
	}
}
