/*
 * When the mask's hide animation ends, sets the shared static maskLayout to GONE and clears
 * isMaskAnimating, which MenuToggleClickListener checks before it starts another hide.
 */
package com.norratec.watch;

import android.view.View;
import android.view.animation.Animation;

final class HideAnimationListener implements Animation.AnimationListener {
	
	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		
		MainActivity.maskLayout.setVisibility(View.GONE);
		MainActivity.isMaskAnimating = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
	
}
