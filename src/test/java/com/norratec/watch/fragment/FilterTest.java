/*
 * Drives the product filter in two hosts: the filter tab of MainActivity and a WatchFilterActivity
 * opened for one brand. Both hosts use the same helpers. chooseBrand picks a brand in the choice
 * panel, choose goes on to a series, and chooseMovement goes on to a movement. After each step the
 * shown count is compared with expected, which counts matching products straight from the server's
 * catalogue. The result button must start SearchResultActivity with the chosen ids. GraphicsMode
 * NATIVE makes drawing to a real Canvas possible for the panel-drag case. One case replaces the
 * catalogue's "props" and restores it in finally.
 */
package com.norratec.watch.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norratec.watch.AppTestSupport;
import com.norratec.watch.MainActivity;
import com.norratec.watch.MainScreenTest;
import com.norratec.watch.R;
import com.norratec.watch.activity.SearchResultActivity;
import com.norratec.watch.activity.WatchFilterActivity;
import com.norratec.watch.bean.PropValue;
import com.norratec.watch.bean.SeriesBean;
import com.norratec.watch.view.choosewatch.ChooseConditionSlideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** J3 the main screen's filter tab and J8 a brand's filter screen: choices, counts, clearing and results. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterTest extends AppTestSupport {

	/** Products of the catalogue in that brand, series (or any) with that movement (or any). */
	static String expected(String brand, String series, String p9) {
		// A product matches a brand when its series_id starts with the brand id; for example,
		// brand "1" matches series "11". A null argument puts no limit on that field. The movement
		// is read from the product's "p" object under key "9".
		int sum = 0;
		for (Object item : server.catalogue.getJSONArray("products")) {
			JSONObject product = (JSONObject) item;
			String seriesId = product.getString("series_id");
			if ((brand == null || seriesId.startsWith(brand)) && (series == null || series.equals(seriesId))
					&& (p9 == null || p9.equals(product.getJSONObject("p").getString("9")))) {
				sum++;
			}
		}
		// The count is returned as a string so it can be compared directly with the count
		// TextView's text.
		return String.valueOf(sum);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Picks brand "Aurel" in the open screen's panel, waits for the panel to close and returns it. */
	static ChooseConditionSlideView chooseBrand(Activity activity, int brandRow, int countId) throws Exception {
		resetClickGuard();
		activity.findViewById(brandRow).performClick();
		// Runs pending main-looper work so the brand list has been shown before its visibility is
		// asserted.
		shadowOf(Looper.getMainLooper()).idle();
		ListView brands = (ListView) activity.findViewById(R.id.brand_list);
		assertEquals(View.VISIBLE, brands.getVisibility());
		// The row found for "Aurel" is passed as both the position and the id.
		int row = MainScreenTest.rowOf(brands, "Aurel");
		brands.performItemClick(null, row, row);
		// Picking the brand changes the count to the catalogue's total for brand "1".
		waitFor(() -> expected("1", null, null).equals(text(activity, countId)));
		// The panel is the brand list's grandparent, and after a brand pick it is expected to
		// hide.
		ChooseConditionSlideView panel = (ChooseConditionSlideView) brands.getParent().getParent();
		waitForDrawn(activity.getWindow().getDecorView(), () -> panel.getVisibility() == View.GONE);
		return panel;
	}

	/** Picks brand "Aurel", its series "经典" and the movement "自动机械" in the open screen's panel. */
	static void choose(Activity activity, int brandRow, int seriesRow, int countId) throws Exception {
		View panel = chooseBrand(activity, brandRow, countId);
		// Opening the series row shows the same panel again, this time with choose_list holding
		// the brand's three series, the first of them series "11".
		activity.findViewById(seriesRow).performClick();
		assertEquals(View.VISIBLE, panel.getVisibility());
		ListView list = (ListView) activity.findViewById(R.id.choose_list);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		assertEquals("11", ((SeriesBean) list.getAdapter().getItem(0)).getSeries_id());
		list.performItemClick(null, 0, 0);
		waitFor(() -> expected("1", "11", null).equals(text(activity, countId)));
	}

	static void chooseMovement(Activity activity, ListView conditions, int countId) throws Exception {
		// Condition row 1 opens the movement values. Picking the first one, named "自动机械", must
		// narrow the count to products whose "9" property is "101".
		conditions.performItemClick(null, 1, 1);
		ListView list = (ListView) activity.findViewById(R.id.choose_list);
		assertEquals("自动机械", ((PropValue) list.getAdapter().getItem(0)).getName());
		list.performItemClick(null, 0, 0);
		waitFor(() -> expected("1", "11", "101").equals(text(activity, countId)));
	}

	static void assertResultExtras(Intent result) {
		assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
		assertEquals("1", result.getStringExtra("brandId"));
		assertEquals("11", result.getStringExtra("seriesId"));
		assertEquals("101", result.getStringExtra("p9"));
		// The goodsList extra must be an ArrayList holding only "p9", matching the one property
		// that was chosen.
		assertEquals(new ArrayList<String>(Arrays.asList("p9")), result.getSerializableExtra("goodsList"));
		assertEquals("filter", result.getStringExtra("from"));
	}

	@Test
	public void mainFilterTabChoicesUpdateCountAndOpenResults() throws Exception {
		MainActivity main = MainScreenTest.startMain();
		main.findViewById(R.id.rtv_filter).performClick();
		// The count on first opening the tab is the total over the whole catalogue.
		waitFor(() -> expected(null, null, null).equals(text(main, R.id.num_text)));
		choose(main, R.id.layout_brand, R.id.layout_series, R.id.num_text);
		assertEquals("Aurel", text(main, R.id.view_codition_name));
		assertEquals("经典", text(main, R.id.view_codition_series_name));
		chooseMovement(main, (ListView) main.findViewById(R.id.condition_list), R.id.num_text);

		resetClickGuard();
		main.findViewById(R.id.condition_result).performClick();
		assertResultExtras(shadowOf(main).getNextStartedActivity());

		// condition_all clears every choice: the count goes back to the total and both names back
		// to "全部".
		main.findViewById(R.id.condition_all).performClick();
		waitFor(() -> expected(null, null, null).equals(text(main, R.id.num_text)));
		assertEquals("全部", text(main, R.id.view_codition_name));
		assertEquals("全部", text(main, R.id.view_codition_series_name));
	}

	@Test
	public void mainFilterSeriesClearsBeforeItsListArrivesAndPanelSnapsBackFromTheEdge() throws Exception {
		MainActivity main = MainScreenTest.startMain();
		main.findViewById(R.id.rtv_filter).performClick();
		waitFor(() -> expected(null, null, null).equals(text(main, R.id.num_text)));
		ChooseConditionSlideView panel = chooseBrand(main, R.id.layout_brand, R.id.num_text);
		main.findViewById(R.id.layout_series).performClick();
		// choose_header is tapped straight after the series row opens, before the series list has
		// arrived. The series must read "全部" while the count stays at brand "1"'s total.
		main.findViewById(R.id.choose_header).performClick();
		waitFor(() -> expected("1", null, null).equals(text(main, R.id.num_text)));
		assertEquals("全部", text(main, R.id.view_codition_series_name));

		View root = main.getWindow().getDecorView();
		waitForDrawn(root, () -> panel.getVisibility() == View.GONE);
		main.findViewById(R.id.layout_series).performClick();
		// The panel is reopened and the wait lasts until it rests at scrollX 0. The looper then
		// idles a second and the screen is drawn once before the drag.
		waitForDrawn(root, () -> panel.getScrollX() == 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
		root.draw(canvas);
		// dragged to within 10 pixels of hidden, then back, drawn after each move as on a device
		long t = SystemClock.uptimeMillis();
		panel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
		panel.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 5 + panel.getWidth(), 100, 0));
		root.draw(canvas);
		// Moving back to x 40 leaves the finger 30 pixels right of the down at x 10. The panel is
		// therefore at scrollX −30 when released and must then return to 0 rather than hide.
		panel.onTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, 40, 100, 0));
		root.draw(canvas);
		panel.onTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 40, 100, 0));
		assertEquals(-30, panel.getScrollX());
		waitForDrawn(root, () -> panel.getScrollX() == 0);
	}

	@Test
	public void menuWithoutPropertiesStillCounts() throws Exception {
		// put returns the previous props value, which finally restores even if the case fails.
		Object props = server.catalogue.put("props", new JSONArray());
		try {
			MainActivity main = MainScreenTest.startMain();
			main.findViewById(R.id.rtv_filter).performClick();
			// Even with an empty props array, the tab must still show the full catalogue count.
			waitFor(() -> expected(null, null, null).equals(text(main, R.id.num_text)));
		} finally {
			server.catalogue.put("props", props);
		}
	}

	@Test
	public void brandFilterScreenStartsWithItsBrandAndResets() throws Exception {
		ActivityController<WatchFilterActivity> controller = Robolectric.buildActivity(WatchFilterActivity.class, new Intent()
				.putExtra("brandid", "1").putExtra("brandname", "Aurel").putExtra("animition", false));
		WatchFilterActivity activity = controller.setup().visible().get();
		// Started with brand "1" named "Aurel", the screen's first count is that brand's total and
		// the brand row shows its name.
		waitFor(() -> expected("1", null, null).equals(text(activity, R.id.filter_bottom_count)));
		assertEquals("Aurel", text(activity, R.id.ttime_screen_item_brand_content));
		// the series panel is cleared before its list has arrived
		activity.findViewById(R.id.ttime_screen_item_series_layout).performClick();
		activity.findViewById(R.id.choose_header).performClick();
		// Waits for the series list to arrive after the clear, then checks that the series still
		// reads "全部".
		waitFor(() -> ((ListView) activity.findViewById(R.id.choose_list)).getAdapter() != null);
		assertEquals("全部", text(activity, R.id.ttime_screen_item_series_content));
		choose(activity, R.id.ttime_screen_item_brand_layout, R.id.ttime_screen_item_series_layout, R.id.filter_bottom_count);
		chooseMovement(activity, (ListView) activity.findViewById(R.id.screen_list), R.id.filter_bottom_count);

		// Reset must bring the count back to the catalogue total. The same choices are then made
		// again before the result button is tapped.
		activity.findViewById(R.id.filter_bottom_reset).performClick();
		waitFor(() -> expected(null, null, null).equals(text(activity, R.id.filter_bottom_count)));

		choose(activity, R.id.ttime_screen_item_brand_layout, R.id.ttime_screen_item_series_layout, R.id.filter_bottom_count);
		chooseMovement(activity, (ListView) activity.findViewById(R.id.screen_list), R.id.filter_bottom_count);
		activity.findViewById(R.id.filter_bottom_check_layout).performClick();
		assertResultExtras(shadowOf(activity).getNextStartedActivity());
		controller.destroy();
		// After destroy, both static fields must be null. get(null) reads them as static fields
		// through reflection.
		for (String name : new String[] { "filterMask", "filterView" }) {
			Field view = WatchFilterActivity.class.getDeclaredField(name);
			view.setAccessible(true);
			assertNull(view.get(null));
		}
	}

	@Test
	public void failedConditionsLoadShowsErrorState() throws Exception {
		offline(() -> {
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
			// Offline, the main screen's error layout is looked up next to the condition list.
			// WatchFilterActivity, built afterwards, must show its bottom error bar.
			View error = ((View) main.findViewById(R.id.condition_list).getParent()).findViewById(R.id.network_error_layout);
			waitFor(() -> error.getVisibility() == View.VISIBLE);
			WatchFilterActivity activity = Robolectric.buildActivity(WatchFilterActivity.class,
					new Intent().putExtra("animition", false)).setup().get();
			waitFor(() -> activity.findViewById(R.id.ll_bottom_bar_all).getVisibility() == View.VISIBLE);
			return null;
		});
	}
}
