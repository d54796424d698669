/*
 * Extends BaseBean with a result list of SeriesBean entries; the getter returns that list itself,
 * not a copy.
 */
package com.norratec.watch.bean;

import java.util.List;

public class ChooseSeriesPopJson extends BaseBean{
	private List<SeriesBean> result;

	public List<SeriesBean> getResult() {
		return result;
	}

	public void setResult(List<SeriesBean> result) {
		this.result = result;
	}
}
