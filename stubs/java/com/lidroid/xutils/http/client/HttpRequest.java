/*
 * Stand-in for xUtils 2's HttpRequest (no registry serves xUtils): only the method enum the app names.
 * The sending itself is the project's own com.torrevan.framework.http.request.HttpRequest.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {

	public enum HttpMethod {
		/**
		 * Only two of the HTTP methods xUtils lists.
		 */
		GET, POST
	}
}
