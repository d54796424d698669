/*
 * Caches the name, extra, keywords and logo views of a BrandListAdapter brand row for reuse.
 */
package com.norratec.watch.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BrandHolder {

	TextView nameText;
	
	TextView extraText;
	
	TextView keywordsText;
	
	ImageView logoImage;
	
	final BrandListAdapter owner;
	
	BrandHolder(BrandListAdapter owner) {
		this.owner = owner;
	}
}
