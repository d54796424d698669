/*
 * Builds the brand chooser, a ChooseWatchSlideView holding two radio tabs over a
 * NotSlideViewPager. The pager's two pages, an AllWatchForBrandView and a
 * ChooseSeriesExpandableView, are created in code rather than inflated. TabCheckListener and
 * PageChangeListener each receive this view, and brandId and brandName are package-visible fields
 * that this class never sets.
 */
package com.norratec.watch.view.choosewatch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norratec.watch.R;

import java.util.ArrayList;

public class ChooseWatchForBrandView extends ChooseWatchSlideView {

    private RadioButton allTab;
    private RadioButton seriesTab;
    NotSlideViewPager pager;
    AllWatchForBrandView allWatchView;
    ChooseSeriesExpandableView seriesView;
    private ArrayList<View> pages;
    RadioGroup tabGroup;
    String brandId;
    String brandName;

    public ChooseWatchForBrandView(Context context) {
        super(context);
        init();
    }

    public ChooseWatchForBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.view_choose_watch_for_brand, this);
        tabGroup = (RadioGroup) findViewById(R.id.tab_group);
        seriesTab = (RadioButton) findViewById(R.id.tab_series);
        allTab = (RadioButton) findViewById(R.id.tab_all);
        pager = (NotSlideViewPager) findViewById(R.id.viewpager);
        seriesView = new ChooseSeriesExpandableView(getContext());
        allWatchView = new AllWatchForBrandView(getContext());
        pages = new ArrayList<View>();
        // The order fixes the pager indices: 0 is the all-watches list and 1 the series list.
        pages.add(allWatchView);
        pages.add(seriesView);
        pager.setAdapter(new BrandPagerAdapter(this, getContext(), pages));
        setListeners();
    }

    private void setListeners() {
        tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
        pager.setOnPageChangeListener(new PageChangeListener(this));
    }
}
