/*
 * Shows ready-made views as pages. instantiateItem adds the view at that position to the container
 * and returns the view itself as the page key, isViewFromObject matches by identity, and
 * destroyItem removes the view again, so each view is attached only between those two calls.
 */
package com.norratec.watch.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * viewpager适配器
 * 
 * Pages are the given views themselves. A null list counts as zero pages.
 */
public class ViewListPagerAdapter<T extends View> extends PagerAdapter {

	Context context;
	
	List<T> views;

	public ViewListPagerAdapter(Context context, List<T> views) {
		super();
		this.context = context;
		this.views = views;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

	@Override
	public int getCount() {
		return views == null ? 0 : views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
