/*
 * Renders brands as cells with a name and a logo, using the owning BrandListAdapter's image
 * options for caching and placeholders.
 */
package com.norratec.watch.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norratec.watch.R;
import com.norratec.watch.bean.BrandBean;

import java.util.List;

class BrandNameAdapter extends BaseListAdapter<BrandBean> {

	final BrandListAdapter owner;
	
	public BrandNameAdapter(BrandListAdapter owner, Context context,
			List<BrandBean> items) {
		super(context, items);
		this.owner = owner;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh cell is inflated on every call without reusing convertView, so no state carries
		// over between bound positions.
		View view = inflater.inflate(R.layout.adapter_brandlist_item, null);
		TextView nameText = (TextView) view.findViewById(R.id.brandlist_item_name);
		ImageView logoImage = (ImageView) view.findViewById(R.id.brandlist_item_logo);
		BrandBean b = items.get(position);
		nameText.setText(b.getBrand_name());
		// An empty or null logo URL falls back to the shared default drawable without starting a
		// load.
		if (!TextUtils.isEmpty(b.getBrand_logo())) {
			ImageLoader.getInstance().displayImage(b.getBrand_logo(), logoImage, owner.imageOptions, loadingListener);
		} else {
			logoImage.setImageDrawable(defaultDrawable);
		}
		return view;
	}
	
}
