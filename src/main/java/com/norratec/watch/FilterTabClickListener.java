/*
 * On a click, moves the main activity's pager to page 1 and records an analytics event through
 * MobclickAgent.
 */
package com.norratec.watch;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class FilterTabClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	FilterTabClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.viewPager.setCurrentItem(1);
		MobclickAgent.onEvent(activity,"s0102");
	}
}
