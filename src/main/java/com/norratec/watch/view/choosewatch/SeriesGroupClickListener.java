/*
 * Loads a series group's models on a tap when its model list is null or empty, and logs an
 * analytics event for that load.
 */
package com.norratec.watch.view.choosewatch;

import android.view.View;
import android.widget.ExpandableListView;

import com.norratec.watch.util.ClickGuard;
import com.umeng.analytics.MobclickAgent;

class SeriesGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final ChooseSeriesExpandableView seriesView;

    SeriesGroupClickListener(ChooseSeriesExpandableView seriesExpandableView) {
        this.seriesView = seriesExpandableView;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        if (!ClickGuard.isFastClick()) {
            if (seriesView.seriesList.get(groupPosition).getModleList() == null || seriesView.seriesList.get(groupPosition).getModleList().size() == 0) {
                seriesView.loadModels(seriesView.seriesList.get(groupPosition).getSeries_id(), groupPosition);
                MobclickAgent.onEvent(seriesView.getContext(), "s0107");
            }
        }
        // Returning false lets the list expand or collapse the group as usual, whether a load
        // started or the tap was dropped as too fast.
        return false;
    }
}
