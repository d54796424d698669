package com.norratec.watch.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * GridView with fixed header views above its items. When headers exist, the caller's adapter is
 * wrapped in HeaderListAdapter.
 */
public class HeaderGridView extends GridView {
	private ArrayList<HeaderHolder> headers = new ArrayList<HeaderHolder>();

	public HeaderGridView(Context context) {
		super(context);
		initView();
	}

	public HeaderGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public HeaderGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		// Calls super directly because the override below turns every later setClipChildren call
		// into a no-op, so children stay unclipped.
		super.setClipChildren(false);
	}

	@Override
	public void setClipChildren(boolean clipChildren) {
	}

	/**
	 * Add a fixed view to appear at the top of the grid. Calling this might
	 * require adjusting scroll bars. The view will also be added to the grid
	 * adapter if neccessary, which means calling this after setAdapter is a
	 * pretty weak contract.The item being added will be set to selectable by
	 * default.
	 * 
	 * @param v
	 *            The view to add.
	 * 
	 */
	public void addHeaderView(View v) {
		addHeaderView(v, null, true);
	}

	/**
	 * Add a fixed view to appear at the top of the grid. Calling this might
	 * require adjusting scroll bars. The view will also be added to the grid
	 * adapter if neccessary, which means calling this after setAdapter is a
	 * pretty weak contract.
	 * 
	 * @param v
	 *            The view to add.
	 * @param data
	 *            Data to associate with this view.
	 * @param isSelectable
	 *            whether the item is selectable
	 * 
	 */

	public void addHeaderView(View v, Object data, boolean isSelectable) {
		ListAdapter adapter = getAdapter();

		// Headers can only be added before setAdapter, or when a HeaderListAdapter is already set.
		// A plain adapter can't be wrapped afterwards.
		if (adapter != null && !(adapter instanceof HeaderListAdapter)) {
			throw new IllegalStateException(
					"Cannot add header view to grid -- setAdapter has already been called.");
		}

		HeaderHolder holder = new HeaderHolder();
		// Each header is wrapped in a HeaderContainer, and the holder keeps both the view and its
		// wrapper.
		FrameLayout fl = new HeaderContainer(this, getContext());
		fl.addView(v);

		holder.view = v;
		holder.viewContainer = fl;
		holder.data = data;
		holder.isSelectable = isSelectable;
		this.headers.add(holder);

		// Tells an already installed header adapter to re-query its items.
		if (adapter != null) {
			((HeaderListAdapter) adapter).notifyDataSetChanged();
		}
	}

	public int getHeaderViewCount() {
		return this.headers.size();
	}

	@Override
	@SuppressLint("NewApi")
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The column count is only final after measuring, so the header adapter is updated on
		// every measure.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		ListAdapter adapter = getAdapter();
		if (adapter != null && adapter instanceof HeaderListAdapter) {
			((HeaderListAdapter) adapter).setNumColumns(getNumColumns());
		}
	}

	@Override
	@SuppressLint("NewApi")
	public void setAdapter(ListAdapter adapter) {
		// Without headers the adapter is installed unwrapped, so a later addHeaderView throws.
		if (headers.size() > 0) {
			HeaderListAdapter headerAdapter = new HeaderListAdapter(headers,
					adapter);
			int nCols = getNumColumns();
			// Only counts above 1 are pushed here. onMeasure supplies the measured count later.
			if (nCols > 1) {
				headerAdapter.setNumColumns(nCols);
			}
			super.setAdapter(headerAdapter);
		} else {
			super.setAdapter(adapter);
		}
	}

}
