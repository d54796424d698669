/*
 * Click handler that closes SearchResultActivity by calling finish on it.
 */
package com.norratec.watch.activity;

import android.view.View;

class SearchResultBackListener implements View.OnClickListener {
    final SearchResultActivity searchResultActivity;

    SearchResultBackListener(SearchResultActivity activity) {
        this.searchResultActivity = activity;
    }

    public void onClick(View v) {
        this.searchResultActivity.finish();
    }
}
