/*
 * Wipes the search history. It clears the in-memory list and refreshes the adapter when each
 * exists, hides the history container, and stores an empty string under the search_history
 * preference key.
 */
package com.norratec.watch.activity;

import android.view.View;

import com.norratec.watch.util.PreferencesUtils;

class SearchHistoryClearListener implements View.OnClickListener {
    final SearchActivity searchActivity;

    SearchHistoryClearListener(SearchActivity activity) {
        this.searchActivity = activity;
    }

    public void onClick(View v) {
        if (this.searchActivity.historyItems != null) {
            this.searchActivity.historyItems.clear();
        }
        if (this.searchActivity.historyAdapter != null) {
            this.searchActivity.historyAdapter.notifyDataSetChanged();
        }
        this.searchActivity.historyContainer.setVisibility(View.GONE);
        PreferencesUtils.putString("search_history", "");
    }
}
