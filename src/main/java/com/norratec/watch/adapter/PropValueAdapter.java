/*
 * Lists property values in spinner-style rows and marks the one whose props_value_id equals the
 * selected id in red with a check icon.
 */
package com.norratec.watch.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norratec.watch.R;
import com.norratec.watch.bean.PropValue;

import java.util.List;

public class PropValueAdapter extends BaseListAdapter<PropValue> {
    /**
     * Null or empty means no row is highlighted.
     */
    private String selectedId;

    public PropValueAdapter(Context context, List<PropValue> list) {
        super(context, list);
    }

    public PropValue getValue(int position) {
        return items.get(position);
    }

    /**
     * Only stores the id; rows already on screen keep their look until the list rebinds them.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public int getCount() {
        // Same result as the base class: a null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getValue(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PropValueHolder holder;
        if (convertView == null) {
            holder = new PropValueHolder();
            convertView = inflater.inflate(R.layout.item_spinner, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.spinnerTextItem);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.checked);
            convertView.setTag(holder);
        } else {
            holder = (PropValueHolder) convertView.getTag();
        }
        PropValue v = items.get(position);
        holder.nameText.setText(v.getName());
        // Both branches set the colour and the icon, since a recycled row may still carry the
        // marks of a previous selection. With selectedId 12, only the value whose id is 12 turns
        // red and shows the check.
        if (!TextUtils.isEmpty(selectedId) && selectedId.equals(v.getProps_value_id())) {
            holder.nameText.setTextColor(Color.RED);
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.nameText.setTextColor(Color.parseColor("#020202"));
            holder.checkIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

}
