package com.drabevio.sdk;

import java.io.InputStream;

/**
 * Used to parse stream data,the return result is defined by the developer.
 *
 */
public interface StreamParser {
	/**
	 * A stream parsing interface
	 *
	 * @param in
	 *            input stream
	 * @return Result Object
	 */
	Object parse(InputStream in);
}
