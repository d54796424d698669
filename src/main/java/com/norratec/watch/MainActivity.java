/*
 * Home screen: a ViewPager holds two pages, ChooseWatchFragment at position 0 and
 * WatchFilterFragment at position 1, under an underline tab indicator, together with a filter
 * panel and a dimming mask. The mask layout and filter view are kept in static fields so static
 * calls such as showMask, hideMask and isMaskVisible work without a reference to the activity.
 * Those statics are set in initView and cleared in onDestroy only if they still belong to this
 * instance. The back key first closes a visible mask, and otherwise exits only on a second press
 * within 2.5 seconds.
 */
package com.norratec.watch;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norratec.watch.fragment.ChooseWatchFragment;
import com.norratec.watch.fragment.WatchFilterFragment;
import com.norratec.watch.util.ScreenUtil;
import com.norratec.watch.util.ToastUtil;
import com.norratec.watch.view.UnderlinePageIndicator;
import com.norratec.watch.view.choosewatch.FilterConditionView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MainActivity extends BaseActivity {

	private RelativeLayout titleLayout;
	UnderlinePageIndicator tabIndicator;
	ViewPager viewPager;
	/**
	 * Static so the static mask helpers and setFilterBundle share one view; it is null before
	 * initView and after onDestroy clears it.
	 */
	private static FilterConditionView filterView;
	private List<Fragment> fragments;
	/**
	 * The static helpers dereference this without a null check, so they may only be called between
	 * initView and onDestroy.
	 */
	static RelativeLayout maskLayout;
	/**
	 * Time of the last back press that showed the exit hint, in milliseconds; zero until the first
	 * press.
	 */
	private long lastBackPressTime;
	TextView tabChoose;
	TextView tabFilter;
	boolean scrollReady = true;
	boolean dragging = true;
	/**
	 * Pixel width taken off the screen width to size the filter panel.
	 */
	private int filterMargin;

	/**
	 * Set by hideMask when a fade-out starts; canCloseMask refuses to close the mask while it is
	 * true.
	 */
	public static boolean isMaskAnimating = false;

	public static void showMask(final long duration) {
		// The mask becomes visible at once, and the alpha animation only fades it in from 0 to 1
		// over duration milliseconds.
		maskLayout.setVisibility(View.VISIBLE);
		final AlphaAnimation animation = new AlphaAnimation(0, 1);
		animation.setDuration(duration);

		maskLayout.startAnimation(animation);
	}

	public static void hideMask(final long duration) {
		// Visibility is not changed here, so isMaskVisible still reports true throughout the
		// fade-out.
		isMaskAnimating = true;
		final AlphaAnimation animation = new AlphaAnimation(1, 0);
		animation.setDuration(duration);
		maskLayout.startAnimation(animation);
		animation.setAnimationListener(new HideAnimationListener());
	}

	public static boolean isMaskVisible() {
		return maskLayout.getVisibility() == View.VISIBLE;
	}

	@Override
	public int getLayoutId() {
		return R.layout.act_main;
	}

	@Override
	protected void initData(final Bundle savedInstanceState) {
	}

	public void setFilterBundle(final Bundle data, final String watchSiteKey) {
		// Forwards straight to the static view, so it fails before initView has run.
		filterView.setData(data, watchSiteKey);
	}

	public void setFilterCondition(final String condition, final String text) {
		// The cast to WatchFilterFragment relies on it being the second fragment added in
		// loadData.
		final MainPagerAdapter adapter = (MainPagerAdapter) viewPager
				.getAdapter();
		final WatchFilterFragment fragment = (WatchFilterFragment) adapter
				.getItem(1);
		fragment.setConditionData(condition, text);
	}

	public void setFilterViewEnabled(final boolean isEnabled) {
		// The null check covers calls before initView or after onDestroy has cleared the static.
		if (filterView != null) {
			filterView.hide(isEnabled);
		}

	}

	@Override
	protected void initView() {
		this.titleLayout = (RelativeLayout) this
				.findViewById(R.id.rrl_title_layout);
		this.tabIndicator = (UnderlinePageIndicator) this
				.findViewById(R.id.viewPagerIndicator);
		this.viewPager = (ViewPager) this.findViewById(R.id.vpViewPager);
		filterView = (FilterConditionView) this
				.findViewById(R.id.fcvFilterView);
		maskLayout = (RelativeLayout) this.findViewById(R.id.rll_mask);

		// getDimension returns pixels as a float, truncated here to an int.
		this.filterMargin = (int) this.getResources().getDimension(
				R.dimen.filter_margin);

		final RelativeLayout.LayoutParams filterLayoutParam = (RelativeLayout.LayoutParams) filterView
				.getLayoutParams();
		// For example, a 1080 px wide screen with a 120 px margin gives a 960 px wide filter
		// panel.
		filterLayoutParam.width = ScreenUtil.getScreenWidth(this) - this.filterMargin;
		filterView.setLayoutParams(filterLayoutParam);

		this.tabChoose = (TextView) this.findViewById(R.id.rtv_choose);
		this.tabFilter = (TextView) this.findViewById(R.id.rtv_filter);

	}

	@Override
	protected void initListener() {
		this.tabChoose.setOnClickListener(new WatchTabClickListener(this));
		this.tabFilter.setOnClickListener(new FilterTabClickListener(this));
		this.titleLayout.setOnClickListener(new SearchClickListener(this));
		this.tabIndicator
				.setOnPageChangeListener(new MainPageChangeListener(this));
		maskLayout.setOnClickListener(new MenuToggleClickListener(this));
	}

	@Override
	protected void loadData() {
		this.setBottomBarVisibility(View.VISIBLE);
		this.setSubBarVisibility(View.GONE);

		// The order of adds fixes the page positions that setFilterCondition, updateFilterInfo and
		// finish depend on.
		this.fragments = new ArrayList<Fragment>();
		final Bundle bundle = new Bundle();
		this.fragments.add(Fragment.instantiate(this,
				ChooseWatchFragment.class.getName(), bundle));
		this.fragments.add(Fragment.instantiate(this,
				WatchFilterFragment.class.getName()));
		this.viewPager.setAdapter(new MainPagerAdapter(this,
				getSupportFragmentManager(), this.fragments));
		// The indicator is bound only after the adapter is set, so it sees both pages.
		this.tabIndicator.setViewPager(this.viewPager);
		this.tabIndicator.setFades(false);
	}

	@Override
	public boolean dispatchKeyEvent(final KeyEvent event) {
		// Handled back presses return true so the system does not also finish the activity; every
		// other event goes to super.
		boolean result = true;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Closing the mask takes priority over the exit logic and re-enables the filter view.
			if (canCloseMask()) {
				setFilterViewEnabled(true);
				hideMask(300);
			} else {
				// 第一次点击，返回键是提示是否退出应用

				if (System.currentTimeMillis() - lastBackPressTime > 2500) {
					// Presses at 0 ms and 1800 ms exit the app, while presses at 0 ms and 3000 ms
					// only show the hint again, because 3000 exceeds the 2500 ms window.
					ToastUtil.showToast(this, "再按一次退出");
					lastBackPressTime = System.currentTimeMillis();
				} else {
					// Lets MobclickAgent record the session end before the activity finishes.
					MobclickAgent.onKillProcess(this);
					finish();
				}
			}
		} else {
			result = super.dispatchKeyEvent(event);
		}
		return result;
	}

	public void updateFilterInfo() {
		final MainPagerAdapter adapter = (MainPagerAdapter) viewPager
				.getAdapter();

		final WatchFilterFragment fragment = (WatchFilterFragment) adapter
				.getItem(1);
		fragment.updateInfo();
	}

	@Override
	public void finish() {
		// fragments is null until loadData runs, so an early finish skips the cleanup.
		if (this.fragments != null && this.fragments.size() > 0) {
			final ChooseWatchFragment chooseFragment = (ChooseWatchFragment) this.fragments
					.get(0);
			chooseFragment.removeDialogText();
			filterView.removeLetterPopup();
		}

		super.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 释放静态视图，除非已属于新的主界面
		if (maskLayout != null && maskLayout.getContext() == this) {
			maskLayout = null;
			filterView = null;
		}
	}

	public boolean canCloseMask() {
		// Requires the mask to be visible and not already fading out, so a second back press
		// during the fade is not treated as closing it.
		return (maskLayout.getVisibility() == View.VISIBLE) && !isMaskAnimating;
	}

}
