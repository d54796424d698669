/*
 * Handles a tap in the series list. It reads the SeriesBean from whatever adapter the filter
 * view's listView holds, marks it selected in filterAdapter, and passes its id and name to
 * MainActivity as the filter condition before refreshing and calling hideMask.
 */
package com.norratec.watch.view.choosewatch;

import android.view.View;
import android.widget.AdapterView;

import com.norratec.watch.MainActivity;
import com.norratec.watch.bean.SeriesBean;

class SeriesItemClickListener implements AdapterView.OnItemClickListener {

	final FilterConditionView filterView;

	SeriesItemClickListener(FilterConditionView filterConditionView) {
		this.filterView = filterConditionView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The cast needs the listView's adapter to be the SeriesAdapter installed by the series
		// request callback, and filterAdapter must be non-null.
		SeriesBean seriesBean = (SeriesBean) this.filterView.listView
				.getAdapter().getItem(position);
		if (seriesBean != null) {
			this.filterView.filterAdapter.setSelectedId(seriesBean.getSeries_id());
			this.filterView.filterAdapter.notifyDataSetChanged();
			((MainActivity) this.filterView.getContext()).setFilterCondition(
					seriesBean.getSeries_id(), seriesBean.getSeries_name());
			((MainActivity) this.filterView.getContext())
					.setFilterViewEnabled(true);
			((MainActivity) this.filterView.getContext()).updateFilterInfo();
			MainActivity.hideMask(600L);
		}
	}
}
