/*
 * Shows one watch product. It requests the product by the "id" extra and binds the reply into a
 * header above a parameter list, an auto-scrolling gallery and a full-screen image overlay pager.
 * initView gives the pager, gallery and gallery container one shared image height, and loadData
 * starts the request. bindProductDetail fills the views from a ProductDetailBean: gallery and
 * overlay images, flattened parameter rows and up to three prices. Gallery taps, pager page
 * changes and overlay clicks go to listener classes built with this activity, and the back key
 * closes the overlay before leaving.
 */
package com.norratec.watch.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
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
import com.norratec.watch.adapter.ProductParameterAdapter;
import com.norratec.watch.bean.DetailProductParameterBean;
import com.norratec.watch.bean.ParameterItemBean;
import com.norratec.watch.bean.ProductDetailBean;
import com.norratec.watch.bean.ProductDetailJson;
import com.norratec.watch.util.ApiParams;
import com.norratec.watch.util.ScreenUtil;
import com.norratec.watch.view.AutoScrollGallery;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BaseActivity {

	/**
	 * From the "id" extra and concatenated into the detail URL; a missing extra becomes the text
	 * null.
	 */
	private String productId;

	/**
	 * imagePager and pageIndexText drive the full-screen overlay. The index text is 1-based and is
	 * set to 1 when a product is bound.
	 */
	ViewPager imagePager;
	TextView pageIndexText;
	private TextView pageCountText;
	View imageOverlay;
	private ListView parameterList;
	private TextView nameText;
	private TextView servicesText;
	private TextView primaryPriceText;
	private TextView secondaryPriceText;
	private TextView tertiaryPriceText;
	private TextView primaryPriceLabel;
	private TextView secondaryPriceLabel;
	private TextView tertiaryPriceLabel;

	private ProductImagePagerAdapter imagePagerAdapter;
	private List<DetailProductParameterBean> parameters;
	private ProductParameterAdapter parameterAdapter;

	private RelativeLayout galleryContainer;
	private AutoScrollGallery galleryView;
	private LinearLayout galleryIndicatorLayout;
	/**
	 * One ImageView per gallery entry, or a single placeholder view when there are none. The
	 * overlay pager is built from these views, so pageCountText shows this list's size.
	 */
	private List<ImageView> galleryViews;
	/**
	 * Created empty in bindProductDetail and handed to initGallery.
	 */
	private List<Integer> galleryIndexes;

	Drawable placeholderDrawable;

	@Override
	public int getLayoutId() {
		return R.layout.activity_product_detail;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	protected void initView() {

		productId = getIntent().getStringExtra("id");
		setTitleText("表款详情");
		setTitleButtonsVisibility(View.VISIBLE, View.GONE, View.VISIBLE);
		// Inflated without a parent, so its children are looked up on header. It is added to
		// parameterList before any adapter is set.
		View header = View.inflate(this, R.layout.detail_product_header, null);
		nameText = (TextView) header.findViewById(R.id.product_name);
		servicesText = (TextView) header.findViewById(R.id.product_service);
		primaryPriceText = (TextView) header.findViewById(R.id.mktprice_title);
		secondaryPriceText = (TextView) header
				.findViewById(R.id.globalprice_title);
		tertiaryPriceText = (TextView) header
				.findViewById(R.id.groprice_title);

		primaryPriceLabel = (TextView) header.findViewById(R.id.mktprice_text);
		secondaryPriceLabel = (TextView) header
				.findViewById(R.id.globalprice_text);

		tertiaryPriceLabel = (TextView) header
				.findViewById(R.id.groprice_text);

		galleryContainer = (RelativeLayout) header
				.findViewById(R.id.gallery_container);

		galleryView = (AutoScrollGallery) header
				.findViewById(R.id.product_gallery);
		galleryIndicatorLayout = (LinearLayout) header
				.findViewById(R.id.page_layout);
		galleryIndicatorLayout.setVisibility(View.GONE);

		parameterList = (ListView) findViewById(R.id.detail_list);
		imageOverlay = (RelativeLayout) findViewById(R.id.overlay);
		imagePager = (ViewPager) findViewById(R.id.overlay_image);
		pageIndexText = (TextView) findViewById(R.id.picture_num);
		pageCountText = (TextView) findViewById(R.id.picture_count);

		parameterList.addHeaderView(header);

		// The pager, gallery and container all get the height from ScreenUtil.getImageHeight, so
		// overlay and inline images share one height. Each LayoutParams cast must match the type
		// of that view's parent, or it throws ClassCastException.
		RelativeLayout.LayoutParams pagerLayoutParams = (RelativeLayout.LayoutParams) imagePager
				.getLayoutParams();
		pagerLayoutParams.height = ScreenUtil.getImageHeight(this);
		imagePager.setLayoutParams(pagerLayoutParams);

		RelativeLayout.LayoutParams galleryLayoutParams = (RelativeLayout.LayoutParams) galleryView
				.getLayoutParams();
		galleryLayoutParams.height = ScreenUtil.getImageHeight(this);
		galleryView.setLayoutParams(galleryLayoutParams);

		LinearLayout.LayoutParams containerLayoutParams = (LinearLayout.LayoutParams) galleryContainer
				.getLayoutParams();
		containerLayoutParams.height = ScreenUtil.getImageHeight(this);
		galleryContainer.setLayoutParams(containerLayoutParams);

	}

	@Override
	protected void initListener() {
		imagePager.setOnPageChangeListener(new GalleryPageChangeListener(this));
		galleryView.setMyOnItemClickListener(new ProductPhotoSelectListener(
				this));

		imageOverlay.setOnClickListener(new ProductOverlayCloseListener(this));
	}

	@Override
	protected void loadData() {
		setBottomBarVisibility(View.VISIBLE);
		setSubBarVisibility(View.GONE);
		loadProductDetail();
	}

	/**
	 * All values go in the query string of the POST. The callback is built with a JsonParser and
	 * ProductDetailJson.class as the target type.
	 */
	private void loadProductDetail() {

		HttpMethod method = HttpMethod.POST;
		String url = "https://api.watchapp.example/watch/productApi/productDetails"
				+ "?token=" + ApiParams.getToken() + "&product_id=" + productId + "&v="
				+ ApiParams.getVersion() + "&cityid=" + ApiParams.getCityId() + "&uid="
				+ ApiParams.getUid();

		ProductDetailCallback callback = new ProductDetailCallback(this,
				new JsonParser(), ProductDetailJson.class);

		HttpRequest.send(new HttpRequestParams(method, url, callback));
	}

	/**
	 * Does nothing for null. Otherwise it fills the name and services, where + "" shows a null
	 * field as the text null, then builds the gallery, parameters and prices, and finally hides
	 * both bars.
	 */
	void bindProductDetail(ProductDetailBean d) {
		if (d != null) {
			nameText.setText(d.getName() + "");
			servicesText.setText(d.getProduct_serces() + "");
			galleryViews = new ArrayList<ImageView>();
			List<String> galleryList = new ArrayList<String>();
			// Decoded again on each call and used for loading, for failure, for empty URLs and for
			// the no-gallery case.
			Bitmap placeholder = BitmapFactory.decodeResource(getResources(), R.mipmap.shouye_no_pic);
			placeholderDrawable = new BitmapDrawable(placeholder);
			DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
					.cacheInMemory(true).cacheOnDisk(true)
					.considerExifParams(true)
					.showImageOnFail(placeholderDrawable)
					.showImageOnLoading(placeholderDrawable)
					.build();
			ProductImageLoadingListener imageLoadingListener = new ProductImageLoadingListener(this);
			// Every entry gets a view, even one with an empty URL, so galleryList and galleryViews
			// line up index for index. For example, three URLs with the middle one empty give
			// three views, and the middle view shows the placeholder.
			if (d.getGallary() != null && d.getGallary().size() > 0) {
				for (int i = 0; i < d.getGallary()
						.size(); i++) {
					ImageView iv = (ImageView) View.inflate(this,
							R.layout.product_image_item, null);
					galleryViews.add(iv);
					if (!TextUtils.isEmpty(d.getGallary().get(
							i))) {
						ImageLoader.getInstance().displayImage(
								d.getGallary().get(i),
								iv, imageOptions,
								imageLoadingListener);
					} else {
						iv.setImageDrawable(placeholderDrawable);
					}

					galleryList.add(d.getGallary().get(
							i));
				}
			} else {
				// With no gallery, one placeholder view and one empty URL keep both lists at size
				// 1, so the counter reads 1 of 1.
				ImageView iv = (ImageView) View.inflate(this,
						R.layout.product_image_item, null);
				galleryViews.add(iv);
				iv.setImageDrawable(placeholderDrawable);
				galleryList.add("");

			}

			galleryIndicatorLayout.setVisibility(View.VISIBLE);
			galleryIndexes = new ArrayList<Integer>();
			// Passes 5000 as the interval argument, plus the indicator layout and its normal and
			// focused indicator drawables.
			galleryView.initGallery(this, galleryList, galleryIndexes, 5000,
					galleryIndicatorLayout,
					R.drawable.page_indicator, R.drawable.page_indicator_focused);
			galleryView.setSpacing(0);
			
			imagePagerAdapter = new ProductImagePagerAdapter(this, galleryViews);

			imagePager.setAdapter(imagePagerAdapter);
			pageIndexText.setText("1");
			pageCountText.setText(galleryViews.size() + "");

			// Flattens grouped parameters into one list. Each group adds a row with only its type
			// as the name, then its key/value rows with ids "i_j". For example, group A with two
			// items and group B with one give A, 0_0, 0_1, B, 1_0. getParameter and each group's
			// list must be non-null here.
			parameters = new ArrayList<DetailProductParameterBean>();
			for (int i = 0; i < d.getParameter().size(); i++) {

				DetailProductParameterBean type = new DetailProductParameterBean();
				type.setName(d.getParameter().get(i).getType());

				parameters.add(type);

				for (int j = 0; j < d.getParameter().get(i)
						.getList().size(); j++) {

					DetailProductParameterBean p = new DetailProductParameterBean();
					p.setName(d.getParameter().get(i).getList().get(j).getKey());
					p.setValue(d.getParameter().get(i).getList()
							.get(j).getValue());
					p.setId(i + "_" + j);

					parameters.add(p);
				}
			}

			parameterAdapter = new ProductParameterAdapter(this, parameters);
			parameterList.setAdapter(parameterAdapter);

			// 设置价格

			if (d.getMkt_prices() != null) {

				// At most the first three prices are used. With five entries the loop covers i 0
				// to 2; with one entry only the primary slot is set and the other slots keep their
				// layout text.
				for (int i = 0; i < (d
						.getMkt_prices().size() > 3 ? 3 : d
						.getMkt_prices().size()); i++) {

					ParameterItemBean pi = d.getMkt_prices()
							.get(i);

					if (i == 0) {
						primaryPriceText.setText(pi.getValue());
						// The first price is drawn in opaque red.
						primaryPriceText.setTextColor(0xFFD02B36);
						primaryPriceLabel.setText(pi.getKey());
					}
					if (i == 1) {
						secondaryPriceText.setText(pi.getValue());
						secondaryPriceLabel.setText(pi.getKey());
					}
					if (i == 2) {
						tertiaryPriceText.setText(pi.getValue());
						tertiaryPriceLabel.setText(pi.getKey());
					}
				}
				// A slot whose text is 暂无 drops to 17sp. The primary slot also turns black at
				// alpha 0x66, which is 102/255, or 40%.
				if("暂无".equals(primaryPriceText.getText().toString())){
					primaryPriceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
					primaryPriceText.setTextColor(0x66000000);
				}
				
				if("暂无".equals(secondaryPriceText.getText().toString())){
					secondaryPriceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
				}
				
				if("暂无".equals(tertiaryPriceText.getText().toString())){
					tertiaryPriceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
				}

			}

			// Hides the bottom bar that loadData made visible, once the product is bound.
			setBottomBarVisibility(View.GONE);
			setSubBarVisibility(View.GONE);

		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		// A first back key-down while the overlay is visible only hides the overlay and consumes
		// the event. Otherwise the default back handling applies.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if (imageOverlay != null && imageOverlay.getVisibility() == View.VISIBLE) {
				imageOverlay.setVisibility(View.GONE);
				return true;
			}
		}

		return super.dispatchKeyEvent(event);
	}

}
