/*
 * Caches the TextView of a plain item row in StringListAdapter.
 */
package com.norratec.watch.adapter;

import android.widget.TextView;

class PlainTextHolder {

	TextView textView;
	
	final StringListAdapter owner;
	
	PlainTextHolder(StringListAdapter owner) {
		this.owner = owner;
	}
}
