/*
 * Wraps a content view created by the subclass above a hidden footer in a vertical layout, and
 * turns an upward drag into a refresh request when that drag starts while the content is already
 * at its end. onInterceptTouchEvent records the down position and claims the gesture once the
 * finger has moved up past the touch slop while isReadyForPullEnd holds. onTouchEvent then updates
 * the footer and, on release far enough, sets refreshing and calls onPullUpToRefresh. The caller
 * must call onRefreshComplete to hide the footer and allow the next pull.
 */
package com.norratec.watch.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.norratec.watch.util.DensityUtils;

/**
 * 可上拉刷新的容器：内容视图滚动到底后继续上拉并放开，通知 onPullUpToRefresh
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_END
	}

	private final T refreshableView;
	private final PullToRefreshLoadingLayout footer;
	private final int touchSlop;
	private final int releaseDistance;
	private Mode mode = Mode.PULL_FROM_END;
	private OnRefreshListener<T> listener;
	private boolean refreshing;
	private boolean pulling;
	private float downY;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// createRefreshableView runs inside this constructor, before any subclass field
		// initializer, so an override must not rely on subclass fields.
		refreshableView = createRefreshableView(context, attrs);
		// Height 0 with weight 1 gives the content whatever height the footer leaves, so showing
		// the footer shrinks the content instead of pushing the footer off screen.
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		footer = new PullToRefreshLoadingLayout(context);
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		releaseDistance = DensityUtils.dipToPx(context, 60);
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** 内容视图是否已滚动到末尾 */
	protected abstract boolean isReadyForPullEnd();

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public PullToRefreshLoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
		return footer;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.listener = listener;
	}

	public void onRefreshComplete() {
		refreshing = false;
		footer.setVisibility(GONE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// While a refresh runs, no gesture is claimed until onRefreshComplete clears refreshing.
		if (mode == Mode.DISABLED || refreshing) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
			pulling = false;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && downY - event.getY() > touchSlop && isReadyForPullEnd()) {
			pulling = true;
		}
		return pulling;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!pulling) {
			return false;
		}
		final float distance = downY - event.getY();
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Distance is always measured from the down position, so the footer switches to the
			// release label at releaseDistance and back if the finger returns.
			footer.showPull(distance >= releaseDistance);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			pulling = false;
			// CANCEL is handled like UP, so a cancelled gesture past the distance still refreshes;
			// without a listener the footer is only hidden.
			if (distance >= releaseDistance && listener != null) {
				refreshing = true;
				footer.showRefreshing();
				listener.onPullUpToRefresh(this);
			} else {
				footer.setVisibility(GONE);
			}
		}
		return true;
	}
}
