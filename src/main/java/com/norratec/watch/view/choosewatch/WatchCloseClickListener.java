/*
 * Closes the filter panel without touching the condition: it calls setFilterShown(true) on
 * WatchFilterActivity and then fadeOut, with no applyCondition call.
 */
package com.norratec.watch.view.choosewatch;

import android.view.View;

import com.norratec.watch.activity.WatchFilterActivity;

class WatchCloseClickListener implements View.OnClickListener {

	final FilterConditionView2 filterView;

	WatchCloseClickListener(FilterConditionView2 filterConditionView) {
		this.filterView = filterConditionView;
	}

	@Override
	public void onClick(View view) {
		((WatchFilterActivity) this.filterView.getContext()).setFilterShown(true);
		WatchFilterActivity.fadeOut(600L);
	}
}
