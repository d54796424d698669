/*
 * Clears the selection in one of the FilterConditionView2's lists, chosen by type. It then resets
 * the WatchFilterActivity condition to an empty id labelled 全部, sets the filter shown, applies the
 * condition and calls fadeOut.
 */
package com.norratec.watch.view.choosewatch;

import android.view.View;

import com.norratec.watch.activity.WatchFilterActivity;

class WatchClearFilterClickListener implements View.OnClickListener {

	final FilterConditionView2 filterView;
	final String type;

	WatchClearFilterClickListener(FilterConditionView2 filterConditionView,
			String type) {
		this.filterView = filterConditionView;
		this.type = type;
	}

	@Override
	public void onClick(View view) {
		// type is compared with equals on the field, so a null type throws here.
		if (this.type.equals("brand")) { // 品牌
			this.filterView.brandListAdapter.setSelectedId("");
			this.filterView.brandListAdapter.notifyDataSetChanged();
		} else if (this.type.equals("series")) { // 系列
			// The series list has no adapter until its request has answered.
			if (this.filterView.filterAdapter != null) {
				this.filterView.filterAdapter.setSelectedId("");
				this.filterView.filterAdapter.notifyDataSetChanged();
			}
		} else { // 其他属性
			this.filterView.propAdapter.setSelectedId("");
			this.filterView.propAdapter.notifyDataSetChanged();
		}

		((WatchFilterActivity) this.filterView.getContext())
		.setConditionSelection("", "全部");
		((WatchFilterActivity) this.filterView.getContext())
		.setFilterShown(true);
		((WatchFilterActivity) this.filterView.getContext()).applyCondition();
		// The reset and fadeOut run on every branch, even when the series adapter was still
		// absent.
		WatchFilterActivity.fadeOut(600L);
	}
}
