/*
 * Handles a tap in FilterConditionView2's series list. It reads the SeriesBean from the listView's
 * adapter, marks it selected in filterAdapter and passes its id and name to WatchFilterActivity as
 * the condition. It then sets the filter shown, applies the condition and calls fadeOut.
 */
package com.norratec.watch.view.choosewatch;

import android.view.View;
import android.widget.AdapterView;

import com.norratec.watch.activity.WatchFilterActivity;
import com.norratec.watch.bean.SeriesBean;

class WatchSeriesItemClickListener implements AdapterView.OnItemClickListener {

	final FilterConditionView2 filterView;

	WatchSeriesItemClickListener(FilterConditionView2 filterConditionView) {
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
			((WatchFilterActivity) this.filterView.getContext())
					.setConditionSelection( seriesBean.getSeries_id(),
							seriesBean.getSeries_name());
			((WatchFilterActivity) this.filterView.getContext()).setFilterShown(true);
			((WatchFilterActivity) this.filterView.getContext()).applyCondition();
			WatchFilterActivity.fadeOut(600L);
		}
	}
}
