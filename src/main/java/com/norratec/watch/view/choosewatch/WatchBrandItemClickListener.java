/*
 * Handles a tap in a FilterConditionView2's brand list. It marks the tapped brand as selected in
 * that view's brand adapter and redraws the list. It then passes the brand id and name to the
 * hosting WatchFilterActivity as the condition, sets the filter shown, applies the condition and
 * calls fadeOut.
 */
package com.norratec.watch.view.choosewatch;

import android.view.View;
import android.widget.AdapterView;

import com.norratec.watch.activity.WatchFilterActivity;
import com.norratec.watch.bean.BrandBean;

class WatchBrandItemClickListener implements
		AdapterView.OnItemClickListener {

	final FilterConditionView2 filterView;

	WatchBrandItemClickListener(
			FilterConditionView2 filterConditionView2) {
		this.filterView = filterConditionView2;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes filterView.brands directly, so that list must match the adapter's
		// rows.
		BrandBean brandBean = this.filterView.brands.get(position);
		// A brand with a null id changes nothing, and fadeOut is not called.
		if (brandBean.getBrand_id() != null) {
			this.filterView.brandListAdapter.setSelectedId(brandBean.getBrand_id());
			this.filterView.brandListAdapter.notifyDataSetChanged();
			((WatchFilterActivity) this.filterView.getContext())
			.setConditionSelection(brandBean.getBrand_id(), brandBean.getBrand_name());
			((WatchFilterActivity) this.filterView.getContext()).setFilterShown(true);
			((WatchFilterActivity) this.filterView.getContext()).applyCondition();
			WatchFilterActivity.fadeOut(600L);
		}
	}
}
