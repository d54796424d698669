/*
 * Caches one watch row's image and text views. WatchListAdapter.getView stores it as the row
 * view's tag, so recycled rows skip findViewById.
 */
package com.norratec.watch.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class WatchItemHolder {

	final WatchListAdapter adapter;
	
	WatchItemHolder(WatchListAdapter adapter) {
		this.adapter = adapter;
	}
	
	ImageView image;
	
	TextView nameText;
	
	TextView p9Text;
	
	TextView p8Text;
	
	TextView p22Text;
	
	TextView priceText;
}
