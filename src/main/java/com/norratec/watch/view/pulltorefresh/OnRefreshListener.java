/*
 * Callbacks that a pull-to-refresh container calls when the user pulls down or up far enough to
 * refresh.
 */
package com.norratec.watch.view.pulltorefresh;

import android.view.View;

/**
 * 下拉/上拉刷新回调
 */
public interface OnRefreshListener<T extends View> {

	void onPullDownToRefresh(PullToRefreshBase<T> refreshView);

	void onPullUpToRefresh(PullToRefreshBase<T> refreshView);
}
