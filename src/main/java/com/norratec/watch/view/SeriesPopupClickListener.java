/*
 * On a click that ClickGuard does not flag as fast, dismisses the popup, confirms the adapter's
 * selected position and has the activity search by the selected series id; the activity must be a
 * BrandActivity or the cast throws.
 */
package com.norratec.watch.view;

import android.view.View;

import com.norratec.watch.activity.BrandActivity;
import com.norratec.watch.util.ClickGuard;

class SeriesPopupClickListener implements View.OnClickListener {
	final SeriesPopupWindow popup;

	SeriesPopupClickListener(SeriesPopupWindow popup) {
		super();
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		if (!ClickGuard.isFastClick()) {
			popup.dismiss();
			popup.confirmedPosition = popup.adapter.getSelectedPosition();
            ((BrandActivity)popup.activity).searchByKeyword(popup.selectedSeriesId);
		}
	}
}
