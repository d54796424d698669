/*
 * Caches the name text and check icon of a PropValueAdapter row.
 */
package com.norratec.watch.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class PropValueHolder {

    TextView nameText;

    ImageView checkIcon;
}
