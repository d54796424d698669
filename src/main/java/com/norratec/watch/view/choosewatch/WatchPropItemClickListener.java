/*
 * Handles a tap in FilterConditionView2's property list. It marks the tapped PropValue as selected
 * in propAdapter and passes its id and name to WatchFilterActivity as the condition. It then sets
 * the filter shown, applies the condition and calls fadeOut.
 */
package com.norratec.watch.view.choosewatch;

import android.view.View;
import android.widget.AdapterView;

import com.norratec.watch.activity.WatchFilterActivity;
import com.norratec.watch.bean.PropValue;

class WatchPropItemClickListener implements AdapterView.OnItemClickListener {

	final FilterConditionView2 filterView;

	WatchPropItemClickListener(FilterConditionView2 filterConditionView) {
		this.filterView = filterConditionView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The cast needs the listView to hold the property adapter at the moment of the tap.
		PropValue propValue = (PropValue) this.filterView.listView.getAdapter()
				.getItem(position);
		// A null item skips every step, including fadeOut.
		if (propValue != null) {
			this.filterView.propAdapter.setSelectedId(propValue.getProps_value_id());
			this.filterView.propAdapter.notifyDataSetChanged();
			((WatchFilterActivity) this.filterView.getContext())
					.setConditionSelection(propValue.getProps_value_id(),
							propValue.getName());
			((WatchFilterActivity) this.filterView.getContext())
			.setFilterShown(true);
			((WatchFilterActivity) this.filterView.getContext()).applyCondition();
			WatchFilterActivity.fadeOut(600L);
		}
	}
}
