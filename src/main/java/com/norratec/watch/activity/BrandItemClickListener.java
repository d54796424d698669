package com.norratec.watch.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the product detail page for a tapped product row of the brand list.
 */
class BrandItemClickListener implements AdapterView.OnItemClickListener {
    final BrandActivity brandActivity;

    BrandItemClickListener(BrandActivity activity) {
        this.brandActivity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        // Rows 0 and 1 are headers, so product index is position minus 2; taps are ignored while
        // the filter panel is visible and when the index is past the list end.
        if (this.brandActivity.filterPanel.getVisibility() != View.VISIBLE && position > 1 && this.brandActivity.products.size() > position - 2) {
            String product_id = this.brandActivity.products.get(position - 2).getProduct_id();
            // Falls back to getId when product_id is empty, so either field can identify the
            // product.
            if (TextUtils.isEmpty(this.brandActivity.products.get(position - 2).getProduct_id())) {
                product_id = this.brandActivity.products.get(position - 2).getId();
            }
            Intent i = new Intent(this.brandActivity, ProductDetailActivity.class);
            i.putExtra("animition", false);
            i.putExtra("id", product_id);
            this.brandActivity.startActivity(i);
        }
    }
}
