// Stands in for ImageCompressor of the Boxing picker (com.bilibili:boxing), which is not served
// here. ImageMedia.compress uses it to write a smaller JPEG copy of a picked image into the app's
// cache.
package com.bilibili.boxing.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageCompressor {

    private final File outDir;

    public ImageCompressor(Context context) {
        this.outDir = new File(context.getCacheDir(), "boxing/compress");
    }

    /**
     * Writes a JPEG copy of source that is at most maxSize bytes, lowering the quality and then
     * halving the size until it fits, and returns the copy.
     */
    public File compress(File source, long maxSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        byte[] data;
        while (true) {
            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            if (bitmap == null) {
                throw new IOException("Not an image: " + source);
            }
            data = encode(bitmap, maxSize);
            boolean smallest = bitmap.getWidth() <= 1 && bitmap.getHeight() <= 1;
            bitmap.recycle();
            if (data.length <= maxSize || smallest) {
                break;
            }
            options.inSampleSize *= 2;
        }
        if (!outDir.isDirectory() && !outDir.mkdirs()) {
            throw new IOException("Cannot create " + outDir);
        }
        File out = new File(outDir, "compress_" + Integer.toHexString(source.getAbsolutePath().hashCode()) + ".jpg");
        OutputStream stream = new FileOutputStream(out);
        try {
            stream.write(data);
        } finally {
            stream.close();
        }
        return out;
    }

    private static byte[] encode(Bitmap bitmap, long maxSize) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int quality = 90; ; quality -= 20) {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            if (bytes.size() <= maxSize || quality <= 30) {
                return bytes.toByteArray();
            }
        }
    }
}
