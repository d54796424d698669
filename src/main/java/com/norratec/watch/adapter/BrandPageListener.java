/*
 * Page-change listener for BrandAdapter's banner pager that repaints the owner's dotViews on each
 * page selection; the scroll callbacks do nothing.
 */
package com.norratec.watch.adapter;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.norratec.watch.R;

class BrandPageListener implements OnPageChangeListener {
	
	final BrandAdapter owner;
	
	BrandPageListener(BrandAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// Every dot is repainted, so only the dot at the selected index stays highlighted; with 3
		// pages and position 2, dots 0 and 1 go plain.
		for (int i = 0; i < owner.dotViews.size(); i++) {
    		if (i == position) {
    			owner.dotViews.get(i).setBackgroundResource(R.drawable.brand_banner_dots_sel);
    		} else {
    			owner.dotViews.get(i).setBackgroundResource(R.drawable.brand_banner_dots);
    		}
    	}
	}

}
