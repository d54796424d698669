/*
 * Clears the selection in one of the FilterConditionView's lists, chosen by type. It then resets
 * the MainActivity filter condition to an empty id labelled 全部, re-enables the filter view,
 * refreshes and calls hideMask.
 */
package com.norratec.watch.view.choosewatch;

import android.view.View;

import com.norratec.watch.MainActivity;

class ClearFilterClickListener implements View.OnClickListener {

	final FilterConditionView filterView;
	final String type;

	ClearFilterClickListener(FilterConditionView filterConditionView,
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

		((MainActivity) this.filterView.getContext()).setFilterCondition("",
				"全部");
		((MainActivity) this.filterView.getContext()).setFilterViewEnabled(true);
		((MainActivity) this.filterView.getContext()).updateFilterInfo();
		// The reset and hideMask run on every branch, including when the series adapter was still
		// absent.
		MainActivity.hideMask(600L);
	}
}
