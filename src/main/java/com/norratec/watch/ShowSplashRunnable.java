/*
 * SplashActivity.onCreate posts this with a two-second delay so that showSplash runs on the UI
 * thread.
 */
package com.norratec.watch;

class ShowSplashRunnable implements Runnable {

	final SplashActivity activity;
	ShowSplashRunnable(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.showSplash();
	}

}
