/*
 * Caches the title, divider, count, arrow and background views of one series group row, tagged on
 * that row's view.
 */
package com.norratec.watch.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SeriesViewHolder {
	final SeriesExpandableAdapter adapter;
	TextView titleView;
	TextView dividerView;
	TextView countView;
	ImageView arrowView;
	View backgroundView;
	
	SeriesViewHolder(SeriesExpandableAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
	
}
