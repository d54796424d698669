/*
 * Caches the title text of a BrandAdapter section row.
 */
package com.norratec.watch.adapter;

import android.widget.TextView;

class SectionHolder {

	TextView titleText;
	
	final BrandAdapter owner;
	
	SectionHolder(BrandAdapter owner) {
		this.owner = owner;
	}

}
