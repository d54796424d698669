/*
 * Response wrapper extending BaseBean whose result is a list of WatchLabelBean entries, stored and
 * returned as the same reference.
 */
package com.norratec.watch.bean;

import java.util.List;

public class WatchLabelJson extends BaseBean {
	private List<WatchLabelBean> result;

	public List<WatchLabelBean> getResult() {
		return result;
	}

	public void setResult(List<WatchLabelBean> result) {
		this.result = result;
	}
}
