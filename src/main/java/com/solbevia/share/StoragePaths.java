/*
 * Holds the app's root path, a "Simo" folder under external storage, built once when the class
 * loads.
 */
package com.solbevia.share;

import android.os.Environment;

import java.io.File;

public class StoragePaths {

    /**
     * Root directory of application.
     */
    public final static String rootDir = Environment.getExternalStorageDirectory() + File.separator + "Simo";
}
