/*
 * Hides ToastUtil's shared custom toast when ToastUtil's delayed cancel runs.
 */
package com.norratec.watch.util;

final class ToastCancelTask implements Runnable {
	@Override
	public void run() {
		ToastUtil.toast.cancel();
	}
}
