/*
 * Pager adapter that shows a caller-supplied list of ImageViews, one per page. Each page added to
 * the container gets a click listener that closes the activity's image overlay. Each page's view
 * also serves as its key object.
 */
package com.norratec.watch.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

class ProductImagePagerAdapter extends PagerAdapter {
    final ProductDetailActivity productActivity;
    private List<ImageView> imageViews;

    public ProductImagePagerAdapter(ProductDetailActivity productActivity, List data) {
        this.productActivity = productActivity;
        this.imageViews = data;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public int getCount() {
        // A null list is treated as empty, giving zero pages.
        if (this.imageViews == null) {
            return 0;
        }
        return this.imageViews.size();
    }

    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(this.imageViews.get(position));
        this.imageViews.get(position).setOnClickListener(new ProductImageClickListener(this));
        return this.imageViews.get(position);
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
