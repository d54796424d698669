package com.norratec.watch.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for a product grid cell, used by WatchSearchAdapter.
 */
class ProductGridHolder {
	
	TextView brandText;
	
	TextView nameText;
	
	TextView seriesText;
	
	ImageView imageView;
	
	TextView priceText;
	
	TextView extraText;
	
	final WatchSearchAdapter owner;
	
	ProductGridHolder(WatchSearchAdapter owner) {
		this.owner = owner;
	}

}
