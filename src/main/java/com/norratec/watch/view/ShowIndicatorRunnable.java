/*
 * When fading is on, posts the indicator's fadeRunnable to start the fade-out; otherwise does
 * nothing.
 */
package com.norratec.watch.view;

class ShowIndicatorRunnable implements Runnable {

	final UnderlinePageIndicator indicator;

	ShowIndicatorRunnable(UnderlinePageIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void run() {
		if (indicator.fades) {
			indicator.post(indicator.fadeRunnable);
		}
	}
}
