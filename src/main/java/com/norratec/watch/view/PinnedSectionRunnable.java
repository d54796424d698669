/*
 * Runs updatePinnedSection on its list view, so the update can be posted.
 */
package com.norratec.watch.view;

class PinnedSectionRunnable implements Runnable {
	final PinnedSectionListView listView;

	PinnedSectionRunnable(PinnedSectionListView listView) {
		this.listView = listView;
	}

	@Override
	public void run() {
		listView.updatePinnedSection();
	}
}
