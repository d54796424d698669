/*
 * Caches the title, count and icon views of one series row and is kept as that row view's tag for
 * reuse.
 */
package com.norratec.watch.view;

import android.widget.ImageView;
import android.widget.TextView;

class SeriesViewHolder {
    final SeriesPopupWindow popup;
    TextView titleView;
    TextView countView;
    ImageView iconView;
    SeriesViewHolder(SeriesPopupWindow popup) {
        super();
        this.popup = popup;
    }
}
