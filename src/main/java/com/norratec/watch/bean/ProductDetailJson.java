/*
 * Response wrapper extending BaseBean whose single result field holds one ProductDetailBean.
 */
package com.norratec.watch.bean;

public class ProductDetailJson extends BaseBean {
	private ProductDetailBean result;

	public ProductDetailBean getResult() {
		return result;
	}

	public void setResult(ProductDetailBean result) {
		this.result = result;
	}
	
}
