/*
 * Ends a filter fade-out started by WatchFilterActivity.fadeOut: when the animation finishes, it
 * hides the shared static mask and clears the static animating flag so the panel accepts input
 * again.
 */
package com.norratec.watch.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

final class FilterAnimationListener implements AnimationListener {

	@Override
	public void onAnimationEnd(Animation animation) {
		WatchFilterActivity.filterMask.setVisibility(View.GONE);
		WatchFilterActivity.animating = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	
}
