/*
 * Builds a three-item dropdown menu in code and serves as click and touch listener for every item.
 * A touch tints the pressed item; a click first dismisses the popup, then identifies the item by
 * comparing the view with the stored fields. Home calls AppManager's finishAllExceptMain, search
 * opens the search activity, and share sends a plain-text share of the current screen's product
 * name.
 */
package com.norratec.watch.view.popupwindow;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norratec.watch.BaseActivity;
import com.norratec.watch.R;
import com.norratec.watch.activity.SearchActivity;
import com.norratec.watch.util.AppManager;

/**
 * 标题右侧按钮的菜单：首页、搜索、分享
 */
public class TopMenuPopupWindow implements View.OnClickListener, View.OnTouchListener {

	private final BaseActivity activity;
	private final PopupWindow popupWindow;
	private final TextView homeItem;
	private final TextView searchItem;
	private final TextView shareItem;

	public TopMenuPopupWindow(BaseActivity activity) {
		this.activity = activity;
		final LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(activity.getResources().getColor(R.color.white));
		homeItem = addItem(content, "首页", R.mipmap.icon_top_menu_home);
		searchItem = addItem(content, "搜索", R.mipmap.icon_top_menu_search);
		shareItem = addItem(content, "分享", R.mipmap.icon_top_menu_share);
		// The last argument makes the popup focusable, so the back key and outside taps close it
		// together with the transparent background.
		popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	private TextView addItem(LinearLayout content, String label, int icon) {
		final TextView item = new TextView(activity);
		item.setText(label);
		item.setGravity(Gravity.CENTER_VERTICAL);
		// Padding and icon gap are raw pixels, not dp, so they look smaller on dense screens.
		item.setPadding(24, 24, 48, 24);
		item.setCompoundDrawablePadding(16);
		item.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
		item.setTextColor(activity.getResources().getColor(R.color.topMenuItem));
		item.setOnClickListener(this);
		item.setOnTouchListener(this);
		content.addView(item);
		return item;
	}

	public void show(View anchor) {
		popupWindow.showAsDropDown(anchor);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN shows the pressed colour; every other action, MOVE included, restores
		// the normal one. Returning false leaves the click to onClick.
		final boolean pressed = event.getAction() == MotionEvent.ACTION_DOWN;
		((TextView) v).setTextColor(activity.getResources().getColor(pressed ? R.color.topMenuItemSelected : R.color.topMenuItem));
		return false;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
		if (v == homeItem) {
			AppManager.getInstance().finishAllExceptMain();
		} else if (v == searchItem) {
			activity.startActivity(new Intent(activity, SearchActivity.class));
		} else if (v == shareItem) {
			// If this activity has no TextView with id product_name, the app name is shared
			// instead.
			final View name = activity.findViewById(R.id.product_name);
			final Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT, name instanceof TextView ? ((TextView) name).getText().toString()
					: activity.getString(R.string.app_name));
			// The chooser makes the user pick a target app each time.
			activity.startActivity(Intent.createChooser(share, "分享"));
		}
	}
}
