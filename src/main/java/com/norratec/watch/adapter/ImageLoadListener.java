/*
 * Image-load callback that fades a loaded bitmap in only the first time its URI completes, and
 * shows the shared default drawable when a load ends without a bitmap.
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

class ImageLoadListener extends SimpleImageLoadingListener {

	/**
	 * Static and synchronized, so the listeners of every adapter share one record of already
	 * animated URIs across threads.
	 */
	static final List<String> animatedUris = Collections.synchronizedList(new LinkedList<String>());
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		ImageView imageView = (ImageView) view;
		if (loadedImage != null) {
			boolean firstDisplay = !animatedUris.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				animatedUris.add(imageUri);
			}
		} else {
			if (BaseListAdapter.defaultDrawable != null) {
				imageView.setImageDrawable(BaseListAdapter.defaultDrawable);
			}
		}
	}
}
