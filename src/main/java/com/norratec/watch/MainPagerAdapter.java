/*
 * Serves a caller-supplied list of fragments to a ViewPager: getCount is the list size and getItem
 * returns the fragment at that index, so every position the pager asks for must lie inside the
 * list.
 */
package com.norratec.watch;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

class MainPagerAdapter extends FragmentPagerAdapter {

	final MainActivity activity;
	
	private List<Fragment> fragments;

	public MainPagerAdapter(MainActivity activity, FragmentManager fm, List fragments) {
		super(fm);
		this.activity = activity;
		// The list is stored as given, not copied, so changes the caller makes to it later show up
		// as pages.
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return this.fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
	

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		return super.instantiateItem(container, position);
	}

}
