/*
 * Describes one filter property: text attributes such as name, alias, type and ordernum, a list of
 * PropValue options, and a selectId and selectName pair. Every attribute apart from option is a
 * string with a plain getter and setter. Nothing here checks that the selection matches an entry
 * in option.
 */
package com.norratec.watch.bean;

import java.util.ArrayList;

public class ConditionMenuProp {
	private String alias;
	private String search;
	/**
	 * ordernum is text, so sorting by it as a string puts "10" before "9"; parse it first when
	 * ordering properties.
	 */
	private String ordernum;
	private String goods_p;
	private String show;
	private String name;
	private String type;
	private String props_id;
	/**
	 * Typed as ArrayList, so the setter rejects other List implementations at compile time.
	 */
	private ArrayList<PropValue> option;
	/**
	 * selectId and selectName are stored separately, and setting one leaves the other unchanged,
	 * so set both together to keep them describing the same choice.
	 */
	private String selectId;
	private String selectName;
	private String lastmodify;
	private String type_id;
    public String getAlias() {
		return alias;
	}
    public String getGoods_p() {
		return goods_p;
	}
    public String getLastmodify() {
		return lastmodify;
	}
    public String getName() {
		return name;
	}
    public ArrayList<PropValue> getOption() {
		return option;
	}
    public String getOrdernum() {
		return ordernum;
	}
    public String getProps_id() {
		return props_id;
	}
    public String getSearch() {
		return search;
	}
    public String getSelectId() {
		return selectId;
	}
    public String getSelectName() {
		return selectName;
	}
    public String getShow() {
		return show;
	}
    public String getType() {
		return type;
	}
    public String getType_id() {
		return type_id;
	}
    public void setAlias(String alias) {
		this.alias = alias;
	}
    public void setGoods_p(String goods_p) {
		this.goods_p = goods_p;
	}
    public void setLastmodify(String lastmodify) {
		this.lastmodify = lastmodify;
	}
    public void setName(String name) {
		this.name = name;
	}
    public void setOption(ArrayList<PropValue> option) {
		this.option = option;
	}
    public void setOrdernum(String ordernum) {
		this.ordernum = ordernum;
	}
    public void setProps_id(String props_id) {
		this.props_id = props_id;
	}
    public void setSearch(String search) {
		this.search = search;
	}
    public void setSelectId(String selectId) {
		this.selectId = selectId;
	}
    public void setSelectName(String selectName) {
		this.selectName = selectName;
	}
    public void setShow(String show) {
		this.show = show;
	}
    public void setType(String type) {
		this.type = type;
	}
    public void setType_id(String type_id) {
		this.type_id = type_id;
	}
}
