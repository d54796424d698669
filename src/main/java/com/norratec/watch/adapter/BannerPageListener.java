/*
 * Page-change listener that repaints the owning BrandListAdapter's indicator dots whenever the
 * ViewPager settles on a new page; the two scroll callbacks do nothing.
 */
package com.norratec.watch.adapter;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.norratec.watch.R;

class BannerPageListener implements OnPageChangeListener {

	final BrandListAdapter owner;
	
	BannerPageListener(BrandListAdapter owner) {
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
		// Every dot is repainted, not just the old and new ones, so the dot at index position ends
		// up selected whatever was highlighted before.
		for (int i = 0; i < owner.dotLayouts.size(); i++) {
    		if (i == position) {
    			owner.dotLayouts.get(i).setBackgroundResource(R.drawable.brand_banner_dots_sel);
    		} else {
    			owner.dotLayouts.get(i).setBackgroundResource(R.drawable.brand_banner_dots);
    		}
    	}
	}

}
