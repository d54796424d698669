/*
 * Keeps the product activity's page counter in step with the full-screen image pager.
 */
package com.norratec.watch.activity;

import android.support.v4.view.ViewPager;

/**
 * 全屏看图翻页时更新“第几张”
 */
class GalleryPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	final ProductDetailActivity productActivity;

	GalleryPageChangeListener(ProductDetailActivity activity) {
		this.productActivity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Positions are zero-based, so page 0 shows "1".
		this.productActivity.pageIndexText.setText(String.valueOf(position + 1));
	}
}
