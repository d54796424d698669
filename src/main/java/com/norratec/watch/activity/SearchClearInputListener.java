/*
 * Click handler that empties SearchActivity's search input. The history and results are left as
 * they are.
 */
package com.norratec.watch.activity;

import android.view.View;

class SearchClearInputListener implements View.OnClickListener {
    final SearchActivity searchActivity;

    SearchClearInputListener(SearchActivity activity) {
        this.searchActivity = activity;
    }

    public void onClick(View v) {
        this.searchActivity.searchInput.setText("");
    }
}
