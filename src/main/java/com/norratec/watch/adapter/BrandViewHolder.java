/*
 * Holds the name, logo and check views of one brand row, tagged on that row's view for reuse.
 */
package com.norratec.watch.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BrandViewHolder {
	final BrandListAdapter2 adapter;
	TextView nameView;
	ImageView logoView;
	ImageView checkView;
	
	BrandViewHolder(BrandListAdapter2 adapter) {
		super();
		this.adapter = adapter;
	}
	
}
