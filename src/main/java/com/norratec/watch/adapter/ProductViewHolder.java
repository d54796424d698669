/*
 * Caches the image, brand, name and price views of a ProductAdapter row for reuse.
 */
package com.norratec.watch.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ProductViewHolder {

	ImageView image;
	
	TextView brandText;
	
	TextView nameText;
	
	TextView priceText;

	final ProductAdapter owner;
	
	ProductViewHolder(ProductAdapter owner) {
		this.owner = owner;
	}
}
