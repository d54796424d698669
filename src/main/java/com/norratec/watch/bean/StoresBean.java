/*
 * Groups a city string with a list of StoreAddressBean entries. The list is stored and returned as
 * the same reference.
 */
package com.norratec.watch.bean;

import java.util.List;

public class StoresBean {
	private String city;
	private List<StoreAddressBean> list;
	public String getCity() {
		return city;
	}
	public List<StoreAddressBean> getList() {
		return list;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setList(List<StoreAddressBean> list) {
		this.list = list;
	}
}
