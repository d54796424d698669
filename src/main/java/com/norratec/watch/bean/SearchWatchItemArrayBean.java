/*
 * Serializable holder for one entry of a goods list, with plain accessors and no logic beyond one
 * alias. The id accessors share the brand_id field with getBrand_id and setBrand_id, so there is
 * no separate id value. SearchWatchItemBean keeps these entries in its goodsDate list.
 */
package com.norratec.watch.bean;

import java.io.Serializable;

/*
 * 
 * 名称：所有表实体
 */
public class SearchWatchItemArrayBean implements Serializable{
	private static final long serialVersionUID = 8145585362307116373L;

	private String brand;
	/**
	 * This field is also read and written through getId and setId, so whichever setter runs last
	 * wins. For example, setBrand_id("3") followed by setId("7") leaves both getters returning
	 * "7".
	 */
	private String brand_id;
	private String brandseriesName;
	private String goods_id;
	private String image;
	/**
	 * Price values are stored as text with no parsing, so any numeric comparison or formatting
	 * must convert them first.
	 */
	private String mktprice;
	private String name;
	private String newname;
	/**
	 * The five AllWatchPItem fields are independent of each other. Each stays null until its
	 * setter is called, and nothing here checks them.
	 */
	private AllWatchPItem p_10;
	private AllWatchPItem p_22;
	private AllWatchPItem p_31;
	private AllWatchPItem p_8;
	private AllWatchPItem p_9;
	private String price;
	private String product_id;
	private String series;
	private String tryinnum;


	public String getBrand() {
		return brand;
	}

	public String getBrand_id() {
		return brand_id;
	}

	public String getBrandseriesName() {
		return brandseriesName;
	}

	public String getGoods_id() {
		return goods_id;
	}

	/**
	 * Alias of getBrand_id: it reads the same field rather than a distinct id.
	 */
	public String getId() {
		return brand_id;
	}

	public String getImage() {
		return image;
	}

	public String getMktprice() {
		return mktprice;
	}

	public String getName() {
		return name;
	}

	public String getNewname() {
		return newname;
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

	public String getProduct_id() {
		return product_id;
	}

	public String getSeries() {
		return series;
	}

	public String getTryinnum() {
		return tryinnum;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setBrand_id(String brand_id) {
		this.brand_id = brand_id;
	}

	public void setBrandseriesName(String brandseriesName) {
		this.brandseriesName = brandseriesName;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	/**
	 * Overwrites brand_id, so this changes what getBrand_id returns too.
	 */
	public void setId(String brand_id) {
		this.brand_id = brand_id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setMktprice(String mktprice) {
		this.mktprice = mktprice;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNewname(String newname) {
		this.newname = newname;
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

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public void setSeries(String series) {
		this.series = series;
	}

	public void setTryinnum(String tryinnum) {
		this.tryinnum = tryinnum;
	}

}
