/*
 * Response wrapper extending BaseBean whose result holds one SearchWatchItemBean and its goodsDate
 * list.
 */
package com.norratec.watch.bean;

public class SearchWatchBean extends BaseBean {
	private SearchWatchItemBean result;

	public SearchWatchItemBean getResult() {
		return result;
	}

	public void setResult(SearchWatchItemBean result) {
		this.result = result;
	}

}
