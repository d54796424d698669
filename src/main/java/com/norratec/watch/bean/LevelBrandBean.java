/*
 * Names a group of brands: a name string and its branditems list of BrandBean, both null until
 * set; the getter returns the stored list itself.
 */
package com.norratec.watch.bean;

import java.util.List;

public class LevelBrandBean {
	private String name;
	private List<BrandBean> branditems;
	
	public List<BrandBean> getBranditems() {
		return branditems;
	}
	public String getName() {
		return name;
	}
	public void setBranditems(List<BrandBean> branditems) {
		this.branditems = branditems;
	}
	public void setName(String name) {
		this.name = name;
	}
}
