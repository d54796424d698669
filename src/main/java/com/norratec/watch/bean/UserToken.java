/*
 * Holds one userauth string with a plain getter and setter.
 */
package com.norratec.watch.bean;

public class UserToken {
	private String userauth;

	public String getUserauth() {
		return userauth;
	}

	public void setUserauth(String userauth) {
		this.userauth = userauth;
	}
}
