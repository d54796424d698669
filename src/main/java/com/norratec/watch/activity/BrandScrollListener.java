/*
 * Drives the brand screen's floating bar (emptyLayout) and its filter button from the list's
 * scroll position. On each scroll event it measures the on-screen top of the adapter view for the
 * first visible row. From that it picks one of three states: hidden; visible but transparent and
 * non-clickable; or visible with the placeholder background, focusable, clickable and with the
 * filter button shown.
 */
package com.norratec.watch.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.norratec.watch.util.DensityUtils;

class BrandScrollListener implements AbsListView.OnScrollListener {
    final BrandActivity brandActivity;

    BrandScrollListener(BrandActivity activity) {
        this.brandActivity = activity;
    }

    @SuppressLint({"NewApi"})
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Nothing is done until the list has at least one child and an adapter.
        if (view.getChildCount() > 0) {
            ListAdapter adapter = view.getAdapter();
            if (adapter != null) {
                View firstView = adapter.getView(firstVisibleItem, null, view);
                int[] location = new int[2];
                firstView.getLocationOnScreen(location);
                // Row 0 is the header, and its top offset decides the state. When any later row is
                // first, the header has scrolled away.
                if (firstVisibleItem == 0) {
                    // Header not scrolled up, or by at most 20dp: hide the bar and make
                    // it transparent and non-interactive.
                    if (location[1] >= 0 || Math.abs(location[1]) <= DensityUtils.dipToPx(this.brandActivity, 20.0f)) {
                        this.brandActivity.emptyLayout.setVisibility(View.GONE);
                        this.brandActivity.showFilterButton.setVisibility(View.GONE);
                        this.brandActivity.emptyLayout.setBackgroundDrawable(this.brandActivity.transparentDrawable);
                        this.brandActivity.emptyLayout.setFocusable(false);
                        this.brandActivity.emptyLayout.setClickable(false);
                        return;
                    }
                    // Between 20dp and 58dp of upward scroll, the bar is shown but stays
                    // transparent and ignores touches. Past 58dp it gets the placeholder
                    // background, becomes clickable and shows the filter button. For example, a
                    // top at -40dp gives the transparent state and -70dp the full state.
                    this.brandActivity.emptyLayout.setVisibility(View.VISIBLE);
                    if (Math.abs(location[1]) > DensityUtils.dipToPx(this.brandActivity, 58.0f)) {
                        this.brandActivity.showFilterButton.setVisibility(View.VISIBLE);
                        this.brandActivity.emptyLayout.setBackgroundDrawable(this.brandActivity.placeholderDrawable);
                        this.brandActivity.emptyLayout.setFocusable(true);
                        this.brandActivity.emptyLayout.setClickable(true);
                    } else {
                        this.brandActivity.showFilterButton.setVisibility(View.GONE);
                        this.brandActivity.emptyLayout.setBackgroundDrawable(this.brandActivity.transparentDrawable);
                        this.brandActivity.emptyLayout.setFocusable(false);
                        this.brandActivity.emptyLayout.setClickable(false);
                    }
                    return;
                }
                // Once the header has scrolled off, the bar is always in its full, clickable
                // state.
                this.brandActivity.emptyLayout.setVisibility(View.VISIBLE);
                this.brandActivity.showFilterButton.setVisibility(View.VISIBLE);
                this.brandActivity.emptyLayout.setBackgroundDrawable(this.brandActivity.placeholderDrawable);
                this.brandActivity.emptyLayout.setFocusable(true);
                this.brandActivity.emptyLayout.setClickable(true);
            }
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
