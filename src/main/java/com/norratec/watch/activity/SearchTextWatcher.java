/*
 * Watches the search input and toggles the search activity's clear button; only the after-change
 * callback does anything.
 */
package com.norratec.watch.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 输入框有文字时才显示清除按钮
 */
class SearchTextWatcher implements TextWatcher {

	final SearchActivity searchActivity;

	SearchTextWatcher(SearchActivity activity) {
		this.searchActivity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// GONE frees the button's space when the box is empty; any text, even a single space,
		// shows it.
		this.searchActivity.clearInputButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}
}
