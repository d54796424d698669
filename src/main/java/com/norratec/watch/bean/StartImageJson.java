/*
 * Response wrapper extending BaseBean whose result field holds one StartImage.
 */
package com.norratec.watch.bean;

public class StartImageJson extends BaseBean {
	private StartImage result;

	public StartImage getResult() {
		return result;
	}

	public void setResult(StartImage result) {
		this.result = result;
	}
}
