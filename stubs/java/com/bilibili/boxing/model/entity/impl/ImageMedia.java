// Stands in for ImageMedia of the Boxing picker (com.bilibili:boxing), which is not served here. A
// picked image: AddExperienceActivity compresses it, strips the EXIF data of the compressed copy and
// uploads that copy.
package com.bilibili.boxing.model.entity.impl;

import android.media.ExifInterface;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.ImageCompressor;

import java.io.File;
import java.io.IOException;

public class ImageMedia extends BaseMedia {

    /** The compressed copy is kept under this many bytes. */
    private static final long MAX_COMPRESS_SIZE = 1024 * 1024;

    /** EXIF tags that tell where, when and with what the photo was taken. */
    private static final String[] PRIVATE_TAGS = {
            ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF,
            ExifInterface.TAG_GPS_ALTITUDE, ExifInterface.TAG_GPS_ALTITUDE_REF,
            ExifInterface.TAG_GPS_TIMESTAMP, ExifInterface.TAG_GPS_DATESTAMP,
            ExifInterface.TAG_GPS_PROCESSING_METHOD, ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL,
            ExifInterface.TAG_DATETIME
    };

    private String compressPath;

    public ImageMedia(String path) {
        super(path);
    }

    /** Writes a compressed copy of the image; returns whether the copy exists. */
    public boolean compress(ImageCompressor compressor) {
        try {
            File compressed = compressor.compress(new File(path), MAX_COMPRESS_SIZE);
            compressPath = compressed.getAbsolutePath();
            return compressed.exists();
        } catch (IOException e) {
            return false;
        }
    }

    /** Removes the location, device and time tags from the compressed copy. */
    public void removeExif() {
        if (compressPath == null) {
            return;
        }
        try {
            ExifInterface exif = new ExifInterface(compressPath);
            for (String tag : PRIVATE_TAGS) {
                exif.setAttribute(tag, null);
            }
            exif.saveAttributes();
        } catch (IOException e) {
            // The copy then keeps its tags; it is still a valid image.
        }
    }

    /** The path of the compressed copy, or null before compress succeeded. */
    public String getCompressPath() {
        return compressPath;
    }
}
