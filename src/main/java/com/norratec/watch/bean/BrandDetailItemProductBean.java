/*
 * Describes one product listed under a brand: identifiers, names, price strings, flags and five p_
 * slots that each hold an AllWatchPItem name and type_value pair. BrandDetailBean and
 * BrandPageProductBean collect these in lists. It implements Serializable without a
 * serialVersionUID, so the JVM derives one from the class shape, and adding or removing a field
 * makes copies serialized earlier fail to load. Java serialization of an instance also needs each
 * PriceItemBean in allprice to be serializable.
 */
package com.norratec.watch.bean;

import java.io.Serializable;
import java.util.List;

public class BrandDetailItemProductBean implements Serializable{
	/**
	 * The p_ fields share one type but are independent: any one can be null by itself, so check
	 * each before reading its name or type_value.
	 */
	private AllWatchPItem p_10;
	/**
	 * Kept alongside the single price string; nothing in this class keeps the two consistent.
	 */
	private List<PriceItemBean> allprice;
	private String brand_series;
	private String model_log;
	private AllWatchPItem p_9;
	private AllWatchPItem p_8;
	private AllWatchPItem p_22;
	private AllWatchPItem p_31;
	private String brand;
	private String name;
	private String newname;
	/**
	 * price and mktprice are strings, so "1200" sorts before "999" as text; convert them to
	 * numbers before comparing or summing.
	 */
	private String price;
	private String brandseriesName;
	private String brand_id;
	private String trypng_id;
	private String product_id;
	private String is_pngshow;
	private String model_name;
	private String series;
	/**
	 * id, product_id, goods_id, brand_id and trypng_id are separate strings, and nothing here ties
	 * one to another.
	 */
	private String id;
	private String store;
	private String goods_id;
	private String last_modify;
	private String mktprice;
	private String tryinnum;
	/**
	 * canTry, is_pngshow and tryinnum are raw strings; this class gives their values no meaning,
	 * so any check on them is a text comparison.
	 */
	private String canTry;
	private String image;
	
	/**
	 * Getters return the stored references, so changing a returned list changes this product.
	 */
	public List<PriceItemBean> getAllprice() {
		return allprice;
	}
	public String getBrand() {
		return brand;
	}
	public String getBrand_id() {
		return brand_id;
	}
	public String getBrand_series() {
		return brand_series;
	}
	public String getBrandseriesName() {
		return brandseriesName;
	}
	public String getCanTry() {
		return canTry;
	}
	public String getGoods_id() {
		return goods_id;
	}
	public String getId() {
		return id;
	}
	public String getImage() {
		return image;
	}
	public String getIs_pngshow() {
		return is_pngshow;
	}
	public String getLast_modify() {
		return last_modify;
	}
	public String getMktprice() {
		return mktprice;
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
	public String getStore() {
		return store;
	}
	public String getTryinnum() {
		return tryinnum;
	}
	public String getTrypng_id() {
		return trypng_id;
	}
	public void setAllprice(List<PriceItemBean> allprice) {
		this.allprice = allprice;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public void setBrand_id(String brand_id) {
		this.brand_id = brand_id;
	}
	public void setBrand_series(String brand_series) {
		this.brand_series = brand_series;
	}
	public void setBrandseriesName(String brandseriesName) {
		this.brandseriesName = brandseriesName;
	}
	public void setCanTry(String canTry) {
		this.canTry = canTry;
	}
	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setIs_pngshow(String is_pngshow) {
		this.is_pngshow = is_pngshow;
	}
	public void setLast_modify(String last_modify) {
		this.last_modify = last_modify;
	}
	public void setMktprice(String mktprice) {
		this.mktprice = mktprice;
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
	public void setStore(String store) {
		this.store = store;
	}
	public void setTryinnum(String tryinnum) {
		this.tryinnum = tryinnum;
	}
	public void setTrypng_id(String trypng_id) {
		this.trypng_id = trypng_id;
	}
}
