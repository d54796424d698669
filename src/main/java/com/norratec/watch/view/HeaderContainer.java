/*
 * Wraps one header of the header grid and measures it at the grid's full inner width, so a header
 * spans every column.
 */
package com.norratec.watch.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 头部的容器：宽度撑满整个网格，而不是一列
 */
class HeaderContainer extends FrameLayout {

	private final HeaderGridView grid;

	HeaderContainer(HeaderGridView grid, Context context) {
		super(context);
		this.grid = grid;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int width = grid.getMeasuredWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
		// Width is forced EXACTLY; height keeps the caller's spec.
		super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
	}
}
