/*
 * Opens BrandActivity for a tapped BrandListAdapter brand, sending its id and a false animition
 * flag, unless ClickGuard reports the tap as too fast.
 */
package com.norratec.watch.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norratec.watch.activity.BrandActivity;
import com.norratec.watch.bean.BrandBean;
import com.norratec.watch.util.ClickGuard;

import java.util.List;

class BrandItemClickListener implements AdapterView.OnItemClickListener {
	
	final List brands;
	
	final BrandListAdapter owner;

	BrandItemClickListener(BrandListAdapter owner, List brands) {
		this.owner = owner;
		this.brands = brands;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (!ClickGuard.isFastClick()) {
			Intent intent = new Intent(owner.context, BrandActivity.class);
			// The position is used directly as an index into the list given at construction, so
			// that list must line up with the clicked view's rows.
			intent.putExtra("brandid", ((BrandBean)brands.get(position)).getBrand_id());
			intent.putExtra("animition", false);
			owner.context.startActivity(intent);
		}
	}

}
