/*
 * Holds one market's price name and price text as strings; being Serializable, it can travel in an
 * Intent extra or Bundle.
 */
package com.norratec.watch.bean;

import java.io.Serializable;

/**
 * A price of a product in one market.
 */
public class PriceItemBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String price;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
