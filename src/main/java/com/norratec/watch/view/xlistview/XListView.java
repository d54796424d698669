/*
 * A ListView with a text footer that calls onLoadMore once the last row comes into view, provided
 * pull-load and auto-load are both enabled and a listener is set. The loadingMore flag blocks
 * repeated calls from further scroll events until it is cleared by stopLoadMore,
 * setPullLoadEnable(false) or resetLoadState.
 */
package com.norratec.watch.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.norratec.watch.util.DensityUtils;

/**
 * 带底部加载栏的ListView：开启自动加载时，滚动到列表末尾即请求下一页
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	private final TextView footer;
	private XListViewListener listener;
	private boolean pullLoadEnabled;
	private boolean autoLoadEnabled;
	private boolean loadingMore;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setHeight(DensityUtils.dipToPx(context, 44));
		footer.setText("查看更多");
		// The footer is added as non-selectable with no data, then hidden until
		// setPullLoadEnable(true).
		addFooterView(footer, null, false);
		footer.setVisibility(GONE);
		// The list listens to its own scrolling; a later outside call to setOnScrollListener
		// replaces this listener and stops auto-load.
		setOnScrollListener(this);
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		// 本列表只用加载更多，不做下拉刷新
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		footer.setVisibility(enable ? VISIBLE : GONE);
		// Disabling also clears loadingMore, so loading can start again after a re-enable.
		if (!enable) {
			loadingMore = false;
		}
	}

	public void setAutoLoadEnable(boolean enable) {
		autoLoadEnabled = enable;
	}

	/**
	 * 结束加载更多，恢复底部栏
	 */
	public void stopLoadMore() {
		loadingMore = false;
		footer.setText("查看更多");
	}

	/**
	 * 新的查询开始：结束加载状态并重新允许加载更多
	 */
	public void resetLoadState() {
		stopLoadMore();
		setPullLoadEnable(true);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The count check needs at least one row besides headers and footers; with one footer and
		// 20 rows the total is 21, and first 15 plus 6 visible reaches 21 and triggers.
		if (autoLoadEnabled && pullLoadEnabled && !loadingMore && listener != null && getAdapter() != null
				&& totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			loadingMore = true;
			footer.setText("正在加载…");
			listener.onLoadMore();
		}
	}
}
