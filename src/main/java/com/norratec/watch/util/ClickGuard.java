/*
 * Debounces taps: a call within 500 ms of the last accepted call returns true.
 */
package com.norratec.watch.util;

public class ClickGuard {

  private static long lastClickTime;

  public static boolean isFastClick() {
    long currentTime = System.currentTimeMillis();
    boolean retVal;

    if (currentTime - lastClickTime < 500) {
      retVal = true;
    } else {
      retVal = false;
      // Only accepted clicks move the mark, so calls at 0, 300 and 600 ms give false, true, false.
      lastClickTime = currentTime;
    }

    return retVal;
  }
}
