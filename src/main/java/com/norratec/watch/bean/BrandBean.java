/*
 * Carries one brand's entry as text fields plus an int type, with a getter and setter for each
 * field. BrandLetter, Content and LevelBrandBean all hold these beans, so one shape serves letter
 * lists, single rows and named groups.
 */
package com.norratec.watch.bean;

import java.io.Serializable;

public class BrandBean implements Serializable{
	/**
	 * Fixed so that serialized copies still load after fields are added or removed; changing the
	 * number makes copies written earlier fail to load.
	 */
	private static final long serialVersionUID = -5255198673929395995L;
    private String brand_id;
    private String children;
    private String brand_logo;
    private String brand_keywords;
    private String letter_affinity;
    private String brand_name;
    /**
     * The only field that is not a string: when no value is supplied it stays 0, so an absent type
     * cannot be told apart from an explicit 0.
     */
    private int type;
    
	public String getBrand_id() {
		return brand_id;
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
	public String getChildren() {
		return children;
	}
	public String getLetter_affinity() {
		return letter_affinity;
	}
	public int getType() {
		return type;
	}
	public void setBrand_id(String brand_id) {
		this.brand_id = brand_id;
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
	public void setChildren(String children) {
		this.children = children;
	}
	public void setLetter_affinity(String letter_affinity) {
		this.letter_affinity = letter_affinity;
	}
	public void setType(int type) {
		this.type = type;
	}
}
