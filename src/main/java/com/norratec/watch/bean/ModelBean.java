/*
 * Describes one model entry with an id, names, a price string and five p_ slots that hold
 * AllWatchPItem pairs; ChooseModelJson returns a list of these. Its fields match part of
 * BrandDetailItemProductBean under the same names, but neither class converts to the other. Unlike
 * the product bean, it does not implement Serializable.
 */
package com.norratec.watch.bean;

public class ModelBean {
	private String id;
	private String model_log;
	private String model_name;
	private String name;
	/**
	 * Kept as text, so "1500" and "999" compare as strings unless they are parsed first.
	 */
	private String price;
	/**
	 * Each p_ slot may be null by itself; read its name or type_value only after checking.
	 */
	private AllWatchPItem p_9;
	private AllWatchPItem p_8;
	private AllWatchPItem p_22;
	private AllWatchPItem p_10;
	private AllWatchPItem p_31;
	
	public String getId() {
		return id;
	}
	public String getModel_log() {
		return model_log;
	}
	public String getModel_name() {
		return model_name;
	}
	public String getName() {
		return name;
	}
	public AllWatchPItem getP_10() {
		return p_10;
	}
	public AllWatchPItem getP_22() {
		return p_22;
	}
	public AllWatchPItem getP_31() {
		return p_31;
	}
	public AllWatchPItem getP_8() {
		return p_8;
	}
	public AllWatchPItem getP_9() {
		return p_9;
	}
	public String getPrice() {
		return price;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setModel_log(String model_log) {
		this.model_log = model_log;
	}
	public void setModel_name(String model_name) {
		this.model_name = model_name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setP_10(AllWatchPItem p_10) {
		this.p_10 = p_10;
	}
	public void setP_22(AllWatchPItem p_22) {
		this.p_22 = p_22;
	}
	public void setP_31(AllWatchPItem p_31) {
		this.p_31 = p_31;
	}
	public void setP_8(AllWatchPItem p_8) {
		this.p_8 = p_8;
	}
	public void setP_9(AllWatchPItem p_9) {
		this.p_9 = p_9;
	}
	public void setPrice(String price) {
		this.price = price;
	}
}
