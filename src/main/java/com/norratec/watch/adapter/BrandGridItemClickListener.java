/*
 * Opens BrandActivity for the brand tapped on a banner grid page, passing its brand id, and
 * ignores taps that ClickGuard reports as too fast.
 */
package com.norratec.watch.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norratec.watch.activity.BrandActivity;
import com.norratec.watch.bean.BrandBean;
import com.norratec.watch.util.ClickGuard;

import java.util.List;

class BrandGridItemClickListener implements AdapterView.OnItemClickListener {
	
	final List items;
	
	final BrandAdapter owner;

	BrandGridItemClickListener(BrandAdapter owner, List items) {
		this.owner = owner;
		this.items = items;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (!ClickGuard.isFastClick()) {
			Intent intent = new Intent(owner.context, BrandActivity.class);
			// The position indexes this page's own list, not the full brand list; the animition
			// extra is always false.
			intent.putExtra("brandid", ((BrandBean)items.get(position)).getBrand_id());
			intent.putExtra("animition", false);
			owner.context.startActivity(intent);
		}
	}

}
