/*
 * Caches the pager and dot container of a BrandListAdapter header row for reuse on rebinding.
 */
package com.norratec.watch.adapter;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

class HeaderPagerHolder {

	ViewPager pager;
	
	LinearLayout indicatorLayout;
	
	final BrandListAdapter owner;
	
	HeaderPagerHolder(BrandListAdapter owner) {
		this.owner = owner;
	}
}
