/*
 * Reads SearchActivity's input when the keyboard submits and trims it. If it is empty, a toast
 * warns the user. Otherwise it opens the results and then records the term in the history.
 */
package com.norratec.watch.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.norratec.watch.util.ToastUtil;

/**
 * Starts a search on the unspecified IME action (e.g. Enter) or the search action.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity searchActivity;

    SearchEditorActionListener(SearchActivity activity) {
        this.searchActivity = activity;
    }

    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
            String content = this.searchActivity.searchInput.getText().toString().trim();
            // Input made only of whitespace trims to empty and is rejected.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast(this.searchActivity, "请输入搜索关键词");
            } else {
                this.searchActivity.startResult(content);
                this.searchActivity.addToHistory(content);
            }
        }
        // Returns true for every action, including ignored ones, so the editor event is always
        // consumed.
        return true;
    }
}
