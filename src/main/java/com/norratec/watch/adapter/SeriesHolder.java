/*
 * Caches the name text and check icon of a SeriesAdapter row.
 */
package com.norratec.watch.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SeriesHolder {

    TextView nameText;

    ImageView checkIcon;
}
