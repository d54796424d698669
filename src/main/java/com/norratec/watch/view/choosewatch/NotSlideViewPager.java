/*
 * ViewPager that ignores all touch input, so pages change only through calls such as
 * setCurrentItem.
 */
package com.norratec.watch.view.choosewatch;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能用手势滑动的ViewPager，只由代码切换页面
 */
public class NotSlideViewPager extends ViewPager {

	public NotSlideViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Never intercepting, and not handling in onTouchEvent, lets touches still reach the
		// pages' children.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}
}
