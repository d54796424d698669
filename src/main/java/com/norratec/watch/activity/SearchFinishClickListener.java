/*
 * Click handler that closes SearchActivity by calling finish on it.
 */
package com.norratec.watch.activity;

import android.view.View;

class SearchFinishClickListener implements View.OnClickListener {
    final SearchActivity searchActivity;

    SearchFinishClickListener(SearchActivity activity) {
        this.searchActivity = activity;
    }

    public void onClick(View v) {
        this.searchActivity.finish();
    }
}
