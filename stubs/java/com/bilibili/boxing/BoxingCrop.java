// Stands in for BoxingCrop of the Boxing picker (com.bilibili:boxing), which is not served here.
// SimoApplication gives it the app's cropper; the picker crops a picked image through it when it
// was started with a crop option.
package com.bilibili.boxing;

import android.content.Context;
import android.net.Uri;

import com.bilibili.boxing.loader.IBoxingCrop;
import com.bilibili.boxing.model.config.BoxingCropOption;

public class BoxingCrop {

    private static final BoxingCrop INSTANCE = new BoxingCrop();

    private IBoxingCrop crop;

    public static BoxingCrop getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingCrop crop) {
        this.crop = crop;
    }

    public Uri onCrop(Context context, BoxingCropOption cropConfig, String path) {
        return crop.onCrop(context, cropConfig, path);
    }
}
