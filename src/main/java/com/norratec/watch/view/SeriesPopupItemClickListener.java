/*
 * Moves the popup's selection to the tapped series, stores its id and redraws the rows so the
 * highlight follows.
 */
package com.norratec.watch.view;

import android.view.View;
import android.widget.AdapterView;

class SeriesPopupItemClickListener implements AdapterView.OnItemClickListener {
	final SeriesPopupWindow popup;

	SeriesPopupItemClickListener(SeriesPopupWindow popup) {
		super();
		this.popup = popup;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions start one above series indices: position 3 selects series 2, while 0 and
		// anything past the count are ignored.
		if (position > 0 && position <= popup.seriesList.size()) {
			popup.adapter.setSelectedPosition(position - 1);
            popup.selectedSeriesId = popup.adapter.getSelectedSeriesId();
			popup.adapter.notifyDataSetChanged();
		}
	}
}
