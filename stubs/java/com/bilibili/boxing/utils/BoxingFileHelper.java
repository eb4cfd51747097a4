// Stands in for BoxingFileHelper of the Boxing picker (com.bilibili:boxing), which is not served
// here. HomeActivity asks it for a writable folder for the cropped avatar.
package com.bilibili.boxing.utils;

import android.content.Context;

import java.io.File;

public class BoxingFileHelper {

    /** The picker's folder in the app's external cache, or null if there is no such storage. */
    public static String getCacheDir(Context context) {
        File cache = context.getExternalCacheDir();
        if (cache == null) {
            return null;
        }
        File dir = new File(cache, "boxing");
        return dir.isDirectory() || dir.mkdirs() ? dir.getAbsolutePath() : null;
    }
}
