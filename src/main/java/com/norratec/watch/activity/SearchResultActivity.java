/*
 * Shows a paged, sortable list of watches matching a keyword or filter passed in the Intent.
 * parseIntent turns the extras into filterQuery and resets paging, loadData asks for page 1
 * ordered by last_modify descending, and requestPage sends a POST whose callback is kept in
 * pageCallback. onResultLoaded appends each returned page and advances page, while an empty page
 * goes to onNoMoreData, which stops further loading. The three sort tabs share currentSortId and
 * ascending: applySort flips direction on a repeated tap or switches key on a new tab, then clears
 * the list and starts again from page 1.
 */
package com.norratec.watch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.torrevan.framework.http.parser.impl.JsonParser;
import com.torrevan.framework.http.request.HttpRequest;
import com.torrevan.framework.http.request.HttpRequestParams;
import com.norratec.watch.BaseActivity;
import com.norratec.watch.R;
import com.norratec.watch.adapter.WatchListAdapter;
import com.norratec.watch.bean.SearchWatchBean;
import com.norratec.watch.bean.SearchWatchItemArrayBean;
import com.norratec.watch.util.ApiParams;
import com.norratec.watch.util.ClickGuard;
import com.norratec.watch.util.ToastUtil;
import com.norratec.watch.view.xlistview.XListView;
import com.norratec.watch.view.xlistview.XListViewListener;

import java.net.URLEncoder;
import java.util.ArrayList;

public class SearchResultActivity extends BaseActivity implements
		View.OnClickListener, XListViewListener {
	private LinearLayout priceSortLayout, modifySortLayout, innumSortLayout;
	private ImageView modifyArrow;
	XListView listView;
	private RelativeLayout emptyView;
	/**
	 * Next page to request; reset to 1 by parseIntent and applySort and raised only after a
	 * non-empty page arrives.
	 */
	private int page;
	ArrayList<SearchWatchItemArrayBean> goodsList;
	public ImageLoader imageLoader;
	private String fromSource, filterQuery;
	private final String sortKeyPrice = "mktprice", sortKeyModify = "last_modify",
			sortKeyInnum = "tryinnum";
	private final String orderAsc = "asc", orderDesc = "desc";
	private final int animDuration = 250;
	boolean loading = false;
	private WatchListAdapter adapter = null;
	/**
	 * Layout id of the active sort tab, compared in applySort with its first argument; parseIntent
	 * sets it to the modify tab before any request.
	 */
	private int currentSortId = R.id.price_sort_btn;
	private boolean ascending = false;
	private String sortKey = "", orderParam = "";
	/**
	 * onLoadMore requests a page only while this is true; applySort clears it on each new sort.
	 */
	boolean pendingReload = false;
	SearchResultCallback pageCallback;

	@Override
	public int getLayoutId() {
		return R.layout.search_result_layout;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	protected void initView() {
		priceSortLayout = (LinearLayout) findViewById(R.id.price_sort_btn);
		modifySortLayout = (LinearLayout) findViewById(R.id.modify_sort_btn);
		innumSortLayout = (LinearLayout) findViewById(R.id.innum_sort_btn);
		modifyArrow = (ImageView) findViewById(R.id.modify_sort_arrow);
		listView = (XListView) findViewById(R.id.list);
		emptyView = (RelativeLayout) findViewById(R.id.empty);
		imageLoader = ImageLoader.getInstance();
		setTitleText("筛选");
		setTitleButtonsVisibility(View.VISIBLE, View.GONE, View.GONE);
		initListView();
		parseIntent();
		if (fromSource != null && "search".equals(fromSource)) {
			setTitleText("搜索结果");
		} else {
			setTitleText("筛选结果");
		}
		setTitleButtonsVisibility(View.VISIBLE, View.GONE, View.GONE);
	}

	@Override
	protected void initListener() {
		priceSortLayout.setOnClickListener(this);
		modifySortLayout.setOnClickListener(this);
		innumSortLayout.setOnClickListener(this);
		listView.setOnItemClickListener(new SearchResultItemClickListener(this));
		setTitleClickListeners(new SearchResultBackListener(this), null, null);
	}

	@Override
	protected void loadData() {
		setBottomBarVisibility(View.VISIBLE);
		setSubBarVisibility(View.GONE);
		sortKey = sortKeyModify;// 默认排序是上新顺序
		// The space is sent as %20 rather than +: URLEncoder turns "last_modify desc" into
		// "last_modify+desc", and the replace gives "last_modify%20desc".
		orderParam = URLEncoder.encode(sortKey + " " + orderDesc).replace("+",
				"%20");
		requestPage(page, orderParam);
	}

	/**
	 * 请求一页新的数据
	 * */
	private void requestPage(int page, String orderBy) {
		// Only one request runs at a time. The flag is cleared by onNoMoreData() or by the
		// response callback, and while it is set, calls are dropped rather than queued. A new
		// sort clears it first, and only the newest request's callback is answered.
		if (!loading) {
			loading = true;
			// filterQuery already begins with "&flag=app", so it is appended as is; orderBy
			// arrives encoded and is not encoded again.
			String url = "https://api.shop.example/watch/searchApi/list?token="+ApiParams.getToken()+"&uid="+ApiParams.getUid()+"&v="+ApiParams.getVersion()+"&cityid="+ApiParams.getCityId()+filterQuery+"&page="
					+ page + "&orderBy=" + orderBy;
			pageCallback = new SearchResultCallback(this, new JsonParser(),
					SearchWatchBean.class, page);
			HttpRequestParams hrp = new HttpRequestParams(HttpMethod.POST, url,
					pageCallback);
			HttpRequest.send(hrp);
		}
	}

	/**
	 * Pull-to-refresh is off, matching the empty onRefresh; reaching the end of the list calls
	 * onLoadMore on this activity.
	 */
	private void initListView() {
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(true);
		listView.setAutoLoadEnable(true);
		listView.setXListViewListener(this);
	}

	/**
	 * Load-more stays off until onClick turns it back on for a new sort; the empty view is shown
	 * only when no rows were ever loaded.
	 */
	final void onNoMoreData() {
		listView.setPullLoadEnable(false);
		loading = false;
		if (goodsList != null && goodsList.size() > 0) {
			ToastUtil.showToast(this, "没有更多了！", Toast.LENGTH_SHORT);
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 从intent中获取筛选和搜索意图
	 * */
	private void parseIntent() {
		Intent intent = getIntent();
		fromSource = intent.getStringExtra("from");
		String keyword = intent.getStringExtra("keyword");
		String brandId = intent.getStringExtra("brandId");
		String seriesId = intent.getStringExtra("seriesId");
		// This goodsList holds extra names, not results: each name's String extra is URL-encoded
		// and appended as its own parameter. Example: brandId "12" and keyword "gold" give
		// "&flag=app&brand=12&scontent=gold".
		@SuppressWarnings("unchecked")
		ArrayList<String> goodsList = (ArrayList<String>) intent
				.getSerializableExtra("goodsList");
		StringBuffer sb = new StringBuffer();
		sb.append("&flag=app");
		String str = "";
		if (!TextUtils.isEmpty(brandId)) {
			str = "&brand=" + URLEncoder.encode(brandId);
			sb.append(str);
		}
		if (!TextUtils.isEmpty(seriesId)) {
			str = "&series=" + URLEncoder.encode(seriesId);
			sb.append(str);
		}
		if (!TextUtils.isEmpty(keyword)) {
			str = "&scontent=" + URLEncoder.encode(keyword);
			sb.append(str);
		}
		if (goodsList != null) {
			for (String key : goodsList) {
				String search = intent.getStringExtra(key);
				str = "&" + key + "=" + URLEncoder.encode(search);
				sb.append(str);
			}
		}
		filterQuery = sb.toString();
		page = 1;
		this.goodsList = new ArrayList<SearchWatchItemArrayBean>();
		listView.setAdapter(adapter);
		listView.resetLoadState();
		// 初始化排序信息
		currentSortId = R.id.modify_sort_btn;
		modifyArrow.setImageResource(R.drawable.arrow_desc);
		highlightSortTab(R.id.modify_text);
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		// requestPage still drops this call if a request is in flight.
		if (pendingReload) {
			requestPage(page, orderParam);
		}
	}

	@Override
	public void onClick(View v) {
		// Restores loading that onNoMoreData may have switched off for the previous sort.
		listView.setPullLoadEnable(true);
		listView.setAutoLoadEnable(true);
		switch (v.getId()) {
		case R.id.price_sort_btn:
			// Taps that ClickGuard reports as fast change no sort state and send no request.
			if (!ClickGuard.isFastClick()){
				highlightSortTab(R.id.price_text);
				sortKey = sortKeyPrice;
				applySort(R.id.price_sort_btn, R.id.price_sort_arrow);}
			break;
		case R.id.modify_sort_btn:
			if (!ClickGuard.isFastClick()){
				highlightSortTab(R.id.modify_text);
				sortKey = sortKeyModify;
				applySort(R.id.modify_sort_btn, R.id.modify_sort_arrow);}
			break;
		case R.id.innum_sort_btn:
			if (!ClickGuard.isFastClick()){
				highlightSortTab(R.id.innum_text);
				sortKey = sortKeyInnum;
				applySort(R.id.innum_sort_btn, R.id.innum_sort_arrow);}
			break;
		}

	}

	/**
	 * 高亮选中排序
	 * */

	private void highlightSortTab(final int clicked) {
		final int[] textIds = new int[] { R.id.price_text, R.id.modify_text,
				R.id.innum_text };
		((TextView) findViewById(clicked)).setTextColor(getResources().getColor(
				R.color.text_red));
		for (int i = 0; i < textIds.length; i++) {
			if (clicked != textIds[i]) {
				((TextView) findViewById(textIds[i]))
						.setTextColor(getResources().getColor(R.color.text333));
			}
		}
	}

	/**
	 * 应用排序的点击事件
	 * */
	private void applySort(int arrowId, int clicked) {
		// The first argument is a tab layout id, matched against currentSortId; the second is that
		// tab's arrow id, which is also left out of the reset loop.
		final int[] arrowIds = new int[] { R.id.price_sort_arrow,
				R.id.modify_sort_arrow, R.id.innum_sort_arrow };
		ImageView arrow = (ImageView) findViewById(clicked);
		// Switching tabs: the new arrow shows descending, the other arrows lose their rotation and
		// show disabled, and direction restarts as descending.
		if (currentSortId != arrowId) {
			// 新选中的箭头
			arrow.setImageResource(R.drawable.arrow_desc);
			// 其他箭头置初
			for (int i = 0; i < arrowIds.length; i++) {
				if (clicked != arrowIds[i]) {
					ImageView view = (ImageView) findViewById(arrowIds[i]);
					view.clearAnimation();
					view.setImageResource(R.drawable.arrow_disable);
				}
			}
			// 重置升降序
			ascending = false;
		} else {
			// Same tab: the image for the current direction is set and rotateArrow turns it over,
			// then ascending flips, so a first repeat tap requests asc and the next desc.
			if (ascending) {
				arrow.setImageResource(R.drawable.arrow_asc);
				rotateArrow(arrow);
			} else {
				arrow.setImageResource(R.drawable.arrow_desc);
				rotateArrow(arrow);
			}
			// 升降序切换
			ascending = !ascending;
		}

		currentSortId = arrowId;
		page = 1;
		pendingReload = false;
		goodsList.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		setSubBarVisibility(View.GONE);
		listView.resetLoadState();
		// Example: a first tap on the price tab sends "mktprice%20desc", a second tap
		// "mktprice%20asc".
		String order = ascending ? orderAsc : orderDesc;
		orderParam = URLEncoder.encode(sortKey + " " + order)
				.replace("+", "%20");
		// Cleared so the new sort is sent even while a request for the old order is still running.
		loading = false;
		requestPage(page, orderParam);
	}

	/**
	 * 箭头旋转动画
	 * 
	 * @param arrow
	 */
	private void rotateArrow(ImageView arrow) {
		// Turns the arrow 180 degrees about its centre over animDuration (250 ms); setFillAfter
		// keeps the final angle until applySort clears it when another tab is chosen.
		RotateAnimation rotation = new RotateAnimation(0, 180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotation.setDuration(animDuration);
		rotation.setFillAfter(true);
		arrow.startAnimation(rotation);
	}

	/**
	 * Example: page 1 returning 20 items sets page to 2, appends them and, on the first non-empty
	 * page, creates the adapter over goodsList; later pages notify the adapter and call
	 * stopLoadMore. A null or empty list goes to onNoMoreData.
	 */
	void onResultLoaded(SearchWatchBean result) {
		ArrayList<SearchWatchItemArrayBean> newPage = result.getResult()
				.getGoodsDate();
		if (newPage != null && newPage.size() != 0) {
			page++;
			goodsList.addAll(newPage);
			if (adapter == null) {
				adapter = new WatchListAdapter(SearchResultActivity.this,
						goodsList);
				listView.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
				listView.stopLoadMore();
			}
		} else {
			onNoMoreData();
		}
	}

}
