/*
 * Downloads an image by its URL on a worker thread into the directory named by
 * StoragePaths.rootDir, then reports the outcome on the main thread. save starts the thread and
 * calls download; download returns the written File, or null for any failure. That result alone
 * picks which runnable work is posted through a main-looper Handler: a failure toast, or a
 * media-scanner broadcast plus a toast showing the saved path.
 */
package com.solbevia.share.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.solbevia.sdk.util.ToastUtils;
import com.solbevia.share.R;
import com.solbevia.share.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Saves a shown image into the app's folder on external storage, off the main thread, and tells
 * the user where it went.
 */
public class ImageSaver {

    public static void save(final Context context, final String url) {
        // The toast and broadcast run after the network call has finished, so they use the
        // application context rather than the context passed in.
        final Context appContext = context.getApplicationContext();
        // Bound to the main looper, so the posted block runs on the UI thread even though it is
        // posted from the worker thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocking network and file I/O, which is why this runs on the worker thread
                // rather than in save's caller.
                final File file = download(url);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (file == null) {
                            ToastUtils.show(appContext, appContext.getString(R.string.gallery_save_file_failed));
                        } else {
                            // Asks the media scanner to index the new file so it can show up among
                            // the device's images.
                            appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                            ToastUtils.show(appContext, "图片已保存到 " + file.getPath());
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The file is named after the last part of the address; null when the download fails.
     */
    private static File download(String url) {
        File dir = new File(StoragePaths.rootDir);
        // Creates the folder if it is missing; if it still cannot be made, the caller shows the
        // failure toast.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String name = Uri.parse(url).getLastPathSegment();
        // For ".../files/f6/case-1.png" the name is "case-1.png"; wrapping it in File and taking
        // getName keeps only the final name part. With no path segment the name becomes the
        // current millisecond count plus ".jpg". A file of the same name is overwritten.
        File file = new File(dir, name == null ? System.currentTimeMillis() + ".jpg" : new File(name).getName());
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx reply writes nothing and counts as failure.
            if (!response.isSuccessful()) {
                return null;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                // Copies in 8 KB chunks until read signals end of stream with -1.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return file;
        } catch (IOException e) {
            // Any network or file error becomes the null that triggers the failure toast.
            return null;
        }
    }
}
