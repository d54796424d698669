/*
 * Callback for a tap on a gallery image, given the image's index.
 */
package com.norratec.watch.view;

/**
 * 相册图片点击回调，参数为图片下标
 */
public interface ImageIndexListener {

	void onImageClick(int index);
}
