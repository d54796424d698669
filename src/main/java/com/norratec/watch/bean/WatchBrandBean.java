/*
 * Response wrapper extending BaseBean whose result is a list of LevelBrandBean entries, stored as
 * given.
 */
package com.norratec.watch.bean;

import java.util.List;

public class WatchBrandBean extends BaseBean {
	private List<LevelBrandBean> result;

	public List<LevelBrandBean> getResult() {
		return result;
	}

	public void setResult(List<LevelBrandBean> result) {
		this.result = result;
	}
}
