/*
 * Binds SearchWatchItemArrayBean items to watch_list_item rows with the view-holder pattern: a new
 * row is inflated and its views cached in a WatchItemHolder tag, and a recycled row reuses that
 * holder. Each bind starts an image load with RGB_565 decoding and a shared placeholder. It then
 * fills the name, three attribute texts and the price, with the p8 name cut at the first
 * full-width comma.
 */
package com.norratec.watch.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norratec.watch.R;
import com.norratec.watch.bean.SearchWatchItemArrayBean;

import java.util.List;

/**
 * 手表列表适配器
 *
 */
public class WatchListAdapter extends BaseListAdapter<SearchWatchItemArrayBean> {

	private DisplayImageOptions imageOptions;
    /**
     * Full-width comma; only the part of the p8 name before its first occurrence is shown.
     */
    private final String separator = "，";
	public WatchListAdapter(Context context, List<SearchWatchItemArrayBean> items) {
		super(context,items);
		
		// The placeholder is decoded once per adapter; the options below also decode with RGB_565,
		// two bytes per pixel instead of ARGB_8888's four.
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.package_watch_item_default);
		this.defaultDrawable = new BitmapDrawable(bitmap);
		
		//设置图片加载选项	
		imageOptions = new DisplayImageOptions.Builder()
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .considerExifParams(true)
        .showImageOnFail(defaultDrawable)
        .showImageOnLoading(defaultDrawable)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		WatchItemHolder holder;
		
		if(convertView == null) {
			convertView = View.inflate(context,R.layout.watch_list_item, null);
			holder = new WatchItemHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.p9Text = (TextView) convertView.findViewById(R.id.p9);
			holder.p8Text = (TextView) convertView.findViewById(R.id.p8);
			holder.p22Text = (TextView) convertView.findViewById(R.id.p22);
			holder.priceText = (TextView) convertView.findViewById(R.id.price);
			
			convertView.setTag(holder);
		} else {
			holder = (WatchItemHolder) convertView.getTag();
		}
		
		SearchWatchItemArrayBean bean = items.get(position);
		// Called on every bind, recycled rows included, so the loader points this ImageView at the
		// new item's URL.
		ImageLoader.getInstance().displayImage(bean.getImage(), holder.image,imageOptions, loadingListener);
		
		if(bean != null) {
		
			holder.nameText.setText(bean.getName());
			
			// p9 and p22 fall back to an empty string in the same way when missing.
			holder.p9Text.setText(bean.getP_9() != null ? bean.getP_9().getName() : "");
			// A null p8 empties the recycled text.
			holder.p8Text.setText("");
			if(bean.getP_8() != null) {
				
				String p8Name=bean.getP_8().getName();
				if(p8Name.contains(separator)){
					// For example, "A，B" shows "A"; a name without the separator is shown whole.
					String showName =p8Name .substring(0,p8Name.indexOf(separator));
					holder.p8Text.setText(showName);
				}else{
					holder.p8Text.setText(bean.getP_8().getName());
				}
				
			}
			holder.p22Text.setText(bean.getP_22() != null ? bean.getP_22().getName() : "");
			
			holder.priceText.setText(bean.getPrice());
			
		}
		
		return convertView;
	}
}
