/*
 * Shows one brand's detail screen: brand facts in a grid header and in a second set of layout
 * views, titled intro sections, and a product grid fetched page by page. initView builds the views
 * and sets pull-up paging, initListener wires them, and loadData requests the brand detail.
 * Products come either from paged brand requests through loadProducts, guarded by the requesting
 * flag and the page counter, or from a single series request through loadSeriesFilter, with paging
 * disabled. The filter panel slides in and out with a 300 ms TranslateAnimation tracked by
 * filterShown, and the back key closes the series popup before leaving.
 */
package com.norratec.watch.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.torrevan.framework.http.parser.impl.JsonParser;
import com.torrevan.framework.http.request.HttpRequest;
import com.torrevan.framework.http.request.HttpRequestParams;
import com.norratec.watch.BaseActivity;
import com.norratec.watch.R;
import com.norratec.watch.adapter.ProductAdapter;
import com.norratec.watch.adapter.StringListAdapter;
import com.norratec.watch.bean.BrandDetailBean;
import com.norratec.watch.bean.BrandDetailItemProductBean;
import com.norratec.watch.bean.BrandDetailJson;
import com.norratec.watch.bean.ResultBean;
import com.norratec.watch.bean.SeriesBean;
import com.norratec.watch.util.ApiParams;
import com.norratec.watch.util.ClickGuard;
import com.norratec.watch.view.HeaderGridView;
import com.norratec.watch.view.SeriesPopupWindow;
import com.norratec.watch.view.pulltorefresh.PullToRefreshBase.Mode;
import com.norratec.watch.view.pulltorefresh.PullToRefreshGridView2;
import com.norratec.watch.view.pulltorefresh.PullToRefreshLoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the one click listener for all seven buttons registered in initListener and dispatches
 * by view id in onClick.
 */
public class BrandActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * These views are found in the inflated grid header. The fields ending in 5 further down show
	 * the same brand values in views of the activity layout itself.
	 */
	private TextView brandNameText;
	private TextView keywordsText;
	private ImageView brandLogo;
	private TextView founderText;
	private TextView yearText;
	private TextView companyText;

	private TextView groupText;

	/**
	 * Read from the "brandid" extra in initView and concatenated into every request URL. If the
	 * extra is missing, concatenation writes the text null.
	 */
	String brandId;
	/**
	 * Null until a detail response is assigned. showBrandIntro and the filter button check it for
	 * null before use.
	 */
	BrandDetailBean brand;
	/**
	 * The same list instance is given to ProductAdapter. Each place that clears it calls
	 * notifyDataSetChanged afterwards so the grid reflects the change.
	 */
	List<BrandDetailItemProductBean> products;
	private ProductAdapter productAdapter;
	PullToRefreshGridView2 refreshView;
	private HeaderGridView gridView;
	List<String> introItems;
	private ListView introListView;

	RelativeLayout emptyLayout;
	LinearLayout loadingLayout;
	RelativeLayout filterPanel;

	/**
	 * Set true in loadProducts just before a page request is sent. While it is true, loadProducts
	 * sends nothing.
	 */
	boolean requesting = false;

	private DisplayImageOptions options;

	Drawable placeholderDrawable;
	Drawable transparentDrawable;

	private RelativeLayout reloadLayout;
	private RelativeLayout seriesLayout;

	private RelativeLayout filterLayout;

	private Drawable defaultDrawable;

	private SeriesPopupWindow seriesPopup;

	RelativeLayout showFilterButton;
	private RelativeLayout hideFilterButton;
	private RelativeLayout filterToggle;

	private TextView brandNameTitle;
	private ImageView brandLogoBanner;
	private TextView brandNameText5;
	private TextView keywordsText5;
	private TextView founderText5;
	private TextView yearText5;
	private TextView companyText5;

	@Override
	public int getLayoutId() {
		return R.layout.activity_brand;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	protected void initView() {

		placeholderDrawable = new BitmapDrawable(BitmapFactory.decodeResource(
				getResources(), R.drawable.product_no_pay));
		transparentDrawable = new ColorDrawable(Color.TRANSPARENT);

		Bitmap defaultPic = BitmapFactory.decodeResource(getResources(),
				R.mipmap.pic_default_3);

		defaultDrawable = new BitmapDrawable(defaultPic);
		// One options object serves all three logo loads in showBrandInfo. It caches in memory and
		// on disk, honours EXIF orientation, and shows defaultDrawable while loading and on
		// failure.
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.showImageOnFail(defaultDrawable)
				.showImageOnLoading(defaultDrawable).build();

		brandId = getIntent().getStringExtra("brandid");

		// Inflated without a parent and attached to the grid below, so its children must be looked
		// up on header, not through the activity's findViewById.
		View header = View.inflate(this, R.layout.list_cell_brand_header, null);

		brandLogo = (ImageView) header.findViewById(R.id.brand_logo);
		brandNameText = (TextView) header.findViewById(R.id.brandname);
		keywordsText = (TextView) header.findViewById(R.id.brand_keywords);
		founderText = (TextView) header.findViewById(R.id.brand_founder);
		yearText = (TextView) header.findViewById(R.id.brand_year);
		companyText = (TextView) header.findViewById(R.id.brand_company);
		hideFilterButton = (RelativeLayout) header
				.findViewById(R.id.hide_filter_btn);

		emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
		emptyLayout.setVisibility(View.GONE);// 隐藏

		brandNameTitle = (TextView) findViewById(R.id.brandname_title);
		brandLogoBanner = (ImageView) findViewById(R.id.bg_brand_logo);
		showFilterButton = (RelativeLayout) findViewById(R.id.btn_screen_filter_open);
		filterPanel = (RelativeLayout) findViewById(R.id.filter_panel);

		brandNameText5 = (TextView) findViewById(R.id.brandname_5);
		brandLogoSecond = (ImageView) findViewById(R.id.brand_logo_2);
		keywordsText5 = (TextView) findViewById(R.id.brand_keywords_5);
		founderText5 = (TextView) findViewById(R.id.brand_founder_5);
		yearText5 = (TextView) findViewById(R.id.brand_year_5);
		companyText5 = (TextView) findViewById(R.id.brand_company_5);
		groupText = (TextView) findViewById(R.id.brand_group);
		filterToggle = (RelativeLayout) findViewById(R.id.btn_screen_filter_back);

		introListView = (ListView) findViewById(R.id.intro_list);

		reloadLayout = (RelativeLayout) findViewById(R.id.btn_reload);
		seriesLayout = (RelativeLayout) findViewById(R.id.btn_series);
		seriesPopupButton = (RelativeLayout) findViewById(R.id.titler_back_2);

		filterLayout = (RelativeLayout) findViewById(R.id.btn_filter);

		refreshView = ((PullToRefreshGridView2) findViewById(R.id.refresh_view));
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		loadingLayout.setVisibility(View.GONE);

		gridView = refreshView.getRefreshableView();
		// The header is added here, before showProducts first sets the adapter.
		gridView.addHeaderView(header);
		products = new ArrayList<BrandDetailItemProductBean>();
		seriesList = new ArrayList<SeriesBean>();

		// Only pull-up from the bottom is enabled, which pages forward. searchByKeyword and the
		// series button switch between this mode and DISABLED.
		refreshView.setMode(Mode.PULL_FROM_END);
		PullToRefreshLoadingLayout loading = refreshView.getLoadingLayoutProxy(false, true);
		loading.setPullLabel("上拉刷新...");
		loading.setRefreshingLabel("正在载入...");
		loading.setReleaseLabel("放开刷新...");

	}

	/**
	 * Current product page. loadData, searchByKeyword and the series button reset it to 1.
	 */
	int page;

	boolean loadedFlag = false;

	@Override
	protected void initListener() {

		refreshView.setOnRefreshListener(new BrandRefreshListener(this));
		gridView.setOnItemClickListener(new BrandItemClickListener(this));
		refreshView.setOnScrollListener(new BrandScrollListener(this));

		reloadLayout.setOnClickListener(this);
		seriesLayout.setOnClickListener(this);
		seriesPopupButton.setOnClickListener(this);
		filterLayout.setOnClickListener(this);
		hideFilterButton.setOnClickListener(this);
		filterToggle.setOnClickListener(this);
		showFilterButton.setOnClickListener(this);

	}

	/**
	 * Dereferences brand without a null check, so it must run only after brand is set. With an
	 * empty logo URL, only the header logo gets defaultDrawable; the banner and second logo are
	 * left unchanged.
	 */
	final void showBrandInfo() {
		if (!TextUtils.isEmpty(brand.getBrand_logo())) {
			ImageLoader.getInstance().displayImage(brand.getBrand_logo(),
					brandLogo, options);
			ImageLoader.getInstance().displayImage(brand.getBrand_logo(),
					brandLogoBanner, options);
			ImageLoader.getInstance().displayImage(brand.getBrand_logo(),
					brandLogoSecond, options);
		} else {
			brandLogo.setImageDrawable(defaultDrawable);
		}
		brandNameText.setText(brand.getBrand_name());
		brandNameTitle.setText(brand.getBrand_name());
		keywordsText.setText(brand.getBrand_keywords());
		founderText.setText(brand.getBrand_founder());
		yearText.setText(brand.getBrand_year());
		companyText.setText(brand.getBrand_company());

		brandNameText5.setText(brand.getBrand_name());
		keywordsText5.setText(brand.getBrand_keywords());
		founderText5.setText(brand.getBrand_founder());
		yearText5.setText(brand.getBrand_year());
		companyText5.setText(brand.getBrand_company());
		groupText.setText(brand.getBrand_group());
	}

	final void showBrandIntro() {
		if (brand == null) {
			return;
		}

		// Reusing and clearing the list stops sections from piling up across repeated calls.
		if (introItems == null) {
			introItems = new ArrayList<String>();
		} else {
			introItems.clear();
		}

		// Rendering &nbsp; gives the non-breaking space character, which trim does not remove
		// because it is above ' ', so it is stripped separately.
		String nbsp = Html.fromHtml("&nbsp;").toString();

		// Each section adds a fixed title followed by its rendered body, in the order intro,
		// history, chronology, series. A section is skipped when its rendered text, once trimmed
		// and with nbsp removed, is empty. For example, "<p>&nbsp;</p>" renders to an nbsp plus
		// newlines, trims to one nbsp and becomes empty, so it is skipped. The added body is the
		// unstripped rendered text.
		if (!TextUtils.isEmpty(Html
				.fromHtml(brand.getBrand_intro()).toString().trim()
				.replace(nbsp, ""))) {
			introItems.add("品牌简介");
			introItems.add(Html.fromHtml(brand.getBrand_intro()).toString());
		}
		if (!TextUtils.isEmpty(Html
				.fromHtml(brand.getBrand_history()).toString().trim()
				.replace(nbsp, ""))) {
			introItems.add("品牌历史");
			introItems.add(Html.fromHtml(brand.getBrand_history()).toString());
		}
		if (!TextUtils.isEmpty(Html
				.fromHtml(brand.getBrand_oldyears()).toString().trim()
				.replace(nbsp, ""))) {
			introItems.add("大事年表");
			introItems.add(Html.fromHtml(brand.getBrand_oldyears()).toString());
		}
		if (!TextUtils.isEmpty(Html
				.fromHtml(brand.getBrand_serie()).toString().trim()
				.replace(nbsp, ""))) {
			introItems.add("代表系列");
			introItems.add(Html.fromHtml(brand.getBrand_serie()).toString());
		}

		// A new adapter is built on every call instead of notifying the previous one.
		introListView.setAdapter(new StringListAdapter(this, introItems));
	}

	/**
	 * The adapter is created lazily on the first call. Later calls only notify it, since it
	 * already holds the products list. onRefreshComplete ends the pull-up indicator in both cases.
	 */
	final void showProducts() {
		if (productAdapter == null) {
			productAdapter = new ProductAdapter(this, products);
			refreshView.setAdapter(productAdapter);
		} else {
			productAdapter.notifyDataSetChanged();
		}
		refreshView.onRefreshComplete();
	}

	/**
	 * Empties the grid and shows the loading view, then picks the source. An empty seriesId
	 * reloads brand products from page 1 with pull-up paging. A non-empty one disables paging and
	 * fetches the series result in one request.
	 */
	public void searchByKeyword(String seriesId) {

		products.clear();
		if (productAdapter != null) {
			productAdapter.notifyDataSetChanged();
		}
		loadingLayout.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
		gridView.setSelection(0);

		page = 1;

		if (TextUtils.isEmpty(seriesId)) {
			refreshView.setMode(Mode.PULL_FROM_END);
			loadProducts(page);
		} else {
			refreshView.setMode(Mode.DISABLED);
			loadSeriesFilter(seriesId);
		}

	}

	@Override
	protected void loadData() {
		setBottomBarVisibility(View.VISIBLE);
		setSubBarVisibility(View.GONE);
		page = 1;
		loadBrandDetail();

	}

	private ImageView brandLogoSecond;

	private RelativeLayout seriesPopupButton;

	/**
	 * When filterShown is true, slides the panel up by its own height (toY -1 relative to self)
	 * over 300 ms, attaches BrandAnimationListener and clears the flag. When the flag is false,
	 * the panel is simply set GONE.
	 */
	private void hideFilterPanel(View view) {
		filterPanel.setVisibility(View.VISIBLE);
		if (this.filterShown) {
			TranslateAnimation animation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
					0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, -1);
			animation.setDuration(300);
			animation.setRepeatCount(0);
			view.startAnimation(animation);
			animation.setAnimationListener(new BrandAnimationListener(this));
			this.filterShown = false;
		} else {
			filterPanel.setVisibility(View.GONE);
		}

	}

	/**
	 * Set true when setFilterPanelVisible slides the panel in. hideFilterPanel reads it to choose
	 * between animating and hiding at once.
	 */
	boolean filterShown = false;

	/**
	 * With visible true, shows the panel and slides it down from one own-height above into place
	 * over 300 ms. With false, it only clears filterShown and leaves the panel VISIBLE.
	 */
	private void setFilterPanelVisible(View view, boolean visible) {
		filterPanel.setVisibility(View.VISIBLE);
		if (visible) {
			TranslateAnimation animation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
					0, Animation.RELATIVE_TO_SELF, -1,
					Animation.RELATIVE_TO_SELF, 0);
			animation.setDuration(300);
			animation.setRepeatCount(0);
			view.startAnimation(animation);
			this.filterShown = true;
		} else {
			this.filterShown = false;
		}

	}

	/**
	 * Every parameter travels in the query string of a POST with no body parameters. The callback
	 * is built with a JsonParser and BrandDetailJson.class as the target type.
	 */
	private void loadBrandDetail() {

		HttpMethod method = HttpMethod.POST;
		String url = "https://api.watchapp.example/watch/searchApi/brandDetail" + "?token="
				+ ApiParams.getToken() + "&uid=" + ApiParams.getUid() + "&flag=app" + "&v="
				+ ApiParams.getVersion() + "&cityid=" + ApiParams.getCityId() + "&brand_id="
				+ brandId + "&baike=1";

		BrandDataCallback callback = new BrandDataCallback(this,
				new JsonParser(), BrandDetailJson.class);

		HttpRequest.send(new HttpRequestParams(method, url, callback));
	}

	/**
	 * For page 1, the grid scrolls to the top and the loading view replaces the empty view, even
	 * when a request is already in flight. The page number goes both into the URL and into
	 * BrandProductPageCallback, and results are ordered by mktprice.
	 */
	void loadProducts(int page) {

		if (page == 1) {
			gridView.setSelection(0);
			emptyLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
		}

		if (!requesting) {
			requesting = true;
			HttpMethod method = HttpMethod.POST;

			String url = "https://api.watchapp.example/watch/searchApi/list?token="
					+ ApiParams.getToken() + "&v=" + ApiParams.getVersion() + "&page=" + page
					+ "&brand=" + brandId + "&orderBy=mktprice";

			BrandProductPageCallback callback = new BrandProductPageCallback(
					this, new JsonParser(), ResultBean.class, page);
			HttpRequestParams params = new HttpRequestParams(method, url,
					callback);
			params.addBodyParameter("log_keyword", "SEARCH");
			params.addBodyParameter("osType", "Android");
			params.addBodyParameter("cityid", ApiParams.getCityId());
			HttpRequest.send(params);
		}
	}

	/**
	 * Unlike loadProducts, this ignores the requesting flag, sends no page number and uses a
	 * callback that takes no page. This matches the DISABLED refresh mode that searchByKeyword
	 * sets for series results.
	 */
	public void loadSeriesFilter(String seriesId) {

		HttpMethod method = HttpMethod.POST;

		String url = "https://api.watchapp.example/watch/searchApi/screenPchile" + "?token="
				+ ApiParams.getToken() + "&v=" + ApiParams.getVersion() + "&type=model"
				+ "&id=" + seriesId;

		BrandProductListCallback callback = new BrandProductListCallback(this,
				new JsonParser(), ResultBean.class);
		HttpRequestParams params = new HttpRequestParams(method, url, callback);
		params.addBodyParameter("log_keyword", "SEARCH");
		params.addBodyParameter("osType", "Android");
		params.addBodyParameter("cityid", ApiParams.getCityId());
		HttpRequest.send(params);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		// Only the first back key-down counts. While the series popup shows, it closes the popup
		// and consumes the event. Repeats, key-ups and other keys fall through to the default
		// handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if (seriesPopup != null && seriesPopup.isPopupShowing()) {
				seriesPopup.dismissPopup();
				return true;
			}
		}

		return super.dispatchKeyEvent(event);
	}

	/**
	 * Created empty in initView. The same instance is handed to the popup each time it opens.
	 */
	List<SeriesBean> seriesList;

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_filter:

			// 品牌详情返回前没有品牌名称可传
			if (!ClickGuard.isFastClick() && brand != null) {
				// Opens the filter screen for this brand with the loaded brand's id and name, plus
				// false under the "animition" key.
				Intent intent = new Intent(BrandActivity.this,
						WatchFilterActivity.class);
				intent.putExtra("animition", false);
				intent.putExtra("brandid", brand.getBrand_id());
				intent.putExtra("brandname", brand.getBrand_name());
				startActivity(intent);
			}
			break;
		case R.id.btn_screen_filter_open:
			setFilterPanelVisible(filterPanel, true);

			break;
		case R.id.hide_filter_btn:
			// Resets the grid position and empty view, then calls setFilterPanelVisible with
			// false, which only clears filterShown.
			gridView.setSelection(0);
			emptyLayout.setVisibility(View.GONE);
			setFilterPanelVisible(filterPanel, false);
			break;
		case R.id.btn_screen_filter_back:
			hideFilterPanel(filterPanel);
			break;
		case R.id.btn_reload:

			if (!ClickGuard.isFastClick()) {
				// This button closes the activity. ClickGuard.isFastClick drops rapid repeat taps
				// here and in the other guarded cases.
				finish();
			}

			break;

		case R.id.btn_series:

			if (!ClickGuard.isFastClick()) {
				// Leaves series results: restores pull-up paging, empties the grid, moves the
				// popup selection back to its first entry and reloads brand products from page 1.
				refreshView.setMode(Mode.PULL_FROM_END);
				if (products != null) {
					products.clear();
				}
				if (productAdapter != null) {
					productAdapter.notifyDataSetChanged();
				}
				if (seriesPopup != null) {
					seriesPopup.setSelection(0);
				}
				page = 1;
				loadProducts(page);
			}

			break;
		case R.id.titler_back_2:
			if (!ClickGuard.isFastClick()) {
				// The popup is created on the first tap and reused after that. Each opening
				// reloads its list from seriesList and anchors it to refreshView.
				if (seriesPopup == null) {
					seriesPopup = new SeriesPopupWindow(this);
				}
				seriesPopup.setSeriesList(seriesList);
				seriesPopup.show(refreshView);

			}

			break;
		}
	}
}
