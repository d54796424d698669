/*
 * Response wrapper extending BaseBean whose result holds one StoresBean.
 */
package com.norratec.watch.bean;

public class StoresJson extends BaseBean {
	private StoresBean result;
	public StoresBean getResult() {
		return result;
	}
	public void setResult(StoresBean result) {
		this.result = result;
	}
}
