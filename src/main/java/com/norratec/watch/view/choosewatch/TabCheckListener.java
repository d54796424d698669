/*
 * Maps the two tabs of ChooseWatchForBrandView's radio group onto its pager: tab_all goes to page
 * 0 and tab_series to page 1, both with smooth scrolling. Each switch also records its
 * MobclickAgent event.
 */
package com.norratec.watch.view.choosewatch;

import android.widget.RadioGroup;

import com.norratec.watch.R;
import com.umeng.analytics.MobclickAgent;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener {

	final ChooseWatchForBrandView view;

	TabCheckListener(ChooseWatchForBrandView chooseWatchForBrandView) {
		this.view = chooseWatchForBrandView;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other checked id is ignored and moves no page.
		switch (checkedId) {
		case R.id.tab_all:
			view.pager.setCurrentItem(0, true);
			MobclickAgent.onEvent(this.view.getContext(), "s0108");
			break;
		case R.id.tab_series:
			view.pager.setCurrentItem(1, true);
			MobclickAgent.onEvent(this.view.getContext(), "s0106");
			break;
		}
	}
}
