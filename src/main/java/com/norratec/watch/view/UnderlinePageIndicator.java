/*
 * Draws a bar one page wide under a ViewPager and slides it with the pager's scroll offset.
 * setViewPager makes this view the pager's page listener and forwards every callback to the
 * listener given by setOnPageChangeListener. With fading on, each scroll restores full opacity and
 * a scroll at rest on offset 0 schedules fadeRunnable after fadeDelay; fadeStep is the alpha
 * decrement taken from the fade length.
 */
package com.norratec.watch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.norratec.watch.R;

/**
 * ViewPager下方的指示线：宽度为一页的份额，随翻页移动，可选择停下后渐隐
 */
public class UnderlinePageIndicator extends View implements ViewPager.OnPageChangeListener {

	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	boolean fades = true;
	final int fadeDelay;
	int fadeStep;
	final Runnable fadeRunnable = new FadeOutRunnable(this);

	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int currentPage;
	private float positionOffset;

	public UnderlinePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(context.getResources().getColor(R.color.text_red));
		fadeDelay = context.getResources().getInteger(R.integer.default_underline_indicator_fade_delay);
		// Integer maths: a fade length of 400 gives 400/30=13 steps and a step of 255/13=19.
		fadeStep = 0xFF / (context.getResources().getInteger(R.integer.default_underline_indicator_fade_length) / 30);
	}

	public void setFades(boolean fades) {
		if (fades != this.fades) {
			this.fades = fades;
			if (fades) {
				post(fadeRunnable);
			} else {
				removeCallbacks(fadeRunnable);
				paint.setAlpha(0xFF);
				invalidate();
			}
		}
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		// Replaces any listener the pager had, so callers must use setOnPageChangeListener here to
		// keep getting page events.
		viewPager.setOnPageChangeListener(this);
		currentPage = viewPager.getCurrentItem();
		invalidate();
		post(new ShowIndicatorRunnable(this));
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0) {
			return;
		}
		// With 4 pages on a 400 px inner width each page is 100 px; at page 1 offset 0.5 the bar
		// starts 150 px past the left padding.
		final float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) viewPager.getAdapter().getCount();
		final float left = getPaddingLeft() + pageWidth * (currentPage + positionOffset);
		canvas.drawRect(left, getPaddingTop(), left + pageWidth, getHeight() - getPaddingBottom(), paint);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		currentPage = position;
		this.positionOffset = positionOffset;
		if (fades) {
			removeCallbacks(fadeRunnable);
			paint.setAlpha(0xFF);
			// Offset 0 means the pager rests on a page, the only time a fade is scheduled.
			if (positionOffset == 0) {
				postDelayed(fadeRunnable, fadeDelay);
			}
		}
		invalidate();
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		positionOffset = 0;
		invalidate();
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
