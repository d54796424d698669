/*
 * Closes the product detail's full-screen image overlay when a page image is tapped. It reaches
 * the activity through the pager adapter that installs it.
 */
package com.norratec.watch.activity;

import android.view.View;

class ProductImageClickListener implements View.OnClickListener {
    final ProductImagePagerAdapter pagerAdapter;

    ProductImageClickListener(ProductImagePagerAdapter adapter) {
        this.pagerAdapter = adapter;
    }

    public void onClick(View v) {
        this.pagerAdapter.productActivity.imageOverlay.setVisibility(View.GONE);
    }
}
