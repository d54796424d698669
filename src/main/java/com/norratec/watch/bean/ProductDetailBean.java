/*
 * Plain data holder for one product's detail record, with a getter and setter per field and no
 * other logic. It mixes single strings, nested beans and lists. ProductDetailJson carries one of
 * these as its result.
 */
package com.norratec.watch.bean;

import java.util.List;

public class ProductDetailBean {
	/**
	 * This field, isFavourite and is_phone_show hold flag-like values as raw strings. Nothing here
	 * parses or checks them, so callers must compare the text themselves.
	 */
	private String canTry;
	private List<String> gallary;
	private String id;
	private String isFavourite;
	private String is_phone_show;
	/**
	 * Holds a list of ParameterItemBean, which is a different element type from the ParameterBean
	 * list in parameter.
	 */
	private List<ParameterItemBean> mkt_prices;
	private String name;
	private List<ParameterBean> parameter;
	private List<ProductBean> product;
	private String product_serces;
	private StoresBean stores;
	private List<TopMenuBean> topMenu;
	private String tryClientRoute;

	public String getCanTry() {
		return canTry;
	}

	/**
	 * Each list getter returns the stored list itself, not a copy, so a caller's edits to it show
	 * up in this object.
	 */
	public List<String> getGallary() {
		return gallary;
	}

	public String getId() {
		return id;
	}

	public String getIsFavourite() {
		return isFavourite;
	}

	public String getIs_phone_show() {
		return is_phone_show;
	}

	public List<ParameterItemBean> getMkt_prices() {
		return mkt_prices;
	}

	public String getName() {
		return name;
	}

	public List<ParameterBean> getParameter() {
		return parameter;
	}

	public List<ProductBean> getProduct() {
		return product;
	}

	public String getProduct_serces() {
		return product_serces;
	}

	public StoresBean getStores() {
		return stores;
	}

	public List<TopMenuBean> getTopMenu() {
		return topMenu;
	}

	public String getTryClientRoute() {
		return tryClientRoute;
	}

	public void setCanTry(String canTry) {
		this.canTry = canTry;
	}

	/**
	 * Setters store the given reference with no null check or copy. Passing null leaves the field
	 * null, and its getter then returns null.
	 */
	public void setGallary(List<String> gallary) {
		this.gallary = gallary;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsFavourite(String isFavourite) {
		this.isFavourite = isFavourite;
	}

	public void setIs_phone_show(String is_phone_show) {
		this.is_phone_show = is_phone_show;
	}

	public void setMkt_prices(List<ParameterItemBean> mkt_prices) {
		this.mkt_prices = mkt_prices;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParameter(List<ParameterBean> parameter) {
		this.parameter = parameter;
	}

	public void setProduct(List<ProductBean> product) {
		this.product = product;
	}

	public void setProduct_serces(String product_serces) {
		this.product_serces = product_serces;
	}

	public void setStores(StoresBean stores) {
		this.stores = stores;
	}

	public void setTopMenu(List<TopMenuBean> topMenu) {
		this.topMenu = topMenu;
	}

	public void setTryClientRoute(String tryClientRoute) {
		this.tryClientRoute = tryClientRoute;
	}


}
