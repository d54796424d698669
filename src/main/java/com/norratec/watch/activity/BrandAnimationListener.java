/*
 * Hides the brand screen's filter panel once an animation this listener is attached to finishes.
 * Start and repeat events do nothing, so the panel stays visible while the animation runs.
 */
package com.norratec.watch.activity;

import android.view.View;
import android.view.animation.Animation;

class BrandAnimationListener implements Animation.AnimationListener {
    final BrandActivity brandActivity;

    BrandAnimationListener(BrandActivity activity) {
        this.brandActivity = activity;
    }

    public void onAnimationEnd(Animation animation) {
        this.brandActivity.filterPanel.setVisibility(View.GONE);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
