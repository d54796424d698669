/*
 * Each click on the attached view calls the activity's loadData, so a tap reruns that activity's
 * data load.
 */
package com.norratec.watch;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

	final BaseActivity activity;
	
	ActionClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.loadData();
	}

}
