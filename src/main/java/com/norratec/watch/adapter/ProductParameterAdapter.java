/*
 * Lists product parameters as two kinds of row. An item with a null id is a group heading that
 * shows only its name, and any other item is a row with a name and a value. Each getView call
 * inflates a fresh layout, so convertView is not reused and no holder is kept.
 */
package com.norratec.watch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norratec.watch.R;
import com.norratec.watch.bean.DetailProductParameterBean;

import java.util.List;

public class ProductParameterAdapter extends BaseAdapter {
	private List<DetailProductParameterBean> items;
	private Context context;
	private LayoutInflater inflater;
	
	private String paramsTag = "params";
	
	public ProductParameterAdapter(Context context, List<DetailProductParameterBean> items) {
		super();
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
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
	
	@Override
	public int getItemViewType(int position) {
		// Type 0 (heading) for a null id and 1 for a parameter row; getView branches on these same
		// values.
		return items.get(position).getId() == null ? 0 : 1; 
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public boolean isEnabled(int position) {
		return super.isEnabled(position);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		TextView nameView = null;
		TextView valueView = null;
		if(getItemViewType(position) == 0) {
			// Headings use item_product_para_type and look up no value view, so valueView stays
			// null on this path.
			view = inflater.inflate(R.layout.item_product_para_type, null);
			nameView = (TextView) view.findViewById(R.id.product_para_name);
		} else {
			view = inflater.inflate(R.layout.item_product_para, null);
			nameView = (TextView) view.findViewById(R.id.product_para_name);
			valueView = (TextView) view.findViewById(R.id.product_para_value);
		}
		
		if(getItemViewType(position) == 0) {
			nameView.setText(items.get(position).getName());
		} else {
			nameView.setText(items.get(position).getName());
			valueView.setText(items.get(position).getValue());
		}
		return view;
	}

	
}
