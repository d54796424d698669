/*
 * Covers keyword entry and history in SearchActivity, and the listing, sorting, paging, empty view
 * and row taps of SearchResultActivity. Search history is kept in preferences under
 * "search_history" as keywords joined by '&', newest first. results builds a result screen from an
 * intent and waits out both its first page and the follow-up page the list may request straight
 * away. The sort cases check order by parsing the digits of price strings, or the getTryinnum
 * values, of the rows.
 */
package com.norratec.watch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import com.norratec.watch.AppTestSupport;
import com.norratec.watch.R;
import com.norratec.watch.bean.SearchWatchItemArrayBean;
import com.norratec.watch.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


/** J4 keyword search with history, J5 the result list: sort, paging, empty view, row tap. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTestSupport {

	/**
	 * Adds "animition" set to false to the intent. The loading flag is awaited twice because
	 * idling the looper for 100 ms can start a second load.
	 */
	static SearchResultActivity results(Intent intent) throws Exception {
		SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent.putExtra("animition", false))
				.setup().visible().get();
		waitFor(() -> !activity.loading);
		// a first page that fits the screen makes the list ask for the next one at once
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		waitFor(() -> !activity.loading);
		return activity;
	}

	/**
	 * Reads through the adapter rather than goodsList, so positions are the ones the ListView
	 * sees.
	 */
	static SearchWatchItemArrayBean row(SearchResultActivity activity, int position) {
		return (SearchWatchItemArrayBean) activity.listView.getAdapter().getItem(position);
	}

	static long price(SearchWatchItemArrayBean item) {
		// Strips every non-digit before parsing, so currency signs and separators drop out:
		// "￥12,500" gives 12500. A string with no digits would throw a NumberFormatException.
		return Long.parseLong(item.getPrice().replaceAll("[^0-9]", ""));
	}

	@Test
	public void keywordSearchListsMatchesAndKeepsKeywordFirstInHistory() throws Exception {
		// History starts with a single entry. Searching "Halden" puts the new keyword in front of
		// it, giving "Halden&Corvex".
		PreferencesUtils.putString("search_history", "Corvex");
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		search.searchInput.setText("Halden");
		// Any non-empty text shows the clear button.
		assertEquals(View.VISIBLE, search.clearInputButton.getVisibility());
		search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Intent next = shadowOf(search).getNextStartedActivity();
		assertEquals("Halden", next.getStringExtra("keyword"));
		assertEquals("search", next.getStringExtra("from"));
		assertEquals("Halden&Corvex", PreferencesUtils.getString("search_history", ""));

		SearchResultActivity result = results(next);
		assertEquals(3, result.goodsList.size());
		for (SearchWatchItemArrayBean item : result.goodsList) {
			assertTrue(item.getName().startsWith("Halden"));
		}
	}

	@Test
	public void emptyKeywordOnlyPrompts() throws Exception {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		// Whitespace-only input counts as empty: a toast is shown and no activity is started.
		search.searchInput.setText("   ");
		search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(search).getNextStartedActivity());
	}

	@Test
	public void historyRowSearchesAgainAndMovesToTop() throws Exception {
		PreferencesUtils.putString("search_history", "Aurel&Bellmont");
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
		ListView history = (ListView) search.findViewById(R.id.search_history_list);
		shadowOf(Looper.getMainLooper()).idle();
		// Tapping row 1 ("Bellmont") repeats that search and moves it ahead of "Aurel" in the
		// stored history.
		history.performItemClick(history.getChildAt(1), 1, 1);
		assertEquals("Bellmont", shadowOf(search).getNextStartedActivity().getStringExtra("keyword"));
		assertEquals("Bellmont&Aurel", PreferencesUtils.getString("search_history", ""));
	}

	@Test
	public void priceSortReversesOnSecondTap() throws Exception {
		SearchResultActivity result = results(new Intent().putExtra("from", "filter").putExtra("brandId", "4"));
		result.findViewById(R.id.price_sort_btn).performClick();
		// Brand "4" has six products, all on one page. The first tap is expected to sort by price
		// descending, which is checked by comparing only the first and last rows.
		waitFor(() -> !result.loading && result.goodsList.size() == 6);
		assertTrue(price(result.goodsList.get(0)) >= price(result.goodsList.get(5)));
		resetClickGuard();
		result.findViewById(R.id.price_sort_btn).performClick();
		waitFor(() -> !result.loading && result.goodsList.size() == 6);
		// The second tap reverses the order to ascending, and the last list request carries
		// orderBy "mktprice asc".
		assertTrue(price(result.goodsList.get(0)) <= price(result.goodsList.get(5)));
		assertEquals("mktprice asc", lastRequest("/watch/searchApi/list").get("orderBy"));
	}

	@Test
	public void sortTappedWhilePageLoadsIsFetchedAndShownAlone() throws Exception {
		SearchResultActivity result = results(new Intent().putExtra("from", "filter").putExtra("brandId", "4"));
		// The innum sort is tapped right after the price sort, before the price page arrives. The
		// final list must hold only the six innum-sorted rows, with no second page appended to
		// them.
		result.findViewById(R.id.price_sort_btn).performClick();
		resetClickGuard();
		result.findViewById(R.id.innum_sort_btn).performClick();
		waitFor(() -> !result.loading);
		// The sleep and idle give a late price response time to land, so any stray append would
		// show up in the size check.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(6, result.goodsList.size());
		for (int i = 1; i < 6; i++) {
			assertTrue(Integer.parseInt(result.goodsList.get(i - 1).getTryinnum()) >= Integer.parseInt(result.goodsList.get(i).getTryinnum()));
		}
	}

	@Test
	public void reachingTheEndLoadsNextPage() throws Exception {
		SearchResultActivity result = results(new Intent().putExtra("from", "filter").putExtra("brandId", "1"));
		assertEquals(20, result.goodsList.size());
		// Selecting row 19, the last of the first 20, leads to the next page. A total of 31 means
		// page 2 brought 11 more.
		result.listView.setSelection(19);
		waitFor(() -> result.goodsList.size() == 31);
		assertEquals("2", lastRequest("/watch/searchApi/list").get("page"));
	}

	@Test
	public void noMatchesShowsEmptyView() throws Exception {
		SearchResultActivity result = results(new Intent().putExtra("from", "search").putExtra("keyword", "nothing-like-this"));
		assertEquals(View.VISIBLE, result.findViewById(R.id.empty).getVisibility());
	}

	@Test
	public void rowOpensProductPageWithItsId() throws Exception {
		// Filters only by series "41" and opens whichever row comes first.
		SearchResultActivity result = results(new Intent().putExtra("from", "filter").putExtra("seriesId", "41"));
		SearchWatchItemArrayBean first = row(result, 0);
		result.listView.performItemClick(null, 0, 0);
		Intent next = shadowOf(result).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(first.getProduct_id(), next.getStringExtra("id"));
	}
}
