/*
 * Decodes the picked file, cuts a centred square whose side is min(width, height), and writes it
 * as JPEG at quality 90 to the path of the crop option's destination, then returns that file's
 * URI. It returns null when decoding fails, when the destination or its path is missing, when
 * compression reports failure, or when writing throws.
 */
package com.solbevia.share.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.bilibili.boxing.loader.IBoxingCrop;
import com.bilibili.boxing.model.config.BoxingCropOption;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The picker's cropper (used for the avatar): cuts the largest centered square out of the picked
 * image and writes it as JPEG to the option's destination file.
 */
public class CropLoader implements IBoxingCrop {

    @Override
    public Uri onCrop(Context context, BoxingCropOption cropConfig, String path) {
        Bitmap source = BitmapFactory.decodeFile(path);
        Uri destination = cropConfig.getDestination();
        if (source == null || destination == null || destination.getPath() == null) {
            return null;
        }
        // For a 4000 x 3000 picture the side is 3000, so the square starts at x 500, y 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                (source.getHeight() - size) / 2, size, size);
        File file = new File(destination.getPath());
        try (OutputStream out = new FileOutputStream(file)) {
            if (!square.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }
}
