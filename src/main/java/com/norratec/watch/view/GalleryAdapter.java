/*
 * Serves the gallery's shared views list to the gallery widget, reporting a near-endless count
 * when there are several views so scrolling wraps around.
 */
package com.norratec.watch.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 相册适配器：多于一张图片时循环显示，位置对图片数取模
 */
class GalleryAdapter extends BaseAdapter {

	final AutoScrollGallery gallery;

	GalleryAdapter(AutoScrollGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public int getCount() {
		return gallery.views.size() > 1 ? Integer.MAX_VALUE : gallery.views.size();
	}

	@Override
	public Object getItem(int position) {
		return gallery.views.get(position % gallery.views.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Position 7 with 3 views maps to views[1]; the same View objects are handed out again and
		// convertView is ignored.
		return gallery.views.get(position % gallery.views.size());
	}
}
