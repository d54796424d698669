/*
 * Wraps a grid's list adapter and puts header rows in front of it. Each header fills a whole row
 * of numColumns cells: the first cell returns the header's container, the rest are invisible
 * fillers, and later positions are shifted back by the header cells and passed to the wrapped
 * adapter. Observers are registered both here and on the wrapped adapter, so column changes and
 * data changes both reach the grid.
 */
package com.norratec.watch.view;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;

/**
 * 给网格适配器加上头部：每个头部占一整行（第一格放头部，其余格是等高的不可见占位）
 */
class HeaderListAdapter implements WrapperListAdapter {

	/**
	 * The list is held by reference, so holders added to it elsewhere are counted without a new
	 * adapter.
	 */
	private final ArrayList<HeaderHolder> headers;
	private final ListAdapter adapter;
	private final DataSetObservable observable = new DataSetObservable();
	private int numColumns = 1;

	HeaderListAdapter(ArrayList<HeaderHolder> headers, ListAdapter adapter) {
		this.headers = headers;
		this.adapter = adapter;
	}

	void setNumColumns(int numColumns) {
		// Zero, negative and unchanged counts are ignored; a real change reshapes every header
		// row, so observers are told.
		if (numColumns > 0 && numColumns != this.numColumns) {
			this.numColumns = numColumns;
			notifyDataSetChanged();
		}
	}

	void notifyDataSetChanged() {
		observable.notifyChanged();
	}

	private int headerCells() {
		return headers.size() * numColumns;
	}

	@Override
	public ListAdapter getWrappedAdapter() {
		return adapter;
	}

	@Override
	public int getCount() {
		return headerCells() + (adapter == null ? 0 : adapter.getCount());
	}

	@Override
	public Object getItem(int position) {
		if (position < headerCells()) {
			// With 3 columns, position 3 is header 1's first cell and returns its data; positions
			// 4 and 5 are fillers and give null.
			return position % numColumns == 0 ? headers.get(position / numColumns).data : null;
		}
		return adapter.getItem(position - headerCells());
	}

	@Override
	public long getItemId(int position) {
		return position < headerCells() ? -1 : adapter.getItemId(position - headerCells());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position < headerCells()) {
			final ViewGroup container = headers.get(position / numColumns).viewContainer;
			if (position % numColumns == 0) {
				return container;
			}
			final View filler = convertView != null ? convertView : new View(parent.getContext());
			filler.setVisibility(View.INVISIBLE);
			// A filler copies the header container's laid-out height so the header's row keeps one
			// height.
			filler.setMinimumHeight(container.getHeight());
			return filler;
		}
		return adapter.getView(position - headerCells(), convertView, parent);
	}

	@Override
	public int getItemViewType(int position) {
		if (position < headerCells()) {
			// Header container cells are kept out of recycling with IGNORE_ITEM_VIEW_TYPE; fillers
			// get the extra type one past the wrapped adapter's types, which getViewTypeCount
			// counts.
			return position % numColumns == 0 ? IGNORE_ITEM_VIEW_TYPE : adapter == null ? 0 : adapter.getViewTypeCount();
		}
		return adapter.getItemViewType(position - headerCells());
	}

	@Override
	public int getViewTypeCount() {
		return (adapter == null ? 1 : adapter.getViewTypeCount()) + 1;
	}

	@Override
	public boolean hasStableIds() {
		return adapter != null && adapter.hasStableIds();
	}

	@Override
	public boolean isEmpty() {
		return getCount() == 0;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		if (position < headerCells()) {
			return position % numColumns == 0 && headers.get(position / numColumns).isSelectable;
		}
		return adapter.isEnabled(position - headerCells());
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
		if (adapter != null) {
			adapter.unregisterDataSetObserver(observer);
		}
	}
}
