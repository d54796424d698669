/*
 * Lists series names in spinner-style rows, marking the series whose id equals the selected id in
 * red with a visible check icon.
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
import com.norratec.watch.bean.SeriesBean;

import java.util.List;

public class SeriesAdapter extends BaseListAdapter<SeriesBean> {
    private String selectedId;

    public SeriesAdapter(Context context, List<SeriesBean> list) {
        super(context, list);
    }

    /**
     * Only stores the id; rows are restyled the next time they are bound.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SeriesHolder holder;
        if (convertView == null) {
            holder = new SeriesHolder();
            convertView = inflater.inflate(R.layout.item_spinner, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.spinnerTextItem);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.checked);
            convertView.setTag(holder);
        } else {
            holder = (SeriesHolder) convertView.getTag();
        }
        SeriesBean b = items.get(position);
        holder.nameText.setText(b.getSeries_name());
        // A null or empty selectedId highlights nothing, and both branches set colour and icon
        // because a recycled row may still show an earlier selection. With selectedId 7, only the
        // series with id 7 turns red.
        if (!TextUtils.isEmpty(selectedId) && selectedId.equals(b.getSeries_id())) {
            holder.nameText.setTextColor(Color.RED);
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.nameText.setTextColor(Color.parseColor("#020202"));
            holder.checkIcon.setVisibility(View.GONE);
        }
        return convertView;
    }
}
