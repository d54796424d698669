/*
 * Dismisses the popup's underlying PopupWindow once the animation ends; start and repeat events
 * are ignored.
 */
package com.norratec.watch.view;

import android.view.animation.Animation;

class SeriesPopupAnimationListener implements Animation.AnimationListener {
	final SeriesPopupWindow popup;

	SeriesPopupAnimationListener(SeriesPopupWindow popup) {
		super();
		this.popup = popup;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		popup.popupWindow.dismiss();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
