/*
 * On dismiss, marks the popup as not showing and restores the last confirmed position, dropping
 * any unconfirmed selection.
 */
package com.norratec.watch.view;

import android.widget.PopupWindow;

class SeriesPopupDismissListener implements PopupWindow.OnDismissListener {
	final SeriesPopupWindow popup;

	SeriesPopupDismissListener(SeriesPopupWindow popup) {
		super();
		this.popup = popup;
	}

	@Override
	public void onDismiss() {
		popup.isShowing = false;
		popup.setSelection(popup.confirmedPosition);
	}
}
