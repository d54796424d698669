/*
 * Stand-in for xUtils 2's HttpException (no registry serves xUtils): the failure handed to
 * HttpRequestCallBack.handleError.
 */
package com.lidroid.xutils.exception;

/**
 * Only the message-and-cause constructor; xUtils also carries an exception code.
 */
public class HttpException extends Exception {

	private static final long serialVersionUID = 1L;

	public HttpException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
