/*
 * Closes the filter panel without touching the condition: it only re-enables the MainActivity
 * filter view and calls hideMask, with no updateFilterInfo call.
 */
package com.norratec.watch.view.choosewatch;

import android.view.View;

import com.norratec.watch.MainActivity;

class CloseClickListener implements View.OnClickListener {

	final FilterConditionView filterView;

	CloseClickListener(FilterConditionView filterConditionView) {
		this.filterView = filterConditionView;
	}

	@Override
	public void onClick(View view) {
		((MainActivity) this.filterView.getContext()).setFilterViewEnabled(true);
		MainActivity.hideMask(600L);
	}
}
