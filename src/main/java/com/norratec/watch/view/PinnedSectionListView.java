/*
 * ListView that paints a detached copy of the current section row over its top edge while that
 * section scrolls. It sets itself as its own scroll listener and forwards events to any listener a
 * caller sets; every scroll, adapter swap or data change reruns updatePinnedSection, whose result
 * dispatchDraw paints after the children. Rows are pinned only if the adapter, possibly wrapped in
 * a HeaderViewListAdapter, is a PinnedSectionListAdapter.
 */
package com.norratec.watch.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组标题吸顶的ListView：适配器声明为吸顶类型的行，在其分组滚动时固定在列表顶部
 */
public class PinnedSectionListView extends ListView implements AbsListView.OnScrollListener {

	private OnScrollListener delegate;
	private PinnedSectionItem pinned;
	private final Runnable updateRunnable = new PinnedSectionRunnable(this);
	/**
	 * Data changes drop the cached view, which may now show a stale row, and rebuild it after the
	 * current pass by posting.
	 */
	private final DataSetObserver observer = new DataSetObserver() {

		@Override
		public void onChanged() {
			pinned = null;
			post(updateRunnable);
		}

		@Override
		public void onInvalidated() {
			pinned = null;
			post(updateRunnable);
		}
	};

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Calls super directly, since the override below only records the caller's listener.
		super.setOnScrollListener(this);
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		this.delegate = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (getAdapter() != null) {
			getAdapter().unregisterDataSetObserver(observer);
		}
		super.setAdapter(adapter);
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		pinned = null;
		post(updateRunnable);
	}

	private PinnedSectionListAdapter pinnedAdapter() {
		ListAdapter adapter = getAdapter();
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		return adapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) adapter : null;
	}

	/**
	 * 按第一个可见行重新确定吸顶的分组标题
	 */
	void updatePinnedSection() {
		final PinnedSectionListAdapter adapter = pinnedAdapter();
		// Header views are subtracted so first indexes the inner adapter; while headers are
		// visible it is negative and no section is found.
		final int first = getFirstVisiblePosition() - getHeaderViewsCount();
		int section = -1;
		if (adapter != null && getChildCount() > 0) {
			for (int i = Math.min(first, adapter.getCount() - 1); i >= 0; i--) {
				if (adapter.isItemViewTypePinned(adapter.getItemViewType(i))) {
					section = i;
					break;
				}
			}
		}
		// No pin when no section row exists, or the section row is itself first and not past the
		// top padding: with zero padding, top 0 stays unpinned, top -5 is pinned.
		if (section == -1 || (section == first && getChildAt(0).getTop() >= getPaddingTop())) {
			pinned = null;
		} else if (pinned == null || pinned.position != section) {
			final PinnedSectionItem item = new PinnedSectionItem();
			item.position = section;
			item.itemId = adapter.getItemId(section);
			item.itemView = adapter.getView(section, null, this);
			final int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
			final int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			// Measured at the list's inner width with unspecified height, and laid out at 0,0 so
			// it can be drawn with no parent.
			item.itemView.measure(widthSpec, heightSpec);
			item.itemView.layout(0, 0, item.itemView.getMeasuredWidth(), item.itemView.getMeasuredHeight());
			pinned = item;
		}
		invalidate();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (delegate != null) {
			delegate.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (delegate != null) {
			delegate.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		updatePinnedSection();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (pinned != null) {
			final View view = pinned.itemView;
			canvas.save();
			canvas.translate(getPaddingLeft(), getPaddingTop());
			view.draw(canvas);
			canvas.restore();
		}
	}
}
