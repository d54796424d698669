/*
 * Plain holder of id, name and is_intact strings. The is_intact value is kept as raw text, and
 * nothing here interprets it.
 */
package com.norratec.watch.bean;

public class StoreAddressBean {
	private String id;
	private String is_intact;
	private String name;
	public String getId() {
		return id;
	}
	public String getIs_intact() {
		return is_intact;
	}
	public String getName() {
		return name;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIs_intact(String is_intact) {
		this.is_intact = is_intact;
	}
	public void setName(String name) {
		this.name = name;
	}
}
