/*
 * On a click, moves the main pager to page 0, the counterpart of the filter tab's page 1, and logs
 * an analytics event.
 */
package com.norratec.watch;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class WatchTabClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	WatchTabClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.viewPager.setCurrentItem(0);
		MobclickAgent.onEvent(activity,"s0101");
	}
}
