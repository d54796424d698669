/*
 * Exercises BrandActivity under Robolectric against the server that AppTestSupport provides:
 * opening a brand by id, paging its product grid with a pull-up gesture, choosing a series in the
 * popup, and the two buttons that start other activities. Almost every case goes through open,
 * which builds the activity with a "brandid" extra and "animition" set to false. It then hands
 * waitFor the condition that brand is set. Where one case clicks several times, resetClickGuard is
 * called between the clicks. The failure case builds the activity inside offline and reloads it
 * from the error bar once offline has returned.
 */
package com.norratec.watch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norratec.watch.AppTestSupport;
import com.norratec.watch.R;
import com.norratec.watch.bean.BrandDetailItemProductBean;
import com.norratec.watch.view.pulltorefresh.PullToRefreshGridView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J7: a brand's details and intro, its product grid with pull-up paging, the series popup and the filter button. */
@RunWith(RobolectricTestRunner.class)
public class BrandPageTest extends AppTestSupport {

	/**
	 * Builds, starts and shows the activity, and returns only after the brand field is non-null,
	 * so the assertions that follow can read the header views.
	 */
	static BrandActivity open(String brandId) throws Exception {
		BrandActivity activity = Robolectric.buildActivity(BrandActivity.class,
				new Intent().putExtra("brandid", brandId).putExtra("animition", false)).setup().visible().get();
		waitFor(() -> activity.brand != null);
		return activity;
	}

	/**
	 * Scrolls the grid to its last item and waits until it cannot scroll further down. Only then
	 * does it send a down, two moves and an up to the refresh view. The finger travels from y 250
	 * to y 50, an upward drag of 200 pixels spread over 150 ms of event time.
	 */
	static void pullUp(BrandActivity activity) throws Exception {
		PullToRefreshGridView2 refresh = (PullToRefreshGridView2) activity.findViewById(R.id.refresh_view);
		GridView grid = refresh.getRefreshableView();
		grid.setSelection(grid.getCount() - 1);
		// The gesture is sent only once the grid has reached its bottom edge, so the drag starts
		// with nothing left to scroll.
		waitFor(() -> !grid.canScrollVertically(1));
		long t = SystemClock.uptimeMillis();
		refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 250, 0));
		refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 200, 0));
		refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, 50, 0));
		refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 50, 50, 0));
	}

	@Test
	public void showsDetailsIntroAndFirstProductPage() throws Exception {
		BrandActivity activity = open("1");
		assertEquals("Aurel", ((TextView) activity.findViewById(R.id.brandname)).getText().toString());
		assertEquals("Jean Aurel", ((TextView) activity.findViewById(R.id.brand_founder)).getText().toString());
		// introItems holds a heading at index 0 and the intro text at index 1. The text is trimmed
		// before the comparison, so whitespace around it does not matter.
		assertEquals("品牌简介", activity.introItems.get(0));
		assertEquals("Aurel创立于1839年。", activity.introItems.get(1).trim());
		assertEquals(20, activity.products.size());
		assertEquals(4, activity.seriesList.size());
		assertEquals("全部系列", activity.seriesList.get(0).getSeries_name());
	}

	@Test
	public void pullUpLoadsNextPageAndShortPageEndsPaging() throws Exception {
		BrandActivity activity = open("1");
		pullUp(activity);
		// A count of 31 after one pull means the second page added 11 products, fewer than the
		// first page's 20. The request count taken next shows that a further pull after such a
		// short page sends no new list request.
		waitFor(() -> activity.products.size() == 31);
		assertEquals("2", lastRequest("/watch/searchApi/list").get("page"));
		int requests = requestCount("/watch/searchApi/list");
		pullUp(activity);
		// Runs queued main-looper work and then sleeps 200 ms, so that any request the second pull
		// might start has time to be counted before the comparison.
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(200);
		assertEquals(requests, requestCount("/watch/searchApi/list"));
	}

	@Test
	public void seriesPopupListsModelsAndAllSeriesListsAllAgain() throws Exception {
		BrandActivity activity = open("1");
		// titler_back_2 opens the series popup. Its content holds the series ListView at child 0
		// and, at child 1, the view that applies the choice.
		activity.findViewById(R.id.titler_back_2).performClick();
		ViewGroup popup = (ViewGroup) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
		((ListView) popup.getChildAt(0)).performItemClick(null, 2, 0);
		resetClickGuard();
		popup.getChildAt(1).performClick();
		// Series item 2 narrows the grid to 14 products. The condition also waits for the loading
		// layout to hide, so the list is not read in the middle of a load.
		waitFor(() -> activity.products.size() == 14 && activity.loadingLayout.getVisibility() == View.GONE);
		for (BrandDetailItemProductBean product : activity.products) {
			assertTrue(product.getName().startsWith("Aurel 经典"));
		}
		resetClickGuard();
		// btn_series brings back the unfiltered first page of 20.
		activity.findViewById(R.id.btn_series).performClick();
		waitFor(() -> activity.products.size() == 20);
	}

	@Test
	public void leavingSeriesPopupByBackOrOutsideKeepsConfirmedSeries() throws Exception {
		BrandActivity activity = open("1");
		activity.findViewById(R.id.titler_back_2).performClick();
		PopupWindow window = shadowOf(activity.getApplication()).getLatestPopupWindow();
		ViewGroup popup = (ViewGroup) window.getContentView();
		assertFalse(window.isFocusable()); // so back reaches BrandActivity.dispatchKeyEvent
		((ListView) popup.getChildAt(0)).performItemClick(null, 2, 0);
		// Item 2 was selected but not applied before back is sent to the activity. The popup must
		// close without that choice taking effect.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitForDrawn(popup.getRootView(), () -> !window.isShowing());
		resetClickGuard();
		activity.findViewById(R.id.titler_back_2).performClick();
		((ListView) popup.getChildAt(0)).performItemClick(null, 3, 0);
		long t = SystemClock.uptimeMillis();
		// The touch is dispatched as ACTION_OUTSIDE on the popup's root view. The window must
		// close at once, with no wait, as the next line checks.
		window.getContentView().getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
		assertFalse(window.isShowing());
		resetClickGuard();
		activity.findViewById(R.id.titler_back_2).performClick();
		resetClickGuard();
		// Two selections were dropped, one by back and one by an outside touch. Applying now must
		// still give the full 20 products, so neither dropped pick was kept.
		popup.getChildAt(1).performClick();
		waitFor(() -> activity.loadingLayout.getVisibility() == View.GONE);
		assertEquals(20, activity.products.size());
	}

	@Test
	public void productCellOpensProductPage() throws Exception {
		BrandActivity activity = open("4");
		GridView grid = ((PullToRefreshGridView2) activity.findViewById(R.id.refresh_view)).getRefreshableView();
		// Position 2 is expected to open products.get(0), so the first product sits two positions
		// into the grid.
		grid.performItemClick(null, 2, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(activity.products.get(0).getProduct_id(), next.getStringExtra("id"));
	}

	@Test
	public void filterButtonOpensBrandFilter() throws Exception {
		BrandActivity activity = open("2");
		activity.findViewById(R.id.btn_filter).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(WatchFilterActivity.class.getName(), next.getComponent().getClassName());
		// The brand id and name are handed on from the loaded details, and brand "2" is named
		// "Bellmont".
		assertEquals("2", next.getStringExtra("brandid"));
		assertEquals("Bellmont", next.getStringExtra("brandname"));
	}

	@Test
	public void failedDetailLoadShowsErrorBarWhoseTextReloads() throws Exception {
		// The one-element array lets the lambda passed to offline assign the activity, so it can
		// still be used after offline returns.
		BrandActivity[] activity = new BrandActivity[1];
		offline(() -> {
			activity[0] = Robolectric.buildActivity(BrandActivity.class,
					new Intent().putExtra("brandid", "1").putExtra("animition", false)).setup().get();
			waitFor(() -> activity[0].findViewById(R.id.ll_bottom_bar_all).getVisibility() == View.VISIBLE);
			// without the brand's details the filter button has no brand to hand on
			activity[0].findViewById(R.id.btn_filter).performClick();
			assertNull(shadowOf(activity[0]).getNextStartedActivity());
			return null;
		});
		// Back outside offline, clicking the error bar's text reloads the screen. The wait needs
		// both the brand and a full first page of 20.
		activity[0].findViewById(R.id.tv_bottom_add).performClick();
		waitFor(() -> activity[0].brand != null && activity[0].products.size() == 20);
	}
}
