/*
 * Shows either plain system toasts built with makeText or one centered custom toast using the
 * item_toast layout. The custom toast is reused on every call and cancelled 5 seconds after the
 * latest call.
 */
package com.norratec.watch.util;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.norratec.watch.R;

public class ToastUtil {
	static Toast toast = null;
	/**
	 * The Handler binds to the Looper of the thread that first loads ToastUtil, so that thread
	 * must have one, as the main thread does.
	 */
	private static Handler handler = new Handler();
	private static Runnable cancelToastTask = new ToastCancelTask();

	public ToastUtil() {
	}

	/**
	 * A null context is ignored silently, here and in the showToast overloads.
	 */
	public static void showCustomToast(Context context, int id) {
		if (context != null)
			showCustomToastText(context, context.getResources().getText(id)
					.toString());
	}

	public static void showCustomToastText(Context context, String text) {
		if ((context != null) && (text != null)) {
			// Dropping the pending cancel keeps an earlier call from hiding the new text early;
			// with postDelayed below, the 5 s window restarts on each call.
			handler.removeCallbacks(cancelToastTask);
			// Reusing the one Toast and swapping its view makes rapid calls update the visible
			// text instead of queueing more toasts.
			if (toast != null) {
				View v = View.inflate(context, R.layout.item_toast, null);
				TextView tv = (TextView) v.findViewById(R.id.info_textview);
				tv.setText(text);
				toast.setView(v);
			} else {
				View v = View.inflate(context, R.layout.item_toast, null);
				TextView tv = (TextView) v.findViewById(R.id.info_textview);
				tv.setText(text);
				// Created with the context of the first call and kept for all later calls.
				toast = new Toast(context);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(v);
			}
			handler.postDelayed(cancelToastTask, 5000L);
			toast.show();
		}
	}

	public static void showToast(Context context, String text, int duration) {
		if (context != null)
			Toast.makeText(context, text, duration).show();
	}

	public static void showToast(Context context, int id) {
		if (context != null)
			showToast(context, context.getResources().getText(id).toString(),
					Toast.LENGTH_SHORT);
	}

	public static void showToastLong(Context context, String text) {
		showToast(context, text, Toast.LENGTH_LONG);
	}

	public static void showToast(Context context, String text) {
		showToast(context, text, Toast.LENGTH_SHORT);
	}
}
