/*
 * Stand-in for xUtils 2's ResponseInfo (no registry serves xUtils): the raw answer and its headers,
 * with the look-ups HttpResponseInfo calls. Header names match regardless of case.
 */
package com.lidroid.xutils.http;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no status code, locale or cache flag, unlike xUtils's ResponseInfo.
 */
public class ResponseInfo<T> {

	public T result;

	private final Header[] headers;

	public ResponseInfo(final Header[] headers, final T result) {
		this.headers = headers;
		this.result = result;
	}

	public Header[] getAllHeaders() {
		return this.headers;
	}

	public Header[] getHeaders(final String name) {
		final List<Header> found = new ArrayList<Header>();
		for (final Header header : this.headers) {
			if (header.getName().equalsIgnoreCase(name)) {
				found.add(header);
			}
		}
		return found.toArray(new Header[found.size()]);
	}

	public Header getFirstHeader(final String name) {
		final Header[] found = getHeaders(name);
		return found.length == 0 ? null : found[0];
	}

	public Header getLastHeader(final String name) {
		final Header[] found = getHeaders(name);
		return found.length == 0 ? null : found[found.length - 1];
	}
}
