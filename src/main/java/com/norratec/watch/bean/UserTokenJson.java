package com.norratec.watch.bean;

/**
 * Envelope whose result holds the user token.
 */
public class UserTokenJson extends BaseBean {
	/**
	 * Typed, unlike ResultBean, so callers need no cast.
	 */
	private UserToken result;

	public UserToken getResult() {
		return result;
	}

	public void setResult(UserToken result) {
		this.result = result;
	}
}
