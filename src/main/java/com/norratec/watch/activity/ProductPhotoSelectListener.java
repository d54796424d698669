/*
 * When a photo at some index is chosen, moves the image pager to that index first and then reveals
 * the overlay, so the overlay opens on the chosen photo.
 */
package com.norratec.watch.activity;

import android.view.View;

import com.norratec.watch.view.ImageIndexListener;

class ProductPhotoSelectListener implements ImageIndexListener {
    final ProductDetailActivity productActivity;

    ProductPhotoSelectListener(ProductDetailActivity activity) {
        this.productActivity = activity;
    }

    public void onImageClick(int index) {
        this.productActivity.imagePager.setCurrentItem(index);
        this.productActivity.imageOverlay.setVisibility(View.VISIBLE);
    }
}
