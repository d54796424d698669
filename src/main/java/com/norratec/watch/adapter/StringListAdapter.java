/*
 * Shows a list of strings as alternating bold title rows and plain item rows, each kind with its
 * own layout and cached holder.
 */
package com.norratec.watch.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norratec.watch.R;

import java.util.List;

public class StringListAdapter extends BaseListAdapter<String> {

	public StringListAdapter(Context context, List<String> items) {
		super(context, items);
	}
	
	@Override
	public int getViewTypeCount() {
		// Two row kinds, so the list view recycles title and item views separately; the count must
		// cover both results of getItemViewType.
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		// even positions are bold titles, odd positions plain items
		return position % 2;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BoldTextHolder th = null;
		PlainTextHolder pt = null;
		// The cached tag is cast by row kind, which holds only because recycled views come back
		// with the same kind.
		if (convertView != null && getItemViewType(position) == 0) {
			th = (BoldTextHolder) convertView.getTag();
		} else if (convertView != null && getItemViewType(position) == 1){
			pt = (PlainTextHolder) convertView.getTag();
		} else {
			if (getItemViewType(position) == 0) {
				convertView = inflater.inflate(R.layout.adapter_stringlist_title, null);
				th = new BoldTextHolder(this);
				th.textView = (TextView) convertView.findViewById(R.id.stringlist_title_title);
				convertView.setTag(th);
			} else {
				convertView = inflater.inflate(R.layout.adapter_stringlist_item, null);
				pt = new PlainTextHolder(this);
				pt.textView = (TextView) convertView.findViewById(R.id.stringlist_item_item);
				convertView.setTag(pt);
			}
		}
		
		String t = items.get(position);
		if (getItemViewType(position) == 0) {
			// Bold is applied on every bind, so title rows stay bold whatever the layout sets. For
			// ["A", "b", "C"], A and C are bold and b is plain.
			th.textView.setTypeface(Typeface.DEFAULT_BOLD);
			th.textView.setText(t);
		} else {
			pt.textView.setText(t);
		}
		return convertView;
	}

}
