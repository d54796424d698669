/*
 * Generic base adapter that keeps the context, an inflater and the backing list, reports the
 * list's size and positions to the list view, and leaves getView to subclasses; each instance gets
 * its own ImageLoadListener for image loads.
 */
package com.norratec.watch.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
	
	protected Context context;
	
	protected LayoutInflater inflater;
	
	protected List<T> items;
	
	protected ImageLoadingListener loadingListener;
	
	/**
	 * Shared by every subclass and by ImageLoadListener; it stays null until a subclass
	 * constructor assigns it, and the latest assignment wins for all of them.
	 */
	protected static Drawable defaultDrawable = null;
	
	public BaseListAdapter(Context context, List<T> items) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		loadingListener = new ImageLoadListener();
		setItems(items);
	}
	
	public void setItems(List<T> items) {
		this.items = items;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be created before its data arrives.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
