/*
 * Keeps at most one series group open: when a group expands, every other group index is collapsed.
 */
package com.norratec.watch.view.choosewatch;

import android.widget.ExpandableListView;

class SeriesGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final ChooseSeriesExpandableView seriesView;

    SeriesGroupExpandListener(ChooseSeriesExpandableView seriesExpandableView) {
        this.seriesView = seriesExpandableView;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        int groupCount = seriesView.listView.getExpandableListAdapter().getGroupCount();
        // E.g. with 4 groups and group 2 expanding, groups 0, 1 and 3 are collapsed.
        for (int i = 0; i < groupCount; i++) {
            if (groupPosition != i) {
                seriesView.listView.collapseGroup(i);
            }
        }
    }
}
