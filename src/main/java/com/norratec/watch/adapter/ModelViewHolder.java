/*
 * Caches the image, name, three tag and price views of one model row in SeriesExpandableAdapter;
 * the holder is tagged on the row view.
 */
package com.norratec.watch.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ModelViewHolder {
	final SeriesExpandableAdapter adapter;
	ImageView imageView;
	TextView nameView;
	TextView firstTagView;
	TextView secondTagView;
	TextView thirdTagView;
	TextView priceView;
	
	ModelViewHolder(SeriesExpandableAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
	
}
