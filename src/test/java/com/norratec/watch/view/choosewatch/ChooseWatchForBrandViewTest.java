/*
 * Hosts ChooseWatchForBrandView in a bare Activity, sets brand "4" ("Corvex") directly on its
 * fields, and switches between its series tab and its all-watches tab. The series tab must list
 * two series and expand the first into three models. The all tab must list six watches of that
 * brand. The last part reuses row views from two list adapters and from the model adapter. It
 * checks that a row rebound to an item whose p_9 is null shows empty text in the p9 field rather
 * than the value from the earlier item.
 */
package com.norratec.watch.view.choosewatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norratec.watch.AppTestSupport;
import com.norratec.watch.R;
import com.norratec.watch.adapter.WatchListAdapter;
import com.norratec.watch.adapter.WatchSearchAdapter;
import com.norratec.watch.bean.ModelBean;
import com.norratec.watch.bean.SearchWatchItemArrayBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J9: with a brand set, the all-watches page lists its watches and the series page expands a series into models. */
@RunWith(RobolectricTestRunner.class)
public class ChooseWatchForBrandViewTest extends AppTestSupport {

	@Test
	public void pagesListBrandWatchesAndSeriesModels() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ChooseWatchForBrandView view = new ChooseWatchForBrandView(host);
		host.setContentView(view);
		// The brand is set before either tab is checked, so the loads that checking a tab starts
		// return this brand's series and watches.
		view.brandId = "4";
		view.brandName = "Corvex";

		((RadioButton) view.findViewById(R.id.tab_series)).setChecked(true);
		ChooseSeriesExpandableView series = view.seriesView;
		waitFor(() -> series.seriesList != null && series.seriesList.size() == 2);
		ExpandableListView list = (ExpandableListView) series.findViewById(R.id.listview);
		// Clicking group 0 must expand it and fill it with three models, the first named after the
		// brand's "传承" line.
		list.performItemClick(null, 0, 0);
		waitFor(() -> list.getExpandableListAdapter().getChildrenCount(0) == 3);
		assertTrue(list.isGroupExpanded(0));
		assertTrue(((ModelBean) list.getExpandableListAdapter().getChild(0, 0)).getName().startsWith("Corvex 传承"));

		((RadioButton) view.findViewById(R.id.tab_all)).setChecked(true);
		AllWatchForBrandView all = view.allWatchView;
		// Waits for both an adapter and six items before reading the names.
		waitFor(() -> all.listView.getAdapter() != null && all.items.size() == 6);
		for (SearchWatchItemArrayBean item : all.items) {
			assertTrue(item.getName().startsWith("Corvex"));
		}

		// a recycled row shows nothing for an attribute that its new watch lacks
		all.items.get(1).setP_9(null);
		ListAdapter[] lists = { new WatchSearchAdapter(host, all.items), new WatchListAdapter(host, all.items) };
		int[] p9 = { R.id.searchP9, R.id.p9 };
		for (int i = 0; i < lists.length; i++) {
			// Row 0 is built fresh, then passed back as the recycled view for item 1, whose p_9
			// was cleared. The p9 text must then be "" rather than row 0's value.
			View row = lists[i].getView(0, null, all.listView);
			assertFalse(text(row, p9[i]).isEmpty());
			assertEquals("", text(lists[i].getView(1, row, all.listView), p9[i]));
		}
		ExpandableListAdapter models = list.getExpandableListAdapter();
		((ModelBean) models.getChild(0, 1)).setP_9(null);
		// Same check for models: child 0 is built first, then reused for child 1, whose p_9 was
		// cleared.
		View child = models.getChildView(0, 0, false, null, list);
		assertFalse(text(child, R.id.item_model_first_tag).isEmpty());
		assertEquals("", text(models.getChildView(0, 1, false, child, list), R.id.item_model_first_tag));
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
