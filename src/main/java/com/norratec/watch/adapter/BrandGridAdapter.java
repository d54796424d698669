/*
 * Renders one banner page's brands as grid cells with each brand's name and logo, using
 * BrandAdapter's image options for caching and placeholders.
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

class BrandGridAdapter extends BaseListAdapter<BrandBean> {
	
	final BrandAdapter owner;

	public BrandGridAdapter(BrandAdapter owner, Context context,
			List<BrandBean> items) {
		super(context, items);
		this.owner = owner;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new cell is inflated on every call and convertView is not reused, so each bind starts
		// from a fresh view.
		View view = inflater.inflate(R.layout.adapter_brandlist_item, null);
		TextView nameText = (TextView) view.findViewById(R.id.brandlist_item_name);
		ImageView logoImage = (ImageView) view.findViewById(R.id.brandlist_item_logo);
		BrandBean b = items.get(position);
		nameText.setText(b.getBrand_name());
		// Without a logo URL the shared default drawable is shown and no load starts.
		if (!TextUtils.isEmpty(b.getBrand_logo())) {
			ImageLoader.getInstance().displayImage(b.getBrand_logo(), logoImage, owner.imageOptions, loadingListener);
		} else {
			logoImage.setImageDrawable(defaultDrawable);
		}
		return view;
	}
	
}
