/*
 * Stand-in for xUtils 2's HttpException (no registry serves xUtils): the failure handed to
 * HttpRequestCallBack.handleError, with the HTTP status when there was one (0 otherwise).
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

	private static final long serialVersionUID = 1L;

	private final int exceptionCode;

	public HttpException(final int exceptionCode, final String message, final Throwable cause) {
		super(message, cause);
		this.exceptionCode = exceptionCode;
	}

	public int getExceptionCode() {
		return this.exceptionCode;
	}
}
