/*
 * Exercises ProductDetailActivity against the catalogue held by the shared test server. It covers
 * the header text and parameter rows of a product, the photo gallery and its full-screen overlay,
 * the top-right menu, and the error bar for an unknown id. Products are picked by their image
 * count through productWithImages rather than by fixed ids, so the cases rely only on the
 * catalogue having a product with one image and another with three. open returns only after
 * rll_root_main has become GONE.
 */
package com.norratec.watch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norratec.watch.AppTestSupport;
import com.norratec.watch.R;
import com.norratec.watch.bean.DetailProductParameterBean;
import com.norratec.watch.view.AutoScrollGallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** J6: a product's name, prices, parameters and photos, the photo overlay and the top menu. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest extends AppTestSupport {

	/**
	 * Returns the id of the first catalogue product whose "images" field equals the given count.
	 * If none matches, it fails with an AssertionError.
	 */
	static String productWithImages(int images) {
		for (Object product : server.catalogue.getJSONArray("products")) {
			if (((JSONObject) product).getIntValue("images") == images) {
				return ((JSONObject) product).getString("id");
			}
		}
		throw new AssertionError();
	}

	static ProductDetailActivity open(String id) throws Exception {
		ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class,
				new Intent().putExtra("id", id).putExtra("animition", false)).setup().visible().get();
		// The cases treat the root layout turning GONE as the end of loading.
		waitFor(() -> activity.findViewById(R.id.rll_root_main).getVisibility() == View.GONE);
		return activity;
	}

	static String text(android.app.Activity root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void showsNamePricesAndParameterRows() throws Exception {
		String id = productWithImages(3);
		ProductDetailActivity activity = open(id);
		JSONObject product = null;
		// Scans the whole catalogue for the product with this id, and the last match wins. If
		// nothing matches, product stays null and the first assert fails with a
		// NullPointerException.
		for (Object item : server.catalogue.getJSONArray("products")) {
			if (((JSONObject) item).getString("id").equals(id)) {
				product = (JSONObject) item;
			}
		}
		assertEquals(product.getString("name"), text(activity, R.id.product_name));
		assertEquals("公价", text(activity, R.id.mktprice_text));
		// The market price is shown with a yuan sign and %,d grouping. For example, a price of
		// 12500 becomes "￥12,500" in a locale that groups with commas.
		assertEquals("￥" + String.format("%,d", product.getLongValue("price")), text(activity, R.id.mktprice_title));
		assertEquals("暂无", text(activity, R.id.globalprice_title));
		// The assertions fix the adapter's order: a heading row at position 1 and the model row at
		// position 4.
		ListAdapter rows = ((android.widget.ListView) activity.findViewById(R.id.detail_list)).getAdapter();
		DetailProductParameterBean heading = (DetailProductParameterBean) rows.getItem(1);
		DetailProductParameterBean model = (DetailProductParameterBean) rows.getItem(4);
		assertEquals("基本信息", heading.getName());
		assertEquals("型号", model.getName());
		assertEquals(product.getString("model"), model.getValue());
		assertEquals("3", text(activity, R.id.picture_count));
	}

	@Test
	public void photoTapOpensOverlayAtThatPhotoAndBackClosesIt() throws Exception {
		ProductDetailActivity activity = open(productWithImages(3));
		AutoScrollGallery gallery = (AutoScrollGallery) activity.findViewById(R.id.product_gallery);
		// Moves the gallery one photo forward and runs the looper so the new selection settles
		// before the selected view is clicked.
		gallery.setSelection(gallery.getSelectedItemPosition() + 1);
		shadowOf(Looper.getMainLooper()).idle();
		gallery.performItemClick(gallery.getSelectedView(), gallery.getSelectedItemPosition(), 0);
		assertEquals(View.VISIBLE, activity.imageOverlay.getVisibility());
		// The pager index is zero-based and the label is one-based, so the same photo gives item 1
		// and the text "2".
		assertEquals(1, activity.imagePager.getCurrentItem());
		assertEquals("2", text(activity, R.id.picture_num));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(View.GONE, activity.imageOverlay.getVisibility());
	}

	@Test
	public void galleryGivenNoUrlsShowsOnePlaceholderPage() throws Exception {
		ProductDetailActivity activity = open(productWithImages(1));
		AutoScrollGallery gallery = (AutoScrollGallery) activity.findViewById(R.id.product_gallery);
		// Re-initialises the gallery with empty url and id lists. The selected page must still
		// carry a drawable, which the next line checks.
		gallery.initGallery(activity, new ArrayList<String>(), new ArrayList<Integer>(), 5000,
				(LinearLayout) activity.findViewById(R.id.page_layout), R.drawable.page_indicator, R.drawable.page_indicator_focused);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(((ImageView) gallery.getSelectedView().findViewById(R.id.imageView)).getDrawable());
	}

	@Test
	public void topMenuGoesHomeOrToSearch() throws Exception {
		ProductDetailActivity activity = open(productWithImages(1));
		activity.findViewById(R.id.tv_title_right).performClick();
		ViewGroup menu = (ViewGroup) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
		// Menu child 1 starts SearchActivity. The menu is then reopened before child 0 is clicked,
		// and that click must finish the activity.
		menu.getChildAt(1).performClick();
		assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.tv_title_right).performClick();
		menu.getChildAt(0).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void unknownProductShowsErrorBar() throws Exception {
		ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class,
				new Intent().putExtra("id", "no-such").putExtra("animition", false)).setup().get();
		// An id that is not in the catalogue makes the load fail, and the only sign checked is the
		// bottom error bar becoming visible.
		waitFor(() -> activity.findViewById(R.id.ll_bottom_bar_all).getVisibility() == View.VISIBLE);
	}
}
