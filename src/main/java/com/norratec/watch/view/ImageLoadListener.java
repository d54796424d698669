/*
 * Image loading callbacks for gallery pictures: a finished load fades the view in over 500 ms, a
 * failed one shows the gallery's placeholder drawable.
 */
package com.norratec.watch.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 相册图片加载完成时淡入，失败时显示相册的占位图
 */
class ImageLoadListener extends SimpleImageLoadingListener {

	final AutoScrollGallery gallery;

	ImageLoadListener(AutoScrollGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		FadeInBitmapDisplayer.animate(view, 500);
	}

	/**
	 * The view must be an ImageView, as the cast requires.
	 */
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		((ImageView) view).setImageDrawable(gallery.placeholderDrawable);
	}
}
