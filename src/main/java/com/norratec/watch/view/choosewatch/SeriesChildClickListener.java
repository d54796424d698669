/*
 * Opens the product detail screen for a tapped model under a series group, reading its id from
 * seriesView.seriesList by group and child position. Taps that ClickGuard reports as too fast are
 * dropped.
 */
package com.norratec.watch.view.choosewatch;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.norratec.watch.activity.ProductDetailActivity;
import com.norratec.watch.util.ClickGuard;
import com.umeng.analytics.MobclickAgent;

class SeriesChildClickListener implements ExpandableListView.OnChildClickListener {
    final ChooseSeriesExpandableView seriesView;

    SeriesChildClickListener(ChooseSeriesExpandableView seriesExpandableView) {
        this.seriesView = seriesExpandableView;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        if (!ClickGuard.isFastClick()) {
            MobclickAgent.onEvent(seriesView.getContext(), "s0109");//自定义事件
            Intent intent = new Intent(seriesView.getContext(), ProductDetailActivity.class);
            intent.putExtra("animition", false);
            // The group's model list must already be loaded and cover childPosition, otherwise
            // this lookup throws.
            intent.putExtra("id", seriesView.seriesList.get(groupPosition).getModleList().get(childPosition).getId());
            seriesView.getContext().startActivity(intent);
        }
        // Returning false leaves the click unconsumed for the list's own handling.
        return false;
    }
}
