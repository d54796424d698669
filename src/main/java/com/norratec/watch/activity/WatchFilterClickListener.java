package com.norratec.watch.activity;

import android.view.View;

import com.norratec.watch.util.ClickGuard;

/**
 * Hides the filter panel, skipping taps that come too fast.
 */
class WatchFilterClickListener implements View.OnClickListener {
    final WatchFilterActivity watchFilterActivity;

    WatchFilterClickListener(WatchFilterActivity activity) {
        this.watchFilterActivity = activity;
    }

    public void onClick(View v) {
        if (!ClickGuard.isFastClick()) {
            this.watchFilterActivity.hideFilter();
        }
    }
}
