/*
 * Holds the method, address and callback of one request plus its form fields, all read by
 * HttpRequest through package access. The LinkedHashMap keeps fields in the order added, and
 * adding a name again replaces its value in place.
 */
package com.torrevan.framework.http.request;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.torrevan.framework.http.callback.HttpRequestCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * HTTP请求参数：方法、地址、回调和表单参数。
 */
public class HttpRequestParams {

	final HttpMethod method;

	final String url;

	final HttpRequestCallBack<?> callback;

	final Map<String, String> bodyParameters = new LinkedHashMap<String, String>();

	public HttpRequestParams(final HttpMethod method, final String url, final HttpRequestCallBack<?> callback) {
		this.method = method;
		this.url = url;
		this.callback = callback;
	}

	/**
	 * 添加POST表单参数。
	 */
	public void addBodyParameter(final String name, final String value) {
		this.bodyParameters.put(name, value);
	}
}
