package com.baidu.music.net;

/**
 * The response's Content-Type is not the one the caller asked for.
 */
public class MIMEException extends Exception {
	private static final long serialVersionUID = 1L;

	public MIMEException(String message) {
		super(message);
	}
}
