/*
 * Caches the text and image views of a WatchSearchAdapter product cell, including the p9Text,
 * p8Text and p22Text fields.
 */
package com.norratec.watch.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ProductGridHolder {
	
	TextView p9Text;
	
	TextView nameText;
	
	TextView p8Text;
	
	ImageView image;
	
	TextView priceText;
	
	TextView p22Text;
	
	final WatchSearchAdapter owner;
	
	ProductGridHolder(WatchSearchAdapter owner) {
		this.owner = owner;
	}

}
