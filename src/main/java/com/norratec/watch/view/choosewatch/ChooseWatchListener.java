/*
 * Public interface that declares no methods.
 */
package com.norratec.watch.view.choosewatch;

public interface ChooseWatchListener {
}
