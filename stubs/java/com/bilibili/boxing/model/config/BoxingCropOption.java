// Stands in for BoxingCropOption of the Boxing picker (com.bilibili:boxing), which is not served
// here. HomeActivity asks for the picked avatar to be cropped into the file Uri it gives.
package com.bilibili.boxing.model.config;

import android.net.Uri;

import java.io.Serializable;

public class BoxingCropOption implements Serializable {

    private final String destination;

    public BoxingCropOption(Uri destination) {
        this.destination = destination.toString();
    }

    /** Where the cropped image is written. */
    public Uri getDestination() {
        return Uri.parse(destination);
    }
}
