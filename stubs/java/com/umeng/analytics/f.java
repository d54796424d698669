/*
 * Stand-in for Umeng analytics' session and page entry points (an analytics service, not rebuilt):
 * the members the app calls, doing nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class f {

	public static void a(final Context context) {
	}

	public static void b(final Context context) {
	}

	public static void c(final Context context) {
	}

	public static void a(final String page) {
	}

	public static void b(final String page) {
	}

	public static void a(final Context context, final String eventId) {
	}
}
