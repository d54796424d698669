/*
 * Pager adapter whose pages are NoScrollGridView views; all behaviour comes from
 * ViewListPagerAdapter, which receives context and list unchanged.
 */
package com.norratec.watch.adapter;

import android.content.Context;

import com.norratec.watch.view.NoScrollGridView;

import java.util.List;

public class BannerPagerAdapter extends
		ViewListPagerAdapter<NoScrollGridView> {

	public BannerPagerAdapter(Context context, List<NoScrollGridView> modelItems) {
		super(context, modelItems);
	}

}
