/*
 * Feeds pull gestures on the brand grid into BrandActivity. Only a pull-up does any work: it loads
 * products for the page the activity currently holds.
 */
package com.norratec.watch.activity;

import com.norratec.watch.view.HeaderGridView;
import com.norratec.watch.view.pulltorefresh.OnRefreshListener;
import com.norratec.watch.view.pulltorefresh.PullToRefreshBase;

class BrandRefreshListener implements OnRefreshListener<HeaderGridView> {
	final BrandActivity activity;

	BrandRefreshListener(BrandActivity brandActivity) {
		this.activity = brandActivity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<HeaderGridView> refreshView) {
		
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<HeaderGridView> refreshView) {
		// Passes activity.page as it stands, because this listener never changes it.
		activity.loadProducts(activity.page);	// 加载下一页
	}
}
