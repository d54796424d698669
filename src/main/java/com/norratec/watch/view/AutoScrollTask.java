/*
 * Timer-thread task that only sends an empty message to the gallery's handler, leaving view work
 * to that handler.
 */
package com.norratec.watch.view;

import java.util.TimerTask;

/**
 * 定时器任务：通知相册翻到下一张
 */
class AutoScrollTask extends TimerTask {

	final AutoScrollGallery gallery;

	AutoScrollTask(AutoScrollGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void run() {
		gallery.handler.sendEmptyMessage(0);
	}
}
