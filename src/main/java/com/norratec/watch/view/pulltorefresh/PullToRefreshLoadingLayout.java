/*
 * A centred 48 dp text bar, hidden until PullToRefreshBase shows it, that holds three caller-set
 * labels: showPull picks the release label once the pull is far enough and the pull label before
 * that, and showRefreshing shows the refreshing label.
 */
package com.norratec.watch.view.pulltorefresh;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.norratec.watch.util.DensityUtils;

/**
 * 上拉时列表下方的提示栏：拉动、可放开、正在刷新三种文字
 */
public class PullToRefreshLoadingLayout extends TextView {

	/**
	 * Labels default to empty, so an unset label shows a blank bar.
	 */
	private CharSequence pullLabel = "";
	private CharSequence releaseLabel = "";
	private CharSequence refreshingLabel = "";

	public PullToRefreshLoadingLayout(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setHeight(DensityUtils.dipToPx(context, 48));
		setVisibility(GONE);
	}

	public void setPullLabel(CharSequence label) {
		pullLabel = label;
	}

	public void setReleaseLabel(CharSequence label) {
		releaseLabel = label;
	}

	public void setRefreshingLabel(CharSequence label) {
		refreshingLabel = label;
	}

	void showPull(boolean canRelease) {
		setText(canRelease ? releaseLabel : pullLabel);
		setVisibility(VISIBLE);
	}

	void showRefreshing() {
		setText(refreshingLabel);
		setVisibility(VISIBLE);
	}
}
