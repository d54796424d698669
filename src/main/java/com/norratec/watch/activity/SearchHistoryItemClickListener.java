/*
 * Re-runs a search from a tapped history row. The row's text goes into the input with the cursor
 * at its end, and that entry moves to the top of the history list. The adapter is then refreshed
 * and a search starts.
 */
package com.norratec.watch.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SearchHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity searchActivity;

    SearchHistoryItemClickListener(SearchActivity activity) {
        this.searchActivity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row view must be a RelativeLayout whose first child is the TextView holding the
        // term.
        String text = ((TextView) ((RelativeLayout) view).getChildAt(0)).getText().toString();
        String content = (String) adapterView.getItemAtPosition(position);
        this.searchActivity.searchInput.setText(text);
        this.searchActivity.searchInput.setSelection(text.length());
        this.searchActivity.historyItems.remove(position);
        this.searchActivity.historyItems.add(0, text);
        this.searchActivity.historyAdapter.notifyDataSetChanged();
        this.searchActivity.startResult(content);
    }
}
