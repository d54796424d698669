/*
 * Holds one token string, reachable through the accessors or, from within this package, directly
 * through the field.
 */
package com.norratec.watch.bean;

public class WatchFilterBean {
	String token;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
