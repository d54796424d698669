/*
 * Holds a list position, its item id and that row's view.
 */
package com.norratec.watch.view;

import android.view.View;

class PinnedSectionItem {
	public int position;
	public long itemId;
	public View itemView;
}
