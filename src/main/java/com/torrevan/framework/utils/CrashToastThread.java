/*
 * Shows the crash message as a long, centred toast from a background thread that gets its own
 * Looper.
 */
package com.torrevan.framework.utils;

import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

class CrashToastThread extends Thread {

	private final String message;
	final CrashHandler crashHandler;

	CrashToastThread(final CrashHandler crashHandler, final String message) {
		this.crashHandler = crashHandler;
		this.message = message;
	}

	@Override
	public void run() {
		// A Looper is required before a Toast can be made on this thread, and loop() keeps the
		// thread alive until the process is killed.
		Looper.prepare();
		Toast toast = Toast.makeText(
				this.crashHandler.mContext,
				"程序出错，即将退出:\r\n" + message,
				Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		Looper.loop();
	}

}
