/*
 * Extends BaseBean with a result list of ModelBean entries, kept in the order given and null until
 * set.
 */
package com.norratec.watch.bean;

import java.util.List;

public class ChooseModelJson extends BaseBean{
	private List<ModelBean> result;

	public List<ModelBean> getResult() {
		return result;
	}

	public void setResult(List<ModelBean> result) {
		this.result = result;
	}
}
