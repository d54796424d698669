/*
 * Callbacks for refresh and load-more; XListView calls onLoadMore when auto-load reaches the list
 * end.
 */
package com.norratec.watch.view.xlistview;

/**
 * XListView的刷新与加载更多回调
 */
public interface XListViewListener {

	void onRefresh();

	void onLoadMore();
}
