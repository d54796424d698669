/*
 * Dropdown for choosing a brand series: a titled list plus a confirm bar, built in code.
 * setSeriesList must run before the list shows anything, and it rebuilds the adapter on the last
 * confirmed position. Row taps, the confirm tap, dismissal and the slide animation are handled by
 * separate listener classes, each given this object and its package-visible fields. Closing
 * without confirming restores the confirmed position before sliding out.
 */
package com.norratec.watch.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norratec.watch.R;
import com.norratec.watch.bean.SeriesBean;
import com.norratec.watch.util.DensityUtils;

import java.util.List;

/**
 * 品牌页的系列选择弹窗：点选一个系列，点“确定”后按该系列查询
 */
public class SeriesPopupWindow {

	final Activity activity;
	final PopupWindow popupWindow;
	private final LinearLayout contentView;
	private final ListView listView;
	SeriesAdapter adapter;
	List<SeriesBean> seriesList;
	String selectedSeriesId;
	/**
	 * Adapter position last passed to setSelection; selectedSeriesId is read from the adapter at
	 * that same time.
	 */
	int confirmedPosition;
	boolean isShowing;

	public SeriesPopupWindow(Activity activity) {
		this.activity = activity;
		contentView = new LinearLayout(activity);
		contentView.setOrientation(LinearLayout.VERTICAL);
		contentView.setBackgroundColor(activity.getResources().getColor(R.color.white));
		listView = new ListView(activity);
		final TextView title = new TextView(activity);
		title.setText("选择系列");
		title.setPadding(24, 24, 24, 24);
		// The title header is not selectable, and it shifts ListView positions: the first series
		// row arrives in item clicks as position 1.
		listView.addHeaderView(title, null, false);
		listView.setOnItemClickListener(new SeriesPopupItemClickListener(this));
		contentView.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				DensityUtils.dipToPx(activity, 320)));
		final TextView confirm = new TextView(activity);
		confirm.setText("确定");
		confirm.setGravity(Gravity.CENTER);
		confirm.setTextColor(activity.getResources().getColor(R.color.white));
		confirm.setBackgroundColor(activity.getResources().getColor(R.color.text_red));
		confirm.setOnClickListener(new SeriesPopupClickListener(this));
		contentView.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				DensityUtils.dipToPx(activity, 44)));
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background drawable is set together with outside-touchable so taps outside can close
		// the popup.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(new SeriesPopupDismissListener(this));
	}

	public void setSeriesList(List<SeriesBean> seriesList) {
		this.seriesList = seriesList;
		adapter = new SeriesAdapter(this, activity, seriesList);
		// A new adapter starts on the last confirmed position, so reloading the list keeps the
		// earlier choice highlighted.
		adapter.setSelectedPosition(confirmedPosition);
		listView.setAdapter(adapter);
	}

	public void show(View anchor) {
		popupWindow.showAsDropDown(anchor);
		isShowing = true;
	}

	public boolean isPopupShowing() {
		return isShowing;
	}

	/**
	 * 不确认地关闭：选择恢复为上次确认的系列
	 */
	public void dismissPopup() {
		setSelection(confirmedPosition);
		dismiss();
	}

	public void setSelection(int position) {
		confirmedPosition = position;
		// Before setSeriesList there is no adapter; the position is still stored and applied once
		// the adapter is built.
		if (adapter != null) {
			adapter.setSelectedPosition(position);
			selectedSeriesId = adapter.getSelectedSeriesId();
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 向上滑出后关闭
	 */
	public void dismiss() {
		// Slides from 0 to minus the content's height, e.g. 364 px up over 200 ms; the PopupWindow
		// itself is not dismissed in this method.
		final TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -contentView.getHeight());
		animation.setDuration(200);
		animation.setAnimationListener(new SeriesPopupAnimationListener(this));
		contentView.startAnimation(animation);
	}
}
