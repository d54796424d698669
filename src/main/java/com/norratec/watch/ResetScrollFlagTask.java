package com.norratec.watch;

/**
 * Sets chooseLoaded back to true after the delay that MainPageChangeListener posts.
 */
class ResetScrollFlagTask implements Runnable {

	final MainPageChangeListener pageListener;
	
	ResetScrollFlagTask(MainPageChangeListener p) {
		this.pageListener = p;
	}
	
	@Override
	public void run() {
		pageListener.activity.chooseLoaded = true;
	}

}
