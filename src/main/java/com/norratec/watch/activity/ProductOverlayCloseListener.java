/*
 * Click handler that hides ProductDetailActivity's image overlay, with the same effect as tapping
 * an image inside the pager.
 */
package com.norratec.watch.activity;

import android.view.View;

class ProductOverlayCloseListener implements View.OnClickListener {
    final ProductDetailActivity productActivity;

    ProductOverlayCloseListener(ProductDetailActivity activity) {
        this.productActivity = activity;
    }

    public void onClick(View v) {
        this.productActivity.imageOverlay.setVisibility(View.GONE);
    }
}
