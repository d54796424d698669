/*
 * Serializable holder of a single ArrayList named goodsDate; its getter returns the stored list
 * itself, so edits change this object.
 */
package com.norratec.watch.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchWatchItemBean implements Serializable {

	private static final long serialVersionUID = -4382798268042840494L;

	private ArrayList<SearchWatchItemArrayBean> goodsDate;

	public ArrayList<SearchWatchItemArrayBean> getGoodsDate() {
		return goodsDate;
	}

	public void setGoodsDate(ArrayList<SearchWatchItemArrayBean> goodsDate) {
		this.goodsDate = goodsDate;
	}
}
