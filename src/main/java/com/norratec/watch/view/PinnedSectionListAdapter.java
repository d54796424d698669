package com.norratec.watch.view;

import android.widget.ListAdapter;

/**
 * An adapter which informs the PinnedSectionListView which list items should be
 * considered sticky.
 */
public interface PinnedSectionListAdapter extends ListAdapter {
	/**
	 * Decided per view type, so every row of that type pins alike.
	 */
	boolean isItemViewTypePinned(int viewType);
}
