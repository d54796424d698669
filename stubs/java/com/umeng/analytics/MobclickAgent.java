/*
 * Stand-in for Umeng analytics (an analytics service, not rebuilt): the members the app calls, doing nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	/**
	 * Empty bodies here; Umeng itself records and sends these.
	 */
	public static void onResume(final Context context) {
	}

	public static void onPause(final Context context) {
	}

	public static void onKillProcess(final Context context) {
	}

	public static void onPageStart(final String page) {
	}

	public static void onPageEnd(final String page) {
	}

	public static void onEvent(final Context context, final String eventId) {
	}
}
