package com.norratec.watch.view.choosewatch;

/**
 * Single callback that is run once something is ready.
 */
public abstract interface ReadyCallback {

	public abstract void onReady();
}
