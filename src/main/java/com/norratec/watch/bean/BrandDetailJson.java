/*
 * Extends BaseBean with a result field holding one BrandDetailBean, which stays null until set.
 */
package com.norratec.watch.bean;

public class BrandDetailJson extends BaseBean{
	private BrandDetailBean result;

	public BrandDetailBean getResult() {
		return result;
	}

	public void setResult(BrandDetailBean result) {
		this.result = result;
	}
}
