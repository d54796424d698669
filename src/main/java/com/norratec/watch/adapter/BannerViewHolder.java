/*
 * Caches the banner row's ViewPager and dot container so BrandAdapter can rebind a recycled banner
 * view without looking them up again.
 */
package com.norratec.watch.adapter;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

class BannerViewHolder {

	ViewPager pager;
	
	LinearLayout indicatorLayout;
	
	final BrandAdapter owner;
	
	BannerViewHolder(BrandAdapter owner) {
		this.owner = owner;
	}
}
