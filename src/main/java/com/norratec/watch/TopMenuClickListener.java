/*
 * Shows the activity's top menu popup anchored to its rightButton. The popup is created on the
 * first click and stored on the activity, so later clicks reuse the same instance.
 */
package com.norratec.watch;

import android.view.View;

import com.norratec.watch.view.popupwindow.TopMenuPopupWindow;

class TopMenuClickListener implements View.OnClickListener {

	final BaseActivity activity;
	
	TopMenuClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(this.activity.topMenuPopup == null) {
			this.activity.topMenuPopup = new TopMenuPopupWindow(this.activity);
		}
		
		this.activity.topMenuPopup.show(activity.rightButton);
	}
}
