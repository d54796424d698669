/*
 * Supplies the rows of the series popup list, each showing a series name and its count, and tracks
 * one selected position. Each row is drawn disabled, and only the row at the selected position is
 * enabled again, so the enabled state marks the selection. The popup's item-click listener moves
 * the selection, and its confirm listener reads it back.
 */
package com.norratec.watch.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norratec.watch.R;
import com.norratec.watch.adapter.BaseListAdapter;
import com.norratec.watch.bean.SeriesBean;

import java.util.List;

class SeriesAdapter extends BaseListAdapter<SeriesBean> {
    final SeriesPopupWindow popup;
    /**
     * Index into items, not into the list view; item clicks store the list position minus one
     * here.
     */
    private int selectedPosition = 0;

    public SeriesAdapter(SeriesPopupWindow popup, Context context, List array) {
		super(context, array);
        this.popup = popup;
	}
    final int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The selected position must index an existing item, so the default of 0 needs at least one
     * series.
     */
    public String getSelectedSeriesId() {
        return items.get(selectedPosition).getSeries_id();
    }

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
        final SeriesViewHolder holder;
        if (view == null) {
            holder = new SeriesViewHolder(popup);
            view = inflater.inflate(R.layout.mainpage_menu_series, null);
            holder.titleView = (TextView) view.findViewById(R.id.mainpage_menu_title);
            holder.countView = (TextView) view.findViewById(R.id.mainpage_menu_count);
            holder.iconView = (ImageView) view.findViewById(R.id.mainpage_menu_arrow_down);
            view.setTag(holder);
        } else {
            holder = (SeriesViewHolder) view.getTag();
        }
        // All three views are disabled first because a recycled row may still be enabled from an
        // earlier selected position.
        holder.titleView.setEnabled(false);
        holder.countView.setEnabled(false);
        holder.iconView.setEnabled(false);

		SeriesBean series = items.get(position);
		holder.titleView.setText(series.getSeries_name());
		holder.countView.setText(" (" + series.getSum() + "款)");
		if (position == selectedPosition) {
            holder.titleView.setEnabled(true);
            holder.countView.setEnabled(true);
            holder.iconView.setEnabled(true);
		}
		return view;
	}
}
