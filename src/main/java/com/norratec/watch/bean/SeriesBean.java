/*
 * Serializable holder for one series record, with accessors and one rule in some setters. The
 * setters for brand_id, children, last_modify, ordernum and sum turn null into an empty string.
 * After any of those five runs, its getter never returns null. The other setters store values as
 * given, and any field never set stays null.
 */
package com.norratec.watch.bean;

import java.io.Serializable;
import java.util.List;

public class SeriesBean implements Serializable {
	private static final long serialVersionUID = -5255198673929395995L;
	private String brand_id;
	private String children;

	private String image_default_id;

	private String last_modify;

	/**
	 * The list is stored and returned as the same reference, with no null replacement applied.
	 */
	private List<ModelBean> modleList;

	private String ordernum;

	private String series_id;

	private String series_name;

	private String sum;

	public String getBrand_id() {
		return brand_id;
	}

	public String getChildren() {
		return children;
	}

	public String getImage_default_id() {
		return image_default_id;
	}

	public String getLast_modify() {
		return last_modify;
	}

	public List<ModelBean> getModleList() {
		return modleList;
	}

	public String getOrdernum() {
		return ordernum;
	}

	public String getSeries_id() {
		return series_id;
	}

	public String getSeries_name() {
		return series_name;
	}

	public String getSum() {
		return sum;
	}

	public void setBrand_id(String brand_id) {
		// Maps null to "", so afterwards a missing value cannot be told apart from an empty one.
		this.brand_id = brand_id == null?"":brand_id;
	}

	public void setChildren(String children) {
		this.children = children == null?"":children;
	}

	public void setImage_default_id(String image_default_id) {
		this.image_default_id = image_default_id;
	}

	public void setLast_modify(String last_modify) {
		this.last_modify = last_modify == null?"":last_modify;
	}

	public void setModleList(List<ModelBean> modleList) {
		this.modleList = modleList;
	}

	public void setOrdernum(String ordernum) {
		this.ordernum = ordernum == null?"":ordernum;
	}

	public void setSeries_id(String series_id) {
		this.series_id = series_id;
	}

	public void setSeries_name(String series_name) {
		this.series_name = series_name;
	}

	public void setSum(String sum) {
		this.sum = sum == null?"":sum;
	}

}
