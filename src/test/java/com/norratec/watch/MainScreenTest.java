/*
 * Drives MainActivity against the StubServer. Tapping a brand row in the letter list or the level
 * tab opens BrandActivity with that brand's id, and the side bar jumps the list to a letter. A
 * failed load shows the error layout and reload recovers; an empty brand list ends loading with a
 * toast. Rebuilt banner pages reach the shown pagers, two back presses leave, and the filter tab
 * switches page and tab colours. startMain and rowOf are also used by other tests.
 */
package com.norratec.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.norratec.watch.activity.BrandActivity;
import com.norratec.watch.adapter.BrandAdapter;
import com.norratec.watch.adapter.BrandListAdapter;
import com.norratec.watch.bean.BrandBean;
import com.norratec.watch.view.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestSupport {

	public static MainActivity startMain() throws Exception {
		// The animition extra, as named, is passed as false, and the helper returns only after the
		// brand list has rows.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("animition", false))
				.setup().visible().get();
		ListView brands = (ListView) main.findViewById(R.id.pin_brand);
		waitFor(() -> brands.getAdapter() != null && brands.getAdapter().getCount() > 0);
		return main;
	}

	public static int rowOf(ListView list, String brandName) {
		// Rows without a brand id are skipped, so only brand rows match; a missing name fails with
		// that name as message.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			BrandBean brand = (BrandBean) list.getAdapter().getItem(i);
			if (brand.getBrand_id() != null && brandName.equals(brand.getBrand_name())) {
				return i;
			}
		}
		throw new AssertionError(brandName);
	}

	@Test
	public void tappedBrandOpensBrandPageWithItsId() throws Exception {
		MainActivity main = startMain();
		ListView brands = (ListView) main.findViewById(R.id.pin_brand);
		int row = rowOf(brands, "Corvex");
		// Position and id are both the row index; the click must start BrandActivity with the id
		// the server lists for Corvex, 4.
		brands.performItemClick(null, row, row);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(BrandActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("4", next.getStringExtra("brandid"));
	}

	@Test
	public void levelTabListsBrandsByLevel() throws Exception {
		MainActivity main = startMain();
		// btn2 shows the level list, whose adapter is waited for before rows are looked up.
		main.findViewById(R.id.btn2).performClick();
		ListView levels = (ListView) main.findViewById(R.id.pin_level);
		waitFor(() -> levels.getAdapter() != null && levels.getAdapter().getCount() > 0);
		assertEquals(View.VISIBLE, levels.getVisibility());
		int row = rowOf(levels, "Ostrava");
		levels.performItemClick(null, row, row);
		assertEquals("8", shadowOf(main).getNextStartedActivity().getStringExtra("brandid"));
	}

	@Test
	public void sideBarMovesListToLetter() throws Exception {
		MainActivity main = startMain();
		ListView brands = (ListView) main.findViewById(R.id.pin_brand);
		SideBar bar = (SideBar) main.findViewById(R.id.tv_index_bar);
		waitFor(() -> bar.getHeight() > 0);
		// letters: 热 A B C D H M O; touch the middle of "H"
		float y = bar.getHeight() * 5.5f / 8;
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
		// The jump may land after layout, so the test waits for the first visible position to
		// leave 0; the top row is then the H heading.
		waitFor(() -> brands.getFirstVisiblePosition() > 0);
		BrandBean first = (BrandBean) brands.getAdapter().getItem(brands.getFirstVisiblePosition());
		assertEquals("H", first.getBrand_name());
	}

	@Test
	public void failedLoadShowsErrorAndReloadRecovers() throws Exception {
		// A one-element array lets the anonymous Callable hand the activity out, since it cannot
		// assign a local variable.
		MainActivity[] main = new MainActivity[1];
		offline(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				// Only the first load runs offline; the reload tap below happens after watch.api
				// points back at the server.
				main[0] = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
				View error = main[0].findViewById(R.id.network_error_layout);
				waitFor(() -> error.getVisibility() == View.VISIBLE);
				return null;
			}
		});
		main[0].findViewById(R.id.reload_now).performClick();
		ListView brands = (ListView) main[0].findViewById(R.id.pin_brand);
		waitFor(() -> brands.getAdapter() != null && brands.getAdapter().getCount() > 0);
		assertEquals(View.GONE, main[0].findViewById(R.id.network_error_layout).getVisibility());
	}

	@Test
	public void noBrandsAnswerEndsLoading() throws Exception {
		// put returns the previous brand list, which finally restores for the other tests sharing
		// the server.
		Object brands = server.catalogue.put("brands", new JSONArray());
		try {
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
			// The empty answer must show the no-data toast and hide the loading view.
			waitFor(() -> "没有数据！".equals(ShadowToast.getTextOfLatestToast()));
			assertEquals(View.GONE, main.findViewById(R.id.base_loading).getVisibility());
		} finally {
			server.catalogue.put("brands", brands);
		}
	}

	/** Nine of the brands that the list shows, which fill two banner pages. */
	static List<BrandBean> nineBrands(ListView list) {
		List<BrandBean> brands = new ArrayList<BrandBean>();
		// The index wraps modulo the row count, so with fewer than nine brand rows the same brand
		// is taken again.
		for (int i = 0; brands.size() < 9; i = (i + 1) % list.getAdapter().getCount()) {
			BrandBean brand = (BrandBean) list.getAdapter().getItem(i);
			if (brand.getBrand_id() != null) {
				brands.add(brand);
			}
		}
		return brands;
	}

	@Test
	public void rebuiltBannerPagesReachTheShownPager() throws Exception {
		MainActivity main = startMain();
		ListView brands = (ListView) main.findViewById(R.id.pin_brand);
		BrandListAdapter letters = (BrandListAdapter) brands.getAdapter();
		// Pages are built from the nine brands set here, and notifyDataSetChanged makes the list
		// rebind so the pager shown inside it sees two pages.
		letters.setBrands(nineBrands(brands));
		letters.buildPages();
		letters.notifyDataSetChanged();
		waitFor(() -> ((ViewPager) brands.findViewById(R.id.bannerAdPager)).getAdapter().getCount() == 2);

		main.findViewById(R.id.btn2).performClick();
		ListView levels = (ListView) main.findViewById(R.id.pin_level);
		// The level list's header pager must exist before its adapter is changed.
		waitFor(() -> levels.findViewById(R.id.brand_header_viewpager) != null);
		BrandAdapter hot = (BrandAdapter) levels.getAdapter();
		hot.setBrands(nineBrands(levels));
		hot.buildPages();
		hot.notifyDataSetChanged();
		waitFor(() -> ((ViewPager) levels.findViewById(R.id.brand_header_viewpager)).getAdapter().getCount() == 2);
	}

	@Test
	public void secondBackPressWithinWindowLeaves() throws Exception {
		MainActivity main = startMain();
		// Only down events are sent; the first shows the press-again toast and keeps the activity,
		// and the second, right after, finishes it.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}

	@Test
	public void filterTabSwitchesPageAndTabColours() throws Exception {
		MainActivity main = startMain();
		TextView choose = (TextView) main.findViewById(R.id.rtv_choose);
		TextView filter = (TextView) main.findViewById(R.id.rtv_filter);
		filter.performClick();
		// viewPager is read directly; page 1 is the filter page and page 0 the choose page.
		waitFor(() -> main.viewPager.getCurrentItem() == 1);
		// After tapping filter, the tapped tab has the topMenuItem colour and the other tab
		// topMenuItemSelected, as the resource names stand.
		assertEquals(main.getResources().getColor(R.color.topMenuItem), filter.getCurrentTextColor());
		assertEquals(main.getResources().getColor(R.color.topMenuItemSelected), choose.getCurrentTextColor());
		choose.performClick();
		waitFor(() -> main.viewPager.getCurrentItem() == 0);
		assertEquals(main.getResources().getColor(R.color.topMenuItem), choose.getCurrentTextColor());
	}
}
