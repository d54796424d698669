/*
 * Caches the letter text view of one header row in BrandListAdapter2.
 */
package com.norratec.watch.adapter;

import android.widget.TextView;

class SectionViewHolder {
	final BrandListAdapter2 adapter;
	TextView letterView;
	
	SectionViewHolder(BrandListAdapter2 adapter) {
		super();
		this.adapter = adapter;
	}
	
	
}
