// Stands in for BoxingConfig of the Boxing picker (com.bilibili:boxing), which is not served here.
// The screens build one to tell the picker whether one or several images are picked, whether the
// pick is cropped, and whether GIF files are offered; the picker reads it from its intent.
package com.bilibili.boxing.model.config;

import java.io.Serializable;

public class BoxingConfig implements Serializable {

    public enum Mode {
        SINGLE_IMG, MULTI_IMG
    }

    private final Mode mode;
    private BoxingCropOption cropOption;
    private boolean needGif;

    public BoxingConfig(Mode mode) {
        this.mode = mode;
    }

    /**
     * Asks for a camera tile with this icon. This stand-in picker has no camera (there is no
     * camera app to hand the capture to here), so the icon is not used.
     */
    public BoxingConfig needCamera(int cameraRes) {
        return this;
    }

    /** Has the single picked image cropped as the option says. */
    public BoxingConfig withCropOption(BoxingCropOption cropOption) {
        this.cropOption = cropOption;
        return this;
    }

    /** Offers GIF images too. */
    public BoxingConfig needGif() {
        this.needGif = true;
        return this;
    }

    public Mode getMode() {
        return mode;
    }

    public BoxingCropOption getCropOption() {
        return cropOption;
    }

    public boolean isNeedGif() {
        return needGif;
    }
}
