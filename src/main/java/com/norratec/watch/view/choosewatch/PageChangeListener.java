/*
 * Loads content for whichever page of a ChooseWatchForBrandView gets selected, using the brandId
 * and brandName held on that view.
 */
package com.norratec.watch.view.choosewatch;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

	final ChooseWatchForBrandView view;

	PageChangeListener(ChooseWatchForBrandView chooseWatchForBrandView) {
		this.view = chooseWatchForBrandView;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Page 0 reruns the all-watch search for the brand, and every other index hands the brand
		// to the series view; scroll callbacks do nothing.
		if (position == 0){
			this.view.allWatchView.search(this.view.brandId);
		}else{
			this.view.seriesView.setBrand(this.view.brandId, this.view.brandName);
		}
	}
}
