/*
 * Collapse listener for the series list; it keeps a reference to the series view but does nothing
 * when a group collapses.
 */
package com.norratec.watch.view.choosewatch;

import android.widget.ExpandableListView;

class SeriesGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    final ChooseSeriesExpandableView seriesView;

    SeriesGroupCollapseListener(ChooseSeriesExpandableView seriesExpandableView) {
        this.seriesView = seriesExpandableView;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {

    }
}
