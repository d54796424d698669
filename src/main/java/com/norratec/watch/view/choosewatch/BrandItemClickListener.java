/*
 * Handles a tap in a FilterConditionView's brand list. It marks the tapped brand as selected in
 * that view's brand adapter and redraws the list. It then passes the brand id and name to the
 * hosting MainActivity as the filter condition, re-enables the filter view, asks for a refresh and
 * calls hideMask.
 */
package com.norratec.watch.view.choosewatch;

import android.view.View;
import android.widget.AdapterView;

import com.norratec.watch.MainActivity;
import com.norratec.watch.bean.BrandBean;

class BrandItemClickListener implements AdapterView.OnItemClickListener {

	final FilterConditionView filterView;

	BrandItemClickListener(FilterConditionView filterConditionView) {
		this.filterView = filterConditionView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tap position indexes filterView.brands directly, so that list must match the
		// adapter's rows one for one.
		BrandBean brandBean = this.filterView.brands.get(position);
		// A brand with a null id changes nothing, and hideMask is not called.
		if (brandBean.getBrand_id() != null) {
			this.filterView.brandListAdapter.setSelectedId(brandBean.getBrand_id());
			this.filterView.brandListAdapter.notifyDataSetChanged();
			((MainActivity) this.filterView.getContext()).setFilterCondition(
					brandBean.getBrand_id(), brandBean.getBrand_name());
			((MainActivity) this.filterView.getContext())
					.setFilterViewEnabled(true);
			((MainActivity) this.filterView.getContext()).updateFilterInfo();
			MainActivity.hideMask(600L);
		}
	}
}
