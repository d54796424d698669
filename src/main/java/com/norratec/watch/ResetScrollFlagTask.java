package com.norratec.watch;

/**
 * Sets scrollReady back to true after the delay that MainPageChangeListener posts.
 */
class ResetScrollFlagTask implements Runnable {

	final MainPageChangeListener pageListener;
	
	ResetScrollFlagTask(MainPageChangeListener listener) {
		this.pageListener = listener;
	}
	
	@Override
	public void run() {
		pageListener.activity.scrollReady = true;
	}

}
