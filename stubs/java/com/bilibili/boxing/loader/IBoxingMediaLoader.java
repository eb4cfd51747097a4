// Stands in for the image-loader interface of the Boxing picker (com.bilibili:boxing), which is not
// served here. The app gives the picker its image loader (share/media/ImageLoader) through
// BoxingMediaLoader.init; the picker's grid shows its thumbnails with it.
package com.bilibili.boxing.loader;

import android.widget.ImageView;

public interface IBoxingMediaLoader {

    /** Shows the image file at absPath in img, decoded down to about width x height pixels. */
    void displayThumbnail(ImageView img, String absPath, int width, int height);
}
