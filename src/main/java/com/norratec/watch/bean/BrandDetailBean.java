/*
 * Holds the full detail of one brand: descriptive text fields, a list of its products and a list
 * of its series, each reached through a plain getter and setter. BrandDetailJson wraps it as the
 * result of a response. Unlike BrandBean it does not implement Serializable, so it cannot be
 * passed where Java serialization is required.
 */
package com.norratec.watch.bean;

import java.util.List;

public class BrandDetailBean {
	/**
	 * Products for this brand, kept in the order the list was given; null until set, so callers
	 * must check it before iterating.
	 */
	private List<BrandDetailItemProductBean> productList;
	private String brand_company;
	private String brand_logo;
	/**
	 * brand_oldyears and brand_year are kept as strings, so comparing "999" with "1000" as text
	 * puts "1000" first; parse them before any arithmetic or ordering.
	 */
	private String brand_oldyears;
	private String brand_guanzhu;
	private String brand_id;
	private String brand_serie;
	private String brand_group;
	private String brand_history;
	private String brand_name;
	private String brand_year;
	private String brand_keywords;
	private String brand_founder;
	/**
	 * Also text: a value such as "12" must be parsed before it can be added to or compared as a
	 * number.
	 */
	private String brand_sum;
	private String brand_intro;
	private List<SeriesBean> seriesList;
	
	public String getBrand_company() {
		return brand_company;
	}
	public String getBrand_founder() {
		return brand_founder;
	}
	public String getBrand_group() {
		return brand_group;
	}
	public String getBrand_guanzhu() {
		return brand_guanzhu;
	}
	public String getBrand_history() {
		return brand_history;
	}
	public String getBrand_id() {
		return brand_id;
	}
	public String getBrand_intro() {
		return brand_intro;
	}
	public String getBrand_keywords() {
		return brand_keywords;
	}
	public String getBrand_logo() {
		return brand_logo;
	}
	public String getBrand_name() {
		return brand_name;
	}
	public String getBrand_oldyears() {
		return brand_oldyears;
	}
	public String getBrand_serie() {
		return brand_serie;
	}
	public String getBrand_sum() {
		return brand_sum;
	}
	public String getBrand_year() {
		return brand_year;
	}
	/**
	 * Both list getters hand back the stored list itself, so changes made through the returned
	 * list show up in this bean.
	 */
	public List<BrandDetailItemProductBean> getProductList() {
		return productList;
	}
	public List<SeriesBean> getSeriesList() {
		return seriesList;
	}
	public void setBrand_company(String brand_company) {
		this.brand_company = brand_company;
	}
	public void setBrand_founder(String brand_founder) {
		this.brand_founder = brand_founder;
	}
	public void setBrand_group(String brand_group) {
		this.brand_group = brand_group;
	}
	public void setBrand_guanzhu(String brand_guanzhu) {
		this.brand_guanzhu = brand_guanzhu;
	}
	public void setBrand_history(String brand_history) {
		this.brand_history = brand_history;
	}
	public void setBrand_id(String brand_id) {
		this.brand_id = brand_id;
	}
	public void setBrand_intro(String brand_intro) {
		this.brand_intro = brand_intro;
	}
	public void setBrand_keywords(String brand_keywords) {
		this.brand_keywords = brand_keywords;
	}
	public void setBrand_logo(String brand_logo) {
		this.brand_logo = brand_logo;
	}
	public void setBrand_name(String brand_name) {
		this.brand_name = brand_name;
	}
	public void setBrand_oldyears(String brand_oldyears) {
		this.brand_oldyears = brand_oldyears;
	}
	public void setBrand_serie(String brand_serie) {
		this.brand_serie = brand_serie;
	}
	public void setBrand_sum(String brand_sum) {
		this.brand_sum = brand_sum;
	}
	public void setBrand_year(String brand_year) {
		this.brand_year = brand_year;
	}
	public void setProductList(List<BrandDetailItemProductBean> productList) {
		this.productList = productList;
	}
	public void setSeriesList(List<SeriesBean> seriesList) {
		this.seriesList = seriesList;
	}
}
