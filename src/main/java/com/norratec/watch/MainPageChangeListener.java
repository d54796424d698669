package com.norratec.watch;

import android.support.v4.view.ViewPager;

import com.norratec.watch.fragment.ChooseWatchFragment;
import com.norratec.watch.fragment.WatchFilterFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * Uses filterLoaded and chooseLoaded as scroll flags, and swaps tab colours and page analytics
 * when a page is selected.
 */
class MainPageChangeListener implements ViewPager.OnPageChangeListener {

	final MainActivity activity;
	
	MainPageChangeListener(MainActivity a) {
		this.activity = a;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		// filterLoaded is true only while the user drags.
		if(state == ViewPager.SCROLL_STATE_DRAGGING) {
			activity.filterLoaded = true;
		} else {
			activity.filterLoaded = false;
		}

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Needs a drag of more than 30px with both flags set. chooseLoaded is cleared for 600ms so
		// this fires at most once per window.
		if(positionOffsetPixels > 30) {
			if(activity.chooseLoaded && activity.filterLoaded) {
				activity.chooseLoaded = false;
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
