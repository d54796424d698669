/*
 * Binds each filter menu row to its name and its current selection, reusing row views through a
 * ConditionMenuViewHolder stored in the view's tag.
 */
package com.norratec.watch.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norratec.watch.R;
import com.norratec.watch.bean.ConditionMenuProp;

import java.util.List;

public class ConditionMenuAdapter extends BaseListAdapter<ConditionMenuProp> {

	public ConditionMenuAdapter(Context context, List<ConditionMenuProp> items) {
		super(context, items);
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ConditionMenuViewHolder holder = null;
		// Inflates item_spinner_dropdown only when no view is recycled; otherwise the holder comes
		// back from the view's tag.
		if(convertView == null) {
			holder = new ConditionMenuViewHolder();
			convertView = inflater.inflate(R.layout.item_spinner_dropdown, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.drop_down_name);
			holder.selectView = (TextView) convertView.findViewById(R.id.drop_down_select);
			convertView.setTag(holder);
		} else {
			holder = (ConditionMenuViewHolder) convertView.getTag();
		}
		
		ConditionMenuProp prop = items.get(position);
		holder.nameView.setText(prop.getName());
		String selectName = prop.getSelectName();
		// An empty or null selection falls back to the "全部" label in gray #808080. A real
		// selection shows in dark #333333, except one equal to "全部", which keeps the same gray as
		// no selection.
		if(!TextUtils.isEmpty(selectName)) {
			holder.selectView.setText(selectName);
			holder.selectView.setTextColor(Color.parseColor("#333333"));
			if("全部".equals(selectName)) {
				holder.selectView.setTextColor(Color.parseColor("#808080"));
			} else {
				holder.selectView.setTextColor(Color.parseColor("#333333"));
			}
		} else {
			holder.selectView.setText("全部");
			holder.selectView.setTextColor(Color.parseColor("#808080"));
		}
		return convertView;
	}

}
