package com.norratec.watch;

import android.support.v4.view.ViewPager;

import com.norratec.watch.fragment.ChooseWatchFragment;
import com.norratec.watch.fragment.WatchFilterFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * Uses dragging and scrollReady as scroll flags, and swaps tab colours and page analytics
 * when a page is selected.
 */
class MainPageChangeListener implements ViewPager.OnPageChangeListener {

	final MainActivity activity;
	
	MainPageChangeListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		// Set only while the user drags the pager.
		if(state == ViewPager.SCROLL_STATE_DRAGGING) {
			activity.dragging = true;
		} else {
			activity.dragging = false;
		}

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Needs a drag of more than 30px with both flags set. scrollReady is cleared for 600ms so
		// this fires at most once per window.
		if(positionOffsetPixels > 30) {
			if(activity.scrollReady && activity.dragging) {
				activity.scrollReady = false;
				activity.tabIndicator.postDelayed(new ResetScrollFlagTask(this), 600);
			}
		}

	}

	@Override
	public void onPageSelected(int position) {
		if(position == 0) {
			activity.tabChoose.setTextColor(activity.getResources().getColor(R.color.topMenuItem));
			activity.tabFilter.setTextColor(activity.getResources().getColor(R.color.topMenuItemSelected));
		
			// Page analytics start for the page now shown and end for the one left.
			MobclickAgent.onPageStart(ChooseWatchFragment.class.getName());
			MobclickAgent.onPageEnd(WatchFilterFragment.class.getName());
			
		} else {
			activity.tabFilter.setTextColor(activity.getResources().getColor(R.color.topMenuItem));
			activity.tabChoose.setTextColor(activity.getResources().getColor(R.color.topMenuItemSelected));
		
			MobclickAgent.onPageStart(WatchFilterFragment.class.getName());
			MobclickAgent.onPageEnd(ChooseWatchFragment.class.getName());
		}

	}

}
