/*
 * Caches the TextView of a BrandListAdapter title row.
 */
package com.norratec.watch.adapter;

import android.widget.TextView;

class TitleHolder {

	TextView textView;
	
	final BrandListAdapter owner;
	
	TitleHolder(BrandListAdapter owner) {
		this.owner = owner;
	}
}
