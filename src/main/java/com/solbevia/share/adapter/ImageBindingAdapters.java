/*
 * Binding adapters that load images into SimoDraweeView: either a resource or a URL chosen by a
 * flag, or a URL with resize sizes.
 */
package com.solbevia.share.adapter;

import android.databinding.BindingAdapter;

import com.solbevia.share.view.widget.SimoDraweeView;

public class ImageBindingAdapters {
	@BindingAdapter({"isRes", "url", "resId"})
	public static void setImageResourceOrUrl(SimoDraweeView imageView, boolean isRes, String url, int resId) {
		// With isRes true only resId is used; otherwise only url is used.
		if (isRes) {
			imageView.setResource(resId);
		} else {
			imageView.setUrl(url);
		}
	}

	@BindingAdapter({"url", "resizeWidth", "resizeHeight"})
	public static void setImageUrlResize(SimoDraweeView imageView, String url, float width, float height) {
		imageView.setUrlWithResize(url, width, height);
	}
}
