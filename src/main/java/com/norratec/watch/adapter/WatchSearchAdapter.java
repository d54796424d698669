/*
 * Binds SearchWatchItemArrayBean items to search_product_grid_item cells for search results and
 * caches each cell's views in a ProductGridHolder set as the view's tag. Every bind overwrites the
 * image and all five texts. The image gets a loader request, or the placeholder when the URL is
 * empty, and each attribute falls back to an empty string.
 */
package com.norratec.watch.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norratec.watch.R;
import com.norratec.watch.bean.SearchWatchItemArrayBean;

import java.util.ArrayList;

/**
 * 手表列表适配器
 *
 */
public class WatchSearchAdapter extends BaseListAdapter<SearchWatchItemArrayBean> {

	/**
	 * Shared by every bind; caches images in memory and on disk, and shows the placeholder while
	 * loading and after a failure.
	 */
	private DisplayImageOptions imageOptions;
	
	public WatchSearchAdapter(Context context, ArrayList<SearchWatchItemArrayBean> items) {
		super(context,items);
		
		
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.productitem_default);
		// Decoded once per adapter and used both in the options and for items with no image URL.
		this.defaultDrawable = new BitmapDrawable(bitmap);
		
		 this.imageOptions = new DisplayImageOptions.Builder()
         .cacheInMemory(true)
         .cacheOnDisk(true)
         .considerExifParams(true)
         .showImageOnFail(defaultDrawable)
         .showImageOnLoading(defaultDrawable)
         .build();
	
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ProductGridHolder holder;

		// A new cell is inflated and its views looked up once; a recycled cell's tag already holds
		// that holder.
		if(convertView == null) {
			convertView = View.inflate(context,R.layout.search_product_grid_item, null);
			holder = new ProductGridHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.searchImage);
			holder.nameText = (TextView) convertView.findViewById(R.id.searchName);
			holder.p9Text = (TextView) convertView.findViewById(R.id.searchP9);
			holder.p8Text = (TextView) convertView.findViewById(R.id.searchP8);
			holder.p22Text = (TextView) convertView.findViewById(R.id.searchP22);
			holder.priceText = (TextView) convertView.findViewById(R.id.searchPrice);
			
			convertView.setTag(holder);
		} else {
			holder = (ProductGridHolder) convertView.getTag();
		}
		
		SearchWatchItemArrayBean watch = items.get(position);
		
		// A null or empty URL skips the loader and sets the placeholder directly, replacing a
		// recycled cell's image.
		if(!TextUtils.isEmpty(watch.getImage())) {
			ImageLoader.getInstance().displayImage(
					watch.getImage(), holder.image, this.imageOptions,this.loadingListener);
		} else {
			holder.image.setImageDrawable(defaultDrawable);
		}
		
		holder.nameText.setText(watch.getName());
		
		// A null attribute empties the TextView, so a recycled row never keeps the last row's text.
		holder.p9Text.setText(watch.getP_9() != null ? watch.getP_9().getName() : "");
		holder.p8Text.setText(watch.getP_8() != null ? watch.getP_8().getName() : "");
		holder.p22Text.setText(watch.getP_22() != null ? watch.getP_22().getName() : ""); 
		holder.priceText.setText(watch.getPrice());

		return convertView;
	}

}
