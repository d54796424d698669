/*
 * Fades in an image the first time its URL finishes loading with a bitmap. It tracks those URLs in
 * a static list shared by every instance, so later displays of the same URL, such as on recycled
 * rows, appear at once. On a null bitmap it shows SeriesExpandableAdapter's placeholder, if one
 * has been created.
 */
package com.norratec.watch.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片加载监听器，加载成功后实现渐入动画效果
 */
class FadeInImageListener extends SimpleImageLoadingListener {
	static final List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>());

	
	@Override
	public void onLoadingComplete(String url, View view, Bitmap loadedImage) {
		ImageView imageView = (ImageView) view;
		if (loadedImage != null) {
			boolean firstDisplay = !loadedUrls.contains(url);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				loadedUrls.add(url);
			}
		} else {
			if(SeriesExpandableAdapter.placeholderDrawable != null) {
				imageView.setImageDrawable(SeriesExpandableAdapter.placeholderDrawable);
			}
		}
	}
	
}
