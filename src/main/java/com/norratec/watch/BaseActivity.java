/*
 * Base class for the app's screens. onCreate registers the activity with AppManager, sets the
 * content from getLayoutId() or createContentView(), then looks up the shared title bar and bottom
 * bar by id and runs the subclass hooks in the fixed order initData, initView, initListener,
 * loadData. Every bar helper null-checks its view, so a layout that lacks some bar views still
 * works with the same calls. finish() and startActivity() add slide transitions unless the intent
 * carries "animition" = false, and onPause/onResume report to MobclickAgent.
 */
package com.norratec.watch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norratec.watch.util.AppManager;
import com.norratec.watch.view.popupwindow.TopMenuPopupWindow;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends FragmentActivity {

	/* *************************头部设置************************** */
	/** 整个标题布局 */
	private RelativeLayout titleBar;
	/** 返回按钮 */
	private ImageView backButton;
	/** 标题文本 */
	private TextView titleText;
	/** 右侧按钮 */
	RelativeLayout rightButton;
	/** 标题中间图片 */
	private ImageView centerImage;
	/** 标题右侧的文字按钮 */
	private TextView rightText;
	/** 右侧按钮图片 */
	private ImageView titleRightImage;
	/* *************************底部设置************************** */
	/** 底部bar布局 */
	private RelativeLayout bottomBar;
	/** 底部主要文字按钮 */
	private TextView bottomText;
	/** 底部bar的副Bar */
	private LinearLayout subBar;
	/* *************************底部设置结束*********************** */
	/** 顶部菜单弹出窗口 */
	TopMenuPopupWindow topMenuPopup;

	/**
	 * 设置底部按钮的监听
	 */
	public void setBottomTextClickListener(final View.OnClickListener listener) {
		// bottomText is null when the inflated layout has no tv_bottom_add, so the check lets
		// every screen call this without a NullPointerException.
		if (this.bottomText != null) {
			this.bottomText.setOnClickListener(listener);
		}
	}

	/**
	 * 设置标题件按钮的监听
	 */
	public void setTitleClickListeners(final View.OnClickListener backL,
			final View.OnClickListener centerL, final View.OnClickListener rightL) {
		// A listener is replaced only when both the view and the new listener are non-null, so
		// passing null keeps the default set in initTitleBar, for example back still finishing the
		// activity.
		if (this.backButton != null && backL != null) {
			this.backButton.setOnClickListener(backL);
		}

		if (this.centerImage != null && centerL != null) {
			this.centerImage.setOnClickListener(centerL);
		}

		if (this.rightButton != null && rightL != null) {
			this.rightButton.setOnClickListener(rightL);
		}
	}

	/**
	 * 初始化头部设置
	 */
	private void initTitleBar() {
		// findViewById returns null for ids absent from the current layout, so each field below
		// may stay null; this must run after setContentView or all of them are null.
		this.titleBar = (RelativeLayout) findViewById(R.id.rll_title_bar);
		this.backButton = (ImageView) findViewById(R.id.iv_title_left);
		this.titleText = (TextView) findViewById(R.id.tv_title_name);
		this.rightButton = (RelativeLayout) findViewById(R.id.tv_title_right);
		// 最右边图样
		this.titleRightImage = (ImageView) findViewById(R.id.iv_title_right);
		// 文字
		this.rightText = (TextView) findViewById(R.id.tv_title_right_menu);
		this.centerImage = (ImageView) findViewById(R.id.iv_center_title);

		if (this.titleText != null) {
			// The app name is the default title until a subclass calls setTitleText.
			this.titleText.setText(getString(R.string.app_name));
		}

		if (this.backButton != null) {
			// Default back behaviour closes the screen through finish(), so AppManager removal and
			// the exit animation apply.
			this.backButton.setOnClickListener(new FinishClickListener(this));
		}
		if (this.rightButton != null) {
			this.rightButton.setOnClickListener(new TopMenuClickListener(this));
		}

		// 主titlebar需要隐藏的信息
		setTitleButtonsVisibility(View.GONE, View.GONE, View.GONE);

	}

	/**
	 * 初始化底部
	 */
	private void initBottomBar() {
		this.bottomBar = (RelativeLayout) this.findViewById(R.id.rll_root_main);
		this.subBar = (LinearLayout) this.findViewById(R.id.ll_bottom_bar_all);
		this.bottomText = (TextView) this.findViewById(R.id.tv_bottom_add);

		// Goes through the null-checked setter, because layouts without a bottom text view are
		// allowed.
		setBottomTextClickListener(new ActionClickListener(this));

		// Both bars start hidden; MainActivity, for one, makes the bottom bar visible again in
		// loadData.
		setBottomBarVisibility(View.GONE);
		setSubBarVisibility(View.GONE);
	}

	/**
	 * 初始化界面数据布局建议将initTitleBar、InitBottomBar、InitData、InitView、LoadData顺序写
	 */
	protected abstract void initData(Bundle savedInstanceState);

	/**
	 * 初始化界面控件布局建议将initTitleBar、InitBottomBar、InitData、InitView、LoadData顺序写
	 */
	protected abstract void initView();

	/**
	 * 初始化界面监听布局建议将initTitleBar、InitBottomBar、InitData、InitView、LoadData顺序写
	 */
	protected abstract void initListener();

	/**
	 * 加载界面数据布局建议将initTitleBar、InitBottomBar、InitData、InitView、LoadData顺序写
	 */
	protected abstract void loadData();

	/**
	 * 底部操作条
	 */
	public void setBottomBarVisibility(final int visibility) {
		if (this.bottomBar != null) {
			this.bottomBar.setVisibility(visibility);
		}
	}

	/**
	 * 设置底部副Bar是否显示
	 */
	public void setSubBarVisibility(final int visibility) {
		if (this.subBar != null) {
			this.subBar.setVisibility(visibility);
		}
	}

	/**
	 * 设置标题栏的左，中，右布局是否显示
	 * 
	 * @param leftVisibility
	 * @param centerVisibility
	 * @param rightVisibility
	 */
	public void setTitleButtonsVisibility(final int leftVisibility,
			final int centerVisibility, final int rightVisibility) {
		// Each argument is a View visibility constant (VISIBLE, INVISIBLE or GONE) and applies to
		// its own view independently.
		if (this.backButton != null) {
			this.backButton.setVisibility(leftVisibility);
		}
		if (this.centerImage != null) {
			this.centerImage.setVisibility(centerVisibility);
		}
		if (this.rightButton != null) {
			this.rightButton.setVisibility(rightVisibility);
		}
	}

	/**
	 * 设置标题文字
	 */
	public void setTitleText(final String text) {
		// A null text is ignored, leaving the current title unchanged.
		if (text != null) {
			this.titleText.setText(text);
		}
	}

	/**
	 * 加载界面布局,返回-1时，使用createContentView方法，来代替
	 * 
	 * @return
	 */
	public abstract int getLayoutId();

	/**
	 * 创建界面布局，getLayoutId() = -1时，代替默认布局的使用
	 * 
	 * @return View
	 */
	protected View createContentView() {
		// Subclasses whose getLayoutId() returns -1 must override this, otherwise onCreate throws
		// a RuntimeException.
		return null;
	}

	@Override
	public void finish() {
		// Removing before super.finish() keeps AppManager's stack from holding a closing activity.
		AppManager.getInstance().remove(this);
		super.finish();
		// The extra defaults to true, so the backward slide plays unless the intent that opened
		// this screen set it to false.
		if (getIntent().getBooleanExtra("animition", true)) {
			this.overridePendingTransition(R.anim.translate_left_in,
					R.anim.translate_right_out);
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().push(this);

		// 检测传入的layout资源文件
		final int layoutId = getLayoutId();
		// -1 is the sentinel for a layout built in code instead of from a resource.
		if (layoutId == -1) {
			final View contentView = createContentView();
			if (contentView == null) {
				throw new RuntimeException(
						"getResLayoutId返回-1的情况下getResLayoutView不能返回null");
			}
			// 如果getLayoutId=-1,使用自定义布局替换默认的布局
			setContentView(contentView);
		} else {
			// 使用默认的布局
			setContentView(layoutId);
		}

		// The bars are looked up only after setContentView and before the subclass hooks, so
		// initView and loadData can override their hidden defaults.
		initTitleBar();
		initBottomBar();
		initData(savedInstanceState);
		initView();
		initListener();
		loadData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with onResume so MobclickAgent sees each visible period of the screen.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void startActivity(final Intent intent) {
		super.startActivity(intent);
		// The extra is read from the intent being started, defaulting to true, so every forward
		// navigation slides in unless that intent opts out.
		if (intent.getBooleanExtra("animition", true)) {
			this.overridePendingTransition(R.anim.translate_right_in,
					R.anim.translate_left_out);
		}
	}

}
