/*
 * An image view whose setters all hand this view and a source to ImageLoader.display; addresses
 * and local file paths take the same call with size 0 by 0, and only setUrlWithResize passes a
 * target size.
 */
package com.solbevia.share.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.solbevia.share.media.ImageLoader;

/**
 * The app's image view: shows a drawable resource or an image loaded from an address or a file
 * path through media.ImageLoader.
 */
public class SimoDraweeView extends AppCompatImageView {

    public SimoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null or empty url clears the image.
     */
    public void setUrl(String url) {
        ImageLoader.display(this, url, 0, 0);
    }

    /**
     * Shows an image file of this device (a picked photo) by its path.
     */
    public void setLocalUrl(String path) {
        ImageLoader.display(this, path, 0, 0);
    }

    public void setResource(int resId) {
        // Calls the loader with a null source first, which by setUrl's rule clears the image, and
        // only then sets the drawable resource.
        ImageLoader.display(this, null, 0, 0);
        setImageResource(resId);
    }

    /**
     * Decodes the image down to about the given size in pixels.
     */
    public void setUrlWithResize(String url, float width, float height) {
        // The float sizes are truncated toward zero, so 120.9 by 80.5 becomes 120 by 80.
        ImageLoader.display(this, url, (int) width, (int) height);
    }
}
