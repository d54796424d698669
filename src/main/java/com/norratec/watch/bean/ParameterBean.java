/*
 * Groups ParameterItemBean entries under one type string; the list is stored and returned as
 * given, and is null until set.
 */
package com.norratec.watch.bean;

import java.util.List;

public class ParameterBean {
	private String type;
	private List<ParameterItemBean> list;
	
	public List<ParameterItemBean> getList() {
		return list;
	}

	public String getType() {
		return type;
	}

	public void setList(List<ParameterItemBean> list) {
		this.list = list;
	}

	public void setType(String type) {
		this.type = type;
	}
}
