/*
 * Opens ProductDetailActivity for a tapped search result, passing the row's product id under "id"
 * and false under "animition". Taps that ClickGuard.isFastClick flags are dropped, so quick
 * repeated taps do not open several detail screens.
 */
package com.norratec.watch.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norratec.watch.bean.SearchWatchItemArrayBean;
import com.norratec.watch.util.ClickGuard;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
    final SearchResultActivity searchResultActivity;

    SearchResultItemClickListener(SearchResultActivity activity) {
        this.searchResultActivity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (!ClickGuard.isFastClick()) {
            Intent i = new Intent(this.searchResultActivity, ProductDetailActivity.class);
            i.putExtra("animition", false);
            // The adapter item at the tapped position must be a SearchWatchItemArrayBean.
            i.putExtra("id", ((SearchWatchItemArrayBean) adapterView.getAdapter().getItem(position)).getProduct_id());
            this.searchResultActivity.startActivity(i);
        }
    }
}
