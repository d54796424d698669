/*
 * Advances the gallery one item per message, always on the main thread.
 */
package com.norratec.watch.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

/**
 * 在主线程上把相册向后翻一张
 */
class GalleryHandler extends Handler {

	final AutoScrollGallery gallery;

	GalleryHandler(AutoScrollGallery gallery) {
		super(Looper.getMainLooper());
		this.gallery = gallery;
	}

	@Override
	public void handleMessage(Message msg) {
		// A fake right D-pad press reuses the gallery's own step-forward handling; the key event
		// passed is null.
		gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
	}
}
