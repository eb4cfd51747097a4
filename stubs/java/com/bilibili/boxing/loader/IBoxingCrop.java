// Stands in for the crop interface of the Boxing picker (com.bilibili:boxing), which is not served
// here. The app gives the picker its cropper (share/media/CropLoader) through BoxingCrop.init; when
// the picker was started with a crop option, it has the picked image cropped by it.
package com.bilibili.boxing.loader;

import android.content.Context;
import android.net.Uri;

import com.bilibili.boxing.model.config.BoxingCropOption;

public interface IBoxingCrop {

    /**
     * Crops the image file at path as cropConfig asks and writes the result to
     * cropConfig.getDestination(). Returns the Uri of the cropped image, or null if it could not
     * be made.
     */
    Uri onCrop(Context context, BoxingCropOption cropConfig, String path);
}
