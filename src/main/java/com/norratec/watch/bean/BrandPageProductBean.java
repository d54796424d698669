/*
 * Wraps a page of products as the goodsDate list of BrandDetailItemProductBean; the setter takes
 * ArrayList, not List, so callers must supply that concrete type.
 */
package com.norratec.watch.bean;

import java.util.ArrayList;

public class BrandPageProductBean {
	private ArrayList<BrandDetailItemProductBean> goodsDate;

	public ArrayList<BrandDetailItemProductBean> getGoodsDate() {
		return goodsDate;
	}

	public void setGoodsDate(ArrayList<BrandDetailItemProductBean> goodsDate) {
		this.goodsDate = goodsDate;
	}
}
