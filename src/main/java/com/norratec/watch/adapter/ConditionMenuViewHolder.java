/*
 * Caches the name and selection text views of one filter menu row.
 */
package com.norratec.watch.adapter;

import android.widget.TextView;

final class ConditionMenuViewHolder {
	TextView nameView;
	TextView selectView;
}
