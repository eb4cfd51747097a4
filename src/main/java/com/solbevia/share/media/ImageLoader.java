/*
 * Loads pictures into image views on a pool of three worker threads. display builds a key from the
 * source and the requested size, and a cache hit is set on the view at once. On a miss it clears
 * the view and queues a decode: the worker fetches bytes over HTTP or from a file, subsamples
 * them, caches the result and posts it to the main thread, where the view's tag decides whether it
 * is still wanted. All state is static, so every instance shares the pool, the cache and the HTTP
 * client.
 */
package com.solbevia.share.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingMediaLoader;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads images from web addresses or file paths into image views, off the main thread, with a
 * small memory cache. The picker uses it through Boxing; SimoDraweeView through display.
 */
public class ImageLoader implements IBoxingMediaLoader {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * The limit of about 4 MB is counted in bitmap bytes, not entries, so a few large full-size
     * images push out many thumbnails.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private static OkHttpClient client;

    /**
     * Made once at app start (SimoApplication.initBoxing), so it also starts the image pipeline
     * that the image pager and the settings' cache size use.
     */
    public ImageLoader(Context context) {
        Fresco.initialize(context);
    }

    @Override
    public void displayThumbnail(ImageView img, String absPath, int width, int height) {
        display(img, absPath, width, height);
    }

    /**
     * Shows the image at the address or path, decoded down to about width x height pixels (0 for
     * full size). A null or empty source clears the view. The view is tagged with the source, so
     * only the latest request sets its image.
     */
    public static void display(final ImageView view, final String source, final int width, final int height) {
        if (source == null || source.isEmpty()) {
            view.setTag(null);
            view.setImageDrawable(null);
            return;
        }
        // The size is part of the key, so one source shown at two sizes gets two cache entries and
        // two different tags.
        final String key = source + "@" + width + "x" + height;
        view.setTag(key);
        Bitmap cached = CACHE.get(key);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        // The view is cleared first so that a recycled view does not keep showing the previous
        // source's picture while this one loads.
        view.setImageDrawable(null);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(source, width, height);
                // A failed decode is not cached, so the next display of the same source tries
                // again; until then the view stays empty.
                if (bitmap != null) {
                    CACHE.put(key, bitmap);
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the view was reused for another source, its tag is newer by now, so a
                        // late result for the old key is dropped.
                        if (key.equals(view.getTag()) && bitmap != null) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap decode(String source, int width, int height) {
        try {
            byte[] data;
            if (source.startsWith("http://") || source.startsWith("https://")) {
                try (Response response = client().newCall(new Request.Builder().url(source).build()).execute()) {
                    if (!response.isSuccessful()) {
                        return null;
                    }
                    data = response.body().bytes();
                }
            } else {
                File file = new File(source.startsWith("file://") ? source.substring(7) : source);
                data = new byte[(int) file.length()];
                try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                    in.readFully(data);
                }
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (width > 0 && height > 0) {
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                int sample = 1;
                // The sample doubles as long as halving again keeps both sides at or above the
                // request. For a 4000 x 3000 image asked at 500 x 500 it stops at 4, which decodes
                // to 1000 x 750.
                while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                    sample *= 2;
                }
                // A fresh options object drops inJustDecodeBounds, which would otherwise make the
                // second call return no bitmap.
                options = new BitmapFactory.Options();
                options.inSampleSize = sample;
            }
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Synchronized because the three workers may ask for the client at the same moment; all of
     * them share the one instance made on first use.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
