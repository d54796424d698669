/*
 * Caches the name, keywords, extra and logo views of a BrandAdapter brand row so recycled rows
 * skip the lookups.
 */
package com.norratec.watch.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BrandItemHolder {

	TextView nameText;
	
	TextView keywordsText;
	
	TextView extraText;
	
	ImageView logoImage;
	
	final BrandAdapter owner;
	
	BrandItemHolder(BrandAdapter owner) {
		this.owner = owner;
	}
}
