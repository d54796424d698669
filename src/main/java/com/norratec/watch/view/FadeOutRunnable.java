/*
 * Lowers the indicator paint's alpha by fadeStep every 30 ms, redrawing each time, until it
 * reaches 0; does nothing while fading is off.
 */
package com.norratec.watch.view;

class FadeOutRunnable implements Runnable {
	final UnderlinePageIndicator indicator;

	FadeOutRunnable(UnderlinePageIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void run() {
		if (indicator.fades) {
			final int alpha = Math.max(indicator.paint.getAlpha() - indicator.fadeStep, 0);
			indicator.paint.setAlpha(alpha);
			indicator.invalidate();
			if (alpha > 0) {
				indicator.postDelayed(this, 30);
			}
		}
	}
}
