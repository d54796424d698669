/*
 * Drives the watch filter screen: a list headed by brand and series rows, plus one row per
 * property menu, and a panel (filterView inside filterMask) opened through openDetail. loadData
 * requests the condition menu; ChooseConditionCallback then calls setupConditions, which builds
 * conditionItems, the adapter and the brand letter lists, and then calls requestCount. Each change
 * to brand, series or a property, and each reset, sends requestCount again, and its reply fills
 * the count row. Tapping that row starts SearchResultActivity with the selections as extras and
 * finishes this screen. The panel views and the animating flag are static and shared with
 * FilterAnimationListener; fadeOut, fadeIn and the back key coordinate through them.
 */
package com.norratec.watch.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.torrevan.framework.http.callback.HttpRequestCallBack;
import com.torrevan.framework.http.parser.impl.JsonParser;
import com.torrevan.framework.http.request.HttpRequest;
import com.torrevan.framework.http.request.HttpRequestParams;
import com.norratec.watch.BaseActivity;
import com.norratec.watch.R;
import com.norratec.watch.adapter.ConditionMenuAdapter;
import com.norratec.watch.bean.BrandBean;
import com.norratec.watch.bean.BrandLetter;
import com.norratec.watch.bean.ChooseConditionJson;
import com.norratec.watch.bean.ChooseConditionNumJson;
import com.norratec.watch.bean.ConditionItem;
import com.norratec.watch.bean.ConditionMenu;
import com.norratec.watch.bean.ConditionMenuProp;
import com.norratec.watch.util.ApiParams;
import com.norratec.watch.util.ClickGuard;
import com.norratec.watch.util.DensityUtils;
import com.norratec.watch.util.GlobalConfig;
import com.norratec.watch.view.choosewatch.FilterConditionView2;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选条件
 */
public class WatchFilterActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Set by fadeOut and cleared only by FilterAnimationListener when the fade ends; fadeIn leaves
	 * it untouched. While it is true, isFilterInteractive returns false and hideFilter does
	 * nothing.
	 */
	public static boolean animating = false;					// true---正在运行动画
	/**
	 * Static so that FilterAnimationListener and the static fade methods can reach it. Each new
	 * instance overwrites it in initView, and onDestroy clears it only when it still belongs to
	 * that instance.
	 */
	static RelativeLayout filterMask;									// 筛选条件容器
	private static FilterConditionView2 filterView;				// 筛选条件左侧
	/**
	 * Hidden in initView and shown by ChooseConditionNumCallback after the first successful count.
	 */
	RelativeLayout countLayout;													// 数量布局
	TextView countText;																// 数量
	private ListView listView;															// 筛选条件列表
	ConditionMenuAdapter adapter;										// 筛选列表适配器
	private RelativeLayout brandLayout;									// 品牌布局
	private RelativeLayout seriesLayout;																// 系列布局
	private TextView brandText;																// 品牌
	private TextView seriesText;															// 系列
	private TextView seriesHint;															// 系列提示
	private TextView resetText;															// 重置
	/**
	 * Which cached condition the panel is editing: 0 is brand, 1 is series, and 2 or more is the
	 * conditionItems index of a property menu.
	 */
	int menuIndex;			// 条件下标
	protected int itemPosition;	// 列表项下标
	/**
	 * Brand list with a header bean for each non-empty letter group, built by buildBrands and
	 * handed to the panel on a brand tap; it stays null if setupConditions found no props.
	 */
	private ArrayList<BrandBean> brands;																// 品牌集合
	private ArrayList<String> letters;																	// 字母集合
	private String brandName;															// 品牌名称
	private String brandId;																		// 品牌id
	/**
	 * Index 0 holds brand, 1 holds series, and each index k from 2 up mirrors props entry k - 2
	 * (and adapter item k - 2); setupConditions fills it once.
	 */
	List<ConditionItem> conditionItems;												// 选中详细筛选条件项集合

	@Override
	public int getLayoutId() {
		return R.layout.activity_watch_filter;	
	}

	@Override
	protected void initData(Bundle extraData) {
	}

	/**
	 * 设置筛选类别
	 * @param bundle
	 * @param type
	 */
	public void openDetail(Bundle bundle, String type) {
		// Forwards the bundle and type ("brand" or "series", as onClick passes them) to the static
		// panel, which initView must already have set.
		filterView.setData(bundle, type);
	}

	/**
	 * 设置品牌条件
	 * @param brandid
	 * @param selectname
	 */
	public void setBrand(String brandid, String selectname) {
		// The tag on brandText holds the selected brand id. Comparing against it means that
		// picking the brand already shown does nothing, not even a count request.
		String tag = (String) brandText.getTag();
		// Example: a tag of "12" and a brandid of "12" skips the whole block, while a null tag
		// always proceeds, even when brandid is null too.
		if(tag == null || !tag.equals(brandid)) {
			brandText.setText(selectname);
			if("全部".equals(selectname)) {	// 选中全部
				brandText.setTextColor(Color.parseColor("#808080"));
			}else {	// 选中不为全部
				brandText.setTextColor(Color.parseColor("#333333"));
			}
			brandText.setTag(brandid);	// 设置品牌id
			// A series can only be chosen under a concrete brand, so an empty id also makes the
			// series row unclickable.
			if(!TextUtils.isEmpty(brandid)) {	// 品牌选中时，系列可以点击
				seriesLayout.setClickable(true);
				seriesHint.setTextColor(Color.parseColor("#020202"));
			}else {	// 品牌未选中时，系列不可以点击
				seriesLayout.setClickable(false);
				seriesHint.setTextColor(Color.parseColor("#808080"));
			}
			// 系列重置初始状态
			seriesText.setText("全部");
			// A new brand invalidates any series choice, so the series row goes back to "全部" with
			// no id before the count is requested.
			seriesText.setTextColor(Color.parseColor("#808080"));
			seriesText.setTag(null);
			requestCount();	// 请求数量
		}
	}

	/**
	 * 设置筛选框是否显示
	 * @param filterShown
	 */
	public void setFilterShown(boolean filterShown){
		// filterView is static and onDestroy can null it, hence the guard.
		if(filterView != null)
			filterView.hide(filterShown);
	}

	@Override
	protected void initView() {
		setTitleText("筛选");
		setTitleButtonsVisibility(View.VISIBLE, View.GONE, View.GONE);
		Intent intent = getIntent();
		// Both extras may be absent; a null brandId leaves the tag null, which requestCount and
		// onClick treat as no brand.
		brandId = intent.getStringExtra("brandid");
		brandName = intent.getStringExtra("brandname");
		resetText = (TextView) findViewById(R.id.filter_bottom_reset);
		countText = (TextView) findViewById(R.id.filter_bottom_count);
		countLayout = (RelativeLayout) findViewById(R.id.filter_bottom_check_layout);
		countLayout.setVisibility(View.GONE);
		listView = (ListView)findViewById(R.id.screen_list);
		filterView = (FilterConditionView2)findViewById(R.id.brand_series);
		filterMask = (RelativeLayout)findViewById(R.id.screen_list_mask);
		// The panel width is the screen width minus what DensityUtils.dipToPx returns for 84. For
		// example, if that returns 252 on a 1080-wide screen, lp.width becomes 828.
		int width = 84;	// 距离右侧84dp
		width = DensityUtils.dipToPx(this, width);
		
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) filterView.getLayoutParams();
		lp.width = GlobalConfig.screenWidth - width;
		filterView.setLayoutParams(lp);
		View headerView = View.inflate(this, R.layout.watch_filter_list_header, null);
		brandLayout = (RelativeLayout) headerView.findViewById(R.id.ttime_screen_item_brand_layout);
		seriesLayout = (RelativeLayout) headerView.findViewById(R.id.ttime_screen_item_series_layout);
		brandText = (TextView) headerView.findViewById(R.id.ttime_screen_item_brand_content);
		brandText.setText(brandName);
		// It is brandText's tag, not its text, that every request and the result intent read as
		// the brand id.
		brandText.setTag(brandId);		//	设置品牌id
		brandText.setTextColor(Color.parseColor("#333333"));
		seriesHint = (TextView) headerView.findViewById(R.id.ttime_screen_item_series_hint);
		seriesText = (TextView) headerView.findViewById(R.id.ttime_screen_item_series_content);
		// The series row starts clickable even with no brand; the series branch of onClick still
		// checks the brand tag before opening the panel.
		seriesLayout.setClickable(true);
		seriesHint.setTextColor(Color.parseColor("#808080"));
		// The header goes in before setupConditions sets any adapter, so it sits ahead of every
		// property row.
		listView.addHeaderView(headerView);
	}

	/**
	 * 设置系列
	 * @param seriesid
	 * @param selectname
	 */
	public void setSeries(String seriesid, String selectname) {
		// Unlike setBrand, this always updates the row and requests a count, even if the same
		// series is chosen again.
		seriesText.setText(selectname);
		seriesText.setTag(seriesid);	//	设置系列id
		if ("全部".equals(selectname)) {
			seriesText.setTextColor(Color.parseColor("#808080"));
		} else {
			seriesText.setTextColor(Color.parseColor("#333333"));
		}
		requestCount();	// 请求数量
	}

	@Override
	protected void initListener() {
		// The reset button stays hidden until requestCount finds a selection other than "全部".
		resetText.setVisibility(View.GONE);
		resetText.setOnClickListener(this);
		brandLayout.setOnClickListener(this);
		seriesLayout.setOnClickListener(this);
		countLayout.setOnClickListener(this);
		// Item taps and mask taps go to separate listener objects that each hold this activity.
		listView.setOnItemClickListener(new WatchFilterItemClickListener(this));
		filterMask.setOnClickListener(new WatchFilterClickListener(this));
	}

	/**
	 * 接收筛选项id、Name
	 * @param selectid
	 * @param selectname
	 */
	public void setConditionSelection(String selectid, String selectname) {
		// 缓存筛选相将数据
		conditionItems.get(menuIndex).setSelectId(selectid);
		// Writes into the cache entry at menuIndex. menuIndex must already point at the condition
		// being edited, and setupConditions must have filled the list that far. applyCondition
		// later copies this entry onto the visible row.
		conditionItems.get(menuIndex).setSelectName(selectname);
	}

	@Override
	protected void loadData() {
		// The list is created before the request so that ChooseConditionCallback can fill it
		// through setupConditions.
		conditionItems = new ArrayList<ConditionItem>();
		setBottomBarVisibility(View.VISIBLE);
		setSubBarVisibility(View.GONE);
		requestConditions();	// 请求筛选条件
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the first back event of a press (repeat count 0) is examined here; repeats fall
		// through to the default handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {	// 手机返回键事件
			// A down press while the panel is shown and not animating closes it with a 300 ms fade
			// and is consumed. Every other back event, including the matching up event, goes to
			// the default handling.
			if(event.getAction() == KeyEvent.ACTION_DOWN && isFilterInteractive()) {	// 筛选界面可交互
				setFilterShown(true);
				fadeOut(300);
			}else {	// 筛选界面不可交互
				return super.dispatchKeyEvent(event);
			}
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

	/**
	 * 隐藏筛选界面
	 */
	public void hideFilter() {
		// Same check as isFilterInteractive, but with a slower 600 ms fade than the back key uses.
		if(filterMask.getVisibility() == View.VISIBLE && !animating) {	// 动画未执行并且已显示筛选界面
			setFilterShown(true);
			fadeOut(600);
		}
	}

	@Override
	public void finish() {
		// The letter popup is removed before the activity finishes, including when onClick opens
		// the result screen.
		releaseFilterView();
		super.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 释放静态视图，除非已属于新的筛选界面
		if (filterMask != null && filterMask.getContext() == this) {
			// Both views are static. A newer instance that has already run initView owns them, and
			// their context is that instance, so they are left in place.
			filterMask = null;
			filterView = null;
		}
	}
	
	/**
	 * 应用筛选条件
	 */
	public void applyCondition(){
		if(menuIndex == 0) {	// 品牌条件
			// 缓存品牌信息
			setBrand(conditionItems.get(0).getSelectId(), conditionItems.get(0).getSelectName());
		}else if(menuIndex == 1) {	// 系列
			// 缓存系列信息
			setSeries(conditionItems.get(1).getSelectId(), conditionItems.get(1).getSelectName());
		}else {
			// For property menus, menuIndex picks the cache entry and itemPosition picks the
			// adapter row. With props laid out as setupConditions lays them, cache entry k pairs
			// with adapter item k - 2.
			ConditionMenuProp menuProp = (ConditionMenuProp) adapter.getItem(itemPosition);
			menuProp.setSelectId(conditionItems.get(menuIndex).getSelectId());			// 选中id
			menuProp.setSelectName(conditionItems.get(menuIndex).getSelectName());	// 选中name
			// The list redraws with the new name before the count request goes out.
			adapter.notifyDataSetChanged();	// 刷新adapter
			// 刷新数量
			requestCount();
		}
	}
	
	/**
	 * 判断筛选界面是否能够交互
	 */
	public boolean isFilterInteractive() {
		// Needs both a visible mask and no fade in progress; during a fade-out the mask is still
		// visible, so only the flag blocks input.
		return filterMask.getVisibility() == View.VISIBLE && !animating;
	}

	/**
	 * 释放FilterConditionView2资源
	 */
	public void releaseFilterView() {
		if(filterView != null) {
			filterView.removeLetterPopup();
		}
	}

	public static boolean isFilterVisible() {
		// Unlike isFilterInteractive, this ignores the animating flag, so it still returns true
		// during a fade-out.
		return filterMask.getVisibility() == View.VISIBLE;	// 筛选界面可见
	}

	/**
	 * 筛选条件消失
	 * @param durationMillis
	 */
	public static void fadeOut(long durationMillis) {
		// The flag is raised before the animation starts, and only
		// FilterAnimationListener.onAnimationEnd lowers it and hides the mask.
		animating = true;
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		alphaAnimation.setDuration(durationMillis);
		filterMask.startAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(new FilterAnimationListener());
	}

	/**
	 * 筛选条件出现
	 * @param durationMillis
	 */
	public static void fadeIn(long durationMillis) {
		// The mask is made visible before it fades in, and animating is not set, so the panel
		// accepts input during the fade-in.
		filterMask.setVisibility(View.VISIBLE);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		alphaAnimation.setDuration(durationMillis);
		filterMask.startAnimation(alphaAnimation);
	}

	/**
	 * 请求筛选条件
	 */
	private void requestConditions() {
		// The query string carries the token, uid, version and city id from ApiParams, and the
		// reply goes to ChooseConditionCallback.
		HttpMethod method = HttpMethod.POST;
		String url = "https://api.shop.example/watch/searchApi/screen?token=" + ApiParams.getToken() + 
		"&uid=" + ApiParams.getUid() + "&flag=app&from=l_screenList&v=" + ApiParams.getVersion() + "&cityid=" + ApiParams.getCityId();
		HttpRequestCallBack<ChooseConditionJson> callBack = new ChooseConditionCallback(this, new JsonParser(), ChooseConditionJson.class);
		HttpRequestParams params = new HttpRequestParams(method, url, callBack);
		HttpRequest.send(params);
	}

	/**
	 * 筛选条件相关数目
	 */
	final void requestCount() {
		// The body collects the brand id, the series id, one p-key per selected property and some
		// fixed fields; ChooseConditionNumCallback shows the resulting count.
		HttpMethod method = HttpMethod.POST;
		String url = "https://api.shop.example/watch/searchApi/screenNum?token=" + ApiParams.getToken() + "&v=" + ApiParams.getVersion();
		HttpRequestCallBack<ChooseConditionNumJson> callBack = new ChooseConditionNumCallback(this, new JsonParser(), ChooseConditionNumJson.class);
		HttpRequestParams params = new HttpRequestParams(method, url, callBack);
		String brandId = (String) brandText.getTag(); 
		String brandName = (String) brandText.getText();
		if (!TextUtils.isEmpty(brandId)) {
			params.addBodyParameter("brand", brandId);
		}
		// hasCondition is judged by display names, not ids: any name that is neither empty nor
		// "全部" counts as a selection and reveals the reset button.
		boolean hasCondition = false;	// 已经选中条件
		if(!TextUtils.isEmpty(brandName) && !"全部".equals(brandName)) {	// 品牌选中
			hasCondition = true;
		}
		String seriesId = (String) seriesText.getTag();	// 系列id
		String seriesName = (String) seriesText.getText();	// 系列名称
		if(!TextUtils.isEmpty(seriesId)) {
			params.addBodyParameter("series", seriesId);
		}
		if(!TextUtils.isEmpty(seriesName) && !"全部".equals(seriesName)) {	// 系列选中
			hasCondition = true;
		}
		// adapter is null until setupConditions runs, so until then the loop is skipped and only
		// brand and series are sent.
		int adapterCount = adapter == null ? 0 : adapter.getCount();	// 适配器的个数
		for(int i = 0; i < adapterCount; i ++) {	// 遍历筛选项
			ConditionMenuProp menuProp = (ConditionMenuProp) adapter.getItem(i);
			String selectId = menuProp.getSelectId();
			String selectName = menuProp.getSelectName();
			if (!TextUtils.isEmpty(selectId)) {
				// Each property sends its id under "p" plus its goods_p; for example, goods_p "3"
				// with selectId "7" adds the body field p3=7.
				params.addBodyParameter("p" + menuProp.getGoods_p(), selectId);
			}
			if(!TextUtils.isEmpty(selectName) && !"全部".equals(selectName)) {	// 筛选项选中
				hasCondition = true;
			}
		}
		if(hasCondition) {
			resetText.setVisibility(View.VISIBLE);
		}else {
			resetText.setVisibility(View.GONE);
		}
		params.addBodyParameter("log_keyword", "SEARCH");
		params.addBodyParameter("osType", "Android");
		params.addBodyParameter("cityid", ApiParams.getCityId());
		HttpRequest.send(params);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.filter_bottom_reset: {	// 重置
			// Reset sets brand and series back to "全部" with null tags and disables the series row,
			// matching what setBrand does for an empty id.
			brandText.setText("全部");
			brandText.setTag(null);
			brandText.setTextColor(Color.parseColor("#808080"));
			seriesText.setText("全部");
			seriesText.setTag(null);
			seriesText.setTextColor(Color.parseColor("#808080"));
			seriesLayout.setClickable(false);
			seriesHint.setTextColor(Color.parseColor("#808080"));
			int adapterCount = adapter == null ? 0 : adapter.getCount();
			for(int i = 0; i < adapterCount; i ++) {	// 清空筛选项
				ConditionMenuProp menuProp = (ConditionMenuProp) adapter.getItem(i);
				menuProp.setSelectId(null);
				menuProp.setSelectName(null);
			}
			if(adapter != null) {
				adapter.notifyDataSetChanged();
			}
			resetText.setVisibility(View.GONE);
			// The count is requested after the views and the adapter are cleared, because
			// requestCount reads those and not conditionItems.
			requestCount();	// 请求数量
			// Every cache entry, brand and series included, goes back to the defaults
			// setupConditions gives: an empty id and "全部".
			for(int i = 0; i < conditionItems.size(); i ++) {	// 缓存恢复为全部
				conditionItems.get(i).setSelectId("");
				conditionItems.get(i).setSelectName("全部");
			}
			break;
		}
		case R.id.filter_bottom_check_layout: {	// 查看筛选结果
			String brandId = (String) brandText.getTag();
			String seriesId = (String) seriesText.getTag();
			// Only non-empty ids become extras: brandId, seriesId, and one "p" plus goods_p per
			// selected property.
			Intent intent = new Intent(this, SearchResultActivity.class);
			if(!TextUtils.isEmpty(brandId)) {
				intent.putExtra("brandId", brandId);
			}
			if(!TextUtils.isEmpty(seriesId)) {
				intent.putExtra("seriesId", seriesId);
			}
			ArrayList<String> goodsList = new ArrayList<String>();
			if(adapter != null) {
				int adapterCount = adapter.getCount();
				for(int i = 0; i < adapterCount; i ++) {
					ConditionMenuProp menuProp = (ConditionMenuProp) adapter.getItem(i);
					String selectId = menuProp.getSelectId();
					if(!TextUtils.isEmpty(selectId)) {
						String goodsP = menuProp.getGoods_p();
						intent.putExtra("p" + goodsP, selectId);
						goodsList.add("p" + goodsP);
					}
				}
			}
			// goodsList is added only when at least one property is selected. For example,
			// selections for goods_p 3 and 5 give the extras p3 and p5 plus goodsList [p3, p5].
			if(goodsList.size() != 0) {
				intent.putExtra("goodsList", goodsList);
			}
			intent.putExtra("animition", false);
			intent.putExtra("from", "filter");
			startActivity(intent);
			// This screen closes once the result screen has started, and finish runs
			// releaseFilterView.
			finish();
			break;
		}
		case R.id.ttime_screen_item_brand_layout: {	// 品牌
			// menuIndex is set before the panel opens so that later calls to setConditionSelection
			// and applyCondition target the brand entry.
			menuIndex = 0;
			String tag = (String) brandText.getTag();
			// A null tag is passed to the panel as an empty brand id.
			if(tag == null) {
				tag = "";
			}
			// ClickGuard.isFastClick filters rapid repeat taps, but menuIndex is still updated
			// when a tap is dropped.
			if(!ClickGuard.isFastClick()) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("list", brands);
				bundle.putSerializable("letters", letters);
				bundle.putString("brandId", tag);
				openDetail(bundle, "brand");
			}
			break;
		}
		case R.id.ttime_screen_item_series_layout: {	// 系列
			menuIndex = 1;
			String tag = (String) brandText.getTag();
			// Without a brand id, the tap only changes menuIndex; with one, seriesId may still be
			// null in the bundle.
			if(tag != null && !"".equals(tag)) {	// 已选中品牌
				String seriesId = (String) seriesText.getTag();
				Bundle bundle = new Bundle();
				bundle.putString("brandId", tag);
				bundle.putString("seriesId", seriesId);
				openDetail(bundle, "series");
			}
			break;
		}
		default:
			break;
		}
	}

	/**
	 * 构造品牌及字母集合
	 * @param data
	 */
	private void buildBrands(BrandLetter data) {
		// Both lists are rebuilt from scratch on each call.
		brands = new ArrayList<BrandBean>();
		letters = new ArrayList<String>();
	
		// For each letter from A to Z in turn, a non-empty group adds a bean named with that
		// letter, followed by the group's brands. For example, A with two brands and an empty B
		// gives [A, a1, a2] and nothing for B.
		List<BrandBean> a = data.getA();
		if(a != null && a.size() > 0){
			BrandBean bean = new BrandBean();
			bean.setBrand_name("A");
			brands.add(bean);
			brands.addAll(a);
		}
		// letters gets every letter from A to Z whether or not its group was empty, so it always
		// ends with 26 entries, while brands has headers only for the groups present.
		letters.add("A");
		List<BrandBean> b = data.getB();
		if(b != null && b.size() > 0){
			BrandBean bean = new BrandBean();
			bean.setBrand_name("B");
			brands.add(bean);
			brands.addAll(b);
		}
		letters.add("B");
		List<BrandBean> c = data.getC();
		if(c != null && c.size() > 0){
			BrandBean bean = new BrandBean();
			bean.setBrand_name("C");
			brands.add(bean);
			brands.addAll(c);
		}
		letters.add("C");
		List<BrandBean> d = data.getD();
		if(d != null && d.size() > 0){
			BrandBean bean = new BrandBean();
			bean.setBrand_name("D");
			brands.add(bean);
			brands.addAll(d);
		}
		letters.add("D");
		List<BrandBean> e = data.getE();
		if(e != null && e.size() > 0){
			BrandBean bean = new BrandBean();
			bean.setBrand_name("E");
			brands.add(bean);
			brands.addAll(e);
		}
		letters.add("E");
		List<BrandBean> f = data.getF();
		if(f != null && f.size() > 0){
			BrandBean bean = new BrandBean();
			bean.setBrand_name("F");
			brands.add(bean);
			brands.addAll(f);
		}
		letters.add("F");
		List<BrandBean> g = data.getG();
		if(g != null && g.size() > 0){
			BrandBean bean = new BrandBean();
			bean.setBrand_name("G");
			brands.add(bean);
			brands.addAll(g);
		}
		letters.add("G");
		List<BrandBean> h = data.getH();
		if(h != null && h.size() > 0){
			BrandBean bean = new BrandBean();
			bean.setBrand_name("H");
			brands.add(bean);
			brands.addAll(h);
		}
		letters.add("H");
		
		List<BrandBean> i = data.getI();
		if(i != null && i.size() > 0){
			BrandBean bean = new BrandBean();
			bean.setBrand_name("I");
			brands.add(bean);
			brands.addAll(i);
		}
		letters.add("I");
		
		List<BrandBean> j = data.getJ();
		if(j != null && j.size() > 0){
			BrandBean bean = new BrandBean();
			bean.setBrand_name("J");
			brands.add(bean);
			brands.addAll(j);
		}
		letters.add("J");
		
		List<BrandBean> k = data.getK();
		if(k != null && k.size() > 0){
			BrandBean bean = new BrandBean();
			bean.setBrand_name("K");
			brands.add(bean);
			brands.addAll(k);
		}
		letters.add("K");
		
		
		List<BrandBean> l = data.getL();
		if(l != null && l.size() > 0){
			BrandBean bean = new BrandBean();
			bean.setBrand_name("L");
			brands.add(bean);
			brands.addAll(l);
		}
		letters.add("L");
		
		List<BrandBean> m = data.getM();
		if(m != null && m.size() > 0){
			BrandBean bean = new BrandBean();
			bean.setBrand_name("M");
			brands.add(bean);
			brands.addAll(m);
		}
		letters.add("M");
		
		List<BrandBean> n = data.getN();
		if(n != null && n.size() > 0){
			BrandBean bean = new BrandBean();
			// Here the bean is added before its name is set, but it is the same object, so the
			// list ends up like the other groups.
			brands.add(bean);
			bean.setBrand_name("N");
			brands.addAll(n);
		}
		letters.add("N");
		
		List<BrandBean> o = data.getO();
		if(o != null && o.size() > 0){
			BrandBean bean = new BrandBean();
			bean.setBrand_name("O");
			brands.add(bean);
			brands.addAll(o);
		}
		letters.add("O");
		
		List<BrandBean> p = data.getP();
		if(p != null && p.size() > 0){
			BrandBean bean = new BrandBean();
			bean.setBrand_name("P");
			brands.add(bean);
			brands.addAll(p);
		}
		letters.add("P");
		
		List<BrandBean> q = data.getQ();
		if(q != null && q.size() > 0){
			BrandBean bean = new BrandBean();
			bean.setBrand_name("Q");
			brands.add(bean);
			brands.addAll(q);
		}
		letters.add("Q");
		
		List<BrandBean> r = data.getR();
		if(r != null && r.size() > 0){
			BrandBean bean = new BrandBean();
			bean.setBrand_name("R");
			brands.add(bean);
			brands.addAll(r);
		}
		letters.add("R");
		
		List<BrandBean> s = data.getS();
		if(s != null && s.size() > 0){
			BrandBean bean = new BrandBean();
			bean.setBrand_name("S");
			brands.add(bean);
			brands.addAll(s);
		}
		letters.add("S");
		
		List<BrandBean> t = data.getT();
		if(t != null && t.size() > 0){
			BrandBean bean = new BrandBean();
			bean.setBrand_name("T");
			brands.add(bean);
			brands.addAll(t);
		}
		letters.add("T");
		
		List<BrandBean> u = data.getU();
		if(u != null && u.size() > 0){
			BrandBean bean = new BrandBean();
			bean.setBrand_name("U");
			brands.add(bean);
			brands.addAll(u);
		}
		letters.add("U");
		
		List<BrandBean> v = data.getV();
		if(v != null && v.size() > 0){
			BrandBean bean = new BrandBean();
			bean.setBrand_name("V");
			brands.add(bean);
			brands.addAll(v);
		}
		letters.add("V");
		
		List<BrandBean> w = data.getW();
		if(w != null && w.size() > 0){
			BrandBean bean = new BrandBean();
			bean.setBrand_name("W");
			brands.add(bean);
			brands.addAll(w);
		}
		letters.add("W");
		
		List<BrandBean> x = data.getX();
		if(x != null && x.size() > 0){
			BrandBean bean = new BrandBean();
			bean.setBrand_name("X");
			brands.add(bean);
			brands.addAll(x);
		}
		letters.add("X");
		
		List<BrandBean> y = data.getY();
		if(y != null && y.size() > 0){
			BrandBean bean = new BrandBean();
			bean.setBrand_name("Y");
			brands.add(bean);
			brands.addAll(y);
		}
		letters.add("Y");
		
		List<BrandBean> z = data.getZ();
		if(z != null && z.size() > 0){
			BrandBean bean = new BrandBean();
			bean.setBrand_name("Z");
			brands.add(bean);
			brands.addAll(z);
		}
		letters.add("Z");
	}

	/**
	 * 加载筛选项布局
	 * @param menu
	 */
	void setupConditions(ConditionMenu menu) {
		BrandLetter brandLetter = menu.getBrand();
		List<ConditionMenuProp> ps = menu.getProps();	// ConditionMenuProp集合
		// With no props nothing is built: conditionItems stays empty, adapter stays null, and
		// brands and letters stay null.
		if (ps != null && ps.size() > 0) {		// 品牌名称、系列添加数据
			ConditionItem conditionItem = null;
			// The first two entries are brand and series, with id "" and name "全部", which fixes
			// the index offset of 2 for every property.
			conditionItem = new ConditionItem();
			conditionItem.setName("品牌");
			conditionItem.setSelectId("");
			conditionItem.setSelectName("全部");
			conditionItems.add(conditionItem);
			conditionItem = new ConditionItem();
			conditionItem.setName("系列");
			conditionItem.setSelectId("");
			conditionItem.setSelectName("全部");
			conditionItems.add(conditionItem);
			// A missing id becomes "" and a missing name becomes "全部", so a prop that already
			// holds a selection carries it into the cache.
			for (int i = 0; i < ps.size(); i ++) {	// 遍历筛选项
				conditionItem = new ConditionItem();
				conditionItem.setName(ps.get(i).getName());	// 设置名称
				// 设置筛选id
				conditionItem.setSelectId(TextUtils.isEmpty(ps.get(i).getSelectId()) ? "" : ps.get(i).getSelectId());
				// 设置筛选名字
				conditionItem.setSelectName(TextUtils.isEmpty(ps.get(i).getSelectName()) ? "全部" : ps.get(i).getSelectName());
				conditionItems.add(conditionItem);
			}
			// The adapter is built from ps; requestCount, applyCondition and onClick then read and
			// write those props through adapter.getItem.
			adapter = new ConditionMenuAdapter(this, ps);
			listView.setAdapter(adapter);
			// The brand lists are built only when the menu has props, so a brand tap before that
			// passes null lists to the panel.
			buildBrands(brandLetter);	// 构造品牌名称集合
		}
	}

}
