/*
 * Closes the main screen's mask on a click: the click is ignored when ClickGuard reports it as too
 * fast, and it only acts while the mask is visible and not already animating.
 */
package com.norratec.watch;

import android.view.View;

import com.norratec.watch.util.ClickGuard;

class MenuToggleClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	MenuToggleClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		if(!ClickGuard.isFastClick()) {
		
			if(MainActivity.maskLayout.getVisibility() == View.VISIBLE && !MainActivity.isMaskAnimating) {
				activity.setFilterViewEnabled(true);
				MainActivity.hideMask(600);
			}
		}
		
	}

}
