/*
 * Supplies a HeaderGridView as the pullable content and reports it ready for a pull-up when it has
 * no adapter, has no items, or cannot scroll further down; setAdapter and setOnScrollListener
 * forward to that grid.
 */
package com.norratec.watch.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.norratec.watch.view.HeaderGridView;

/**
 * 可上拉加载的带头部网格
 */
public class PullToRefreshGridView2 extends PullToRefreshBase<HeaderGridView> {

	public PullToRefreshGridView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected HeaderGridView createRefreshableView(Context context, AttributeSet attrs) {
		final HeaderGridView grid = new HeaderGridView(context);
		// The grid is fixed at two columns, and the layout attributes are not passed to it.
		grid.setNumColumns(2);
		return grid;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		final HeaderGridView grid = getRefreshableView();
		return grid.getAdapter() == null || grid.getCount() == 0 || !grid.canScrollVertically(1);
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		getRefreshableView().setOnScrollListener(listener);
	}
}
