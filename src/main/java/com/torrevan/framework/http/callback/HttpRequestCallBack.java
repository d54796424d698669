/*
 * Pairs a Parser with the result class so HttpRequest can turn the response text into an
 * HttpResponseInfo on its worker thread. HttpRequest posts onSuccess and onFailure to the main
 * looper, and they forward to the subclass's handleResult or handleError. A parse failure thrown
 * here is caught by HttpRequest and reported through handleError.
 */
package com.torrevan.framework.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.torrevan.framework.http.parser.Parser;
import com.torrevan.framework.http.response.HttpResponseInfo;

/**
 * HTTP请求回调：用解析器把响应转换为 T，在主线程上交给 handleResult 或 handleError。
 *
 * @param <T> HTTP响应结果数据实体。
 */
public abstract class HttpRequestCallBack<T> {

	private final Parser parser;

	private final Class<T> clazz;

	public HttpRequestCallBack(final Parser parser, final Class<T> clazz) {
		this.parser = parser;
		this.clazz = clazz;
	}

	/**
	 * 把原始响应解析为结果实体。
	 */
	public HttpResponseInfo<T> parse(final ResponseInfo<String> info) {
		return new HttpResponseInfo<T>(info, this.parser.parse(info.result, this.clazz));
	}

	/**
	 * 请求成功并解析完成。
	 */
	protected abstract void handleResult(HttpResponseInfo<T> response);

	/**
	 * 网络错误、HTTP错误状态或响应无法解析。
	 */
	protected abstract void handleError(HttpException e, String msg);

	/** 由 HttpRequest 在主线程上调用。 */
	public void onSuccess(final HttpResponseInfo<T> response) {
		handleResult(response);
	}

	/** 由 HttpRequest 在主线程上调用。 */
	public void onFailure(final HttpException e, final String msg) {
		handleError(e, msg);
	}
}
