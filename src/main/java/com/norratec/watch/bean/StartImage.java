/*
 * Holds a single images_url string with a plain getter and setter.
 */
package com.norratec.watch.bean;

public class StartImage {
	private String images_url;

	public String getImages_url() {
		return images_url;
	}

	public void setImages_url(String images_url) {
		this.images_url = images_url;
	}
}
