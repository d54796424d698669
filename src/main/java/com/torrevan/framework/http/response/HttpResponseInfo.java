package com.torrevan.framework.http.response;

import com.lidroid.xutils.http.ResponseInfo;

import org.apache.http.Header;

/**
 * HTTP请求响应结果信息封装。
 *
 * @param <T> HTTP响应结果数据实体。
 */
public class HttpResponseInfo<T> {

	/** HTTP响应结果数据实体。 */
	public T result;

	/** HTTP原始响应结果。 */
	private final ResponseInfo<String> info;

	/**
	 * 构造HTTP请求响应结果。
	 * 
	 * @param info 原始HTTP请求响应结果信息。
	 * @param result HTTP响应结果数据实体。
	 */
	public HttpResponseInfo(final ResponseInfo<String> info, final T result) {
		// Pairs the parsed entity with the raw response. Header and raw-body accessors read from
		// info, which must be non-null.
		this.info = info;
		this.result = result;
	}

	/**
	 * 返回HTTP响应中的报头
	 * 
	 * @return HTTP响应中的报头。
	 */
	public Header[] getAllHeaders() {
		// Every header accessor delegates to the wrapped response.
		return this.info.getAllHeaders();
	}

	/**
	 * 找到name命名的第一个响应报头。<b>NOTE:</b>注意在HTTP规范中，报头属性对大小写不敏感。
	 * 
	 * @param name HTTP响应报头名称。
	 * @return
	 *            找到name命名的第一个响应报头。如果没有找到这样的报头将返回null。
	 */
	public Header getFirstHeader(String name) {
		return this.info.getFirstHeader(name);
	}

	/**
	 * 找到name命名的响应报头。<b>NOTE:</b>注意在HTTP规范中，报头属性对大小写不敏感。
	 * 
	 * @param name HTTP响应报头名称。
	 * @return
	 *            响应符合响应头名称的所有响应报头。如果没有找到这样的报头将返回一个空数组。
	 */
	public Header[] getHeaders(String name) {
		return this.info.getHeaders(name);
	}

	/**
	 * 找到name命名的最后一个响应报头。<b>NOTE:</b>注意在HTTP规范中，报头属性对大小写不敏感。
	 * 
	 * @param name HTTP响应报头名称。
	 * @return
	 *            找到name命名的最后一个响应报头。如果没有找到这样的报头将返回null。
	 */
	public Header getLastHeader(String name) {
		return this.info.getLastHeader(name);
	}

	/**
	 * 返回HTTP请求原始响应结果内容。
	 * 
	 * @return HTTP请求原始响应结果内容。
	 */
	public String getStringResult() {
		// The raw body text before parsing, while result holds the parsed form.
		return this.info.result;
	}
}
