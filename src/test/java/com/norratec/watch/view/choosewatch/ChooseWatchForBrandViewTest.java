package com.norratec.watch.view.choosewatch;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ExpandableListView;
import android.widget.RadioButton;

import com.norratec.watch.AppTestSupport;
import com.norratec.watch.R;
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
		view.brandId = "4";
		view.brandName = "Corvex";

		((RadioButton) view.findViewById(R.id.tab_series)).setChecked(true);
		ChooseSeriesExpandableView series = view.seriesView;
		waitFor(() -> series.seriesList != null && series.seriesList.size() == 2);
		ExpandableListView list = (ExpandableListView) series.findViewById(R.id.listview);
		list.performItemClick(null, 0, 0);
		waitFor(() -> list.getExpandableListAdapter().getChildrenCount(0) == 3);
		assertTrue(list.isGroupExpanded(0));
		assertTrue(((ModelBean) list.getExpandableListAdapter().getChild(0, 0)).getName().startsWith("Corvex 传承"));

		((RadioButton) view.findViewById(R.id.tab_all)).setChecked(true);
		AllWatchForBrandView all = view.allWatchView;
		waitFor(() -> all.listView.getAdapter() != null && all.items.size() == 6);
		for (SearchWatchItemArrayBean item : all.items) {
			assertTrue(item.getName().startsWith("Corvex"));
		}
	}
}
