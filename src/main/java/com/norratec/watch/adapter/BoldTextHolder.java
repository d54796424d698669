/*
 * Caches the TextView of a bold title row in StringListAdapter.
 */
package com.norratec.watch.adapter;

import android.widget.TextView;

class BoldTextHolder {

	TextView textView;
	
	final StringListAdapter owner;
	
	BoldTextHolder(StringListAdapter owner) {
		this.owner = owner;
	}
}
