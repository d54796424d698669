/*
 * Declares a single no-argument onReady method for implementers to be notified through.
 */
package com.norratec.watch.view.choosewatch;

public interface ReadyCallback {

	void onReady();
}
