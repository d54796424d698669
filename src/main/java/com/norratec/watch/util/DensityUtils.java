/*
 * Converts dp to pixels rounded to nearest: 3 dp at density 1.5 is 4.5, plus 0.5 gives 5.
 */
package com.norratec.watch.util;

import android.content.Context;

/**
 * dp与像素的换算
 */
public class DensityUtils {

	public static int dipToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
