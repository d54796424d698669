/*
 * Handles product image loads. A failed load shows the activity's placeholder drawable, and a
 * successful one fades in over 500 ms only the first time that URI loads.
 */
package com.norratec.watch.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class ProductImageLoadingListener extends SimpleImageLoadingListener {
    final ProductDetailActivity productActivity;
    /**
     * A synchronized list of URIs that have already faded in. When a URI repeats, its image is
     * shown without the fade.
     */
    final List<String> loadedUris = Collections.synchronizedList(new LinkedList<String>());

    ProductImageLoadingListener(ProductDetailActivity activity) {
        this.productActivity = activity;
    }

    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        ImageView imageView = (ImageView) view;
        // A null bitmap is treated as a failed load.
        if (loadedImage == null) {
            imageView.setImageDrawable(this.productActivity.placeholderDrawable);
        } else if (!this.loadedUris.contains(imageUri)) {
            FadeInBitmapDisplayer.animate(imageView, 500);
            this.loadedUris.add(imageUri);
        }
    }
}
