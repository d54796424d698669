package com.norratec.watch.view.choosewatch;

import android.view.View;
import android.widget.AdapterView;

import com.norratec.watch.MainActivity;
import com.norratec.watch.bean.PropValue;

/**
 * Applies the tapped property value as the main screen's filter and closes the panel.
 */
class PropItemClickListener implements AdapterView.OnItemClickListener {

	final FilterConditionView filterView;

	PropItemClickListener(FilterConditionView filterConditionView) {
		this.filterView = filterConditionView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Reads the item from the list's current adapter, so that adapter must be the property
		// adapter.
		PropValue propValue = (PropValue) this.filterView.listView.getAdapter()
				.getItem(position);
		// A null item is ignored and leaves the filter unchanged.
		if (propValue != null) {
			this.filterView.propAdapter.setSelectedId(propValue.getProps_value_id());
			this.filterView.propAdapter.notifyDataSetChanged();
			((MainActivity) this.filterView.getContext())
					.setFilterCondition(propValue.getProps_value_id(),
							propValue.getName());
			((MainActivity) this.filterView.getContext())
					.setFilterViewEnabled(true);
			((MainActivity) this.filterView.getContext()).updateFilterInfo();
			MainActivity.hideMask(600L);
		}
	}
}
