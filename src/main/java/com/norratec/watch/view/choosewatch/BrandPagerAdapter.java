/*
 * Supplies a fixed list of prebuilt Views to a ViewPager. Each page object is the View itself:
 * instantiateItem adds it to the container and destroyItem removes it, so the same instances are
 * reused as pages come and go.
 */
package com.norratec.watch.view.choosewatch;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

class BrandPagerAdapter extends PagerAdapter {

	final ChooseWatchForBrandView brandView;
	Context context;
	ArrayList<View> views;

	public BrandPagerAdapter(ChooseWatchForBrandView brandView, Context context,
			ArrayList<View> views) {
		super();
		this.brandView = brandView;
		this.context = context;
		this.views = views;
	}

	public void destroyItem(ViewGroup container, int position,
			Object object) {
		container.removeView((View) object);
	}

	public int getCount() {
		// A null list gives zero pages instead of failing.
		if (this.views == null)
			return 0;
		return this.views.size();
	}

	public Object instantiateItem(ViewGroup container, int position) {
		View itemView = this.views.get(position);
		container.addView(itemView);
		return itemView;
	}

	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison is enough because instantiateItem returns the very view it added.
		return view == object;
	}
}
