// Stands in for ImagePipeline of the Fresco image library (com.facebook.fresco), whose native
// pipeline cannot start under Robolectric. It loads the image at a URI (web address, file or
// content URI) off the main thread, keeps decoded images in memory and downloaded ones in the disk
// cache, and clears those caches when asked.
package com.facebook.imagepipeline.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.facebook.cache.disk.FileCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImagePipeline {

    /** Told, on the main thread, the decoded image or why it could not be had. */
    public interface FetchListener {
        void onBitmap(Bitmap bitmap);

        void onFailure(Throwable throwable);
    }

    private final Context context;
    private final FileCache mainFileCache;
    private final LruCache<String, Bitmap> memoryCache;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient client;

    ImagePipeline(Context context, FileCache mainFileCache) {
        this.context = context;
        this.mainFileCache = mainFileCache;
        // An eighth of the heap, counted in bytes.
        memoryCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    /**
     * Fresco returns a DataSource for an ImageRequest; this stub takes a URI and a listener
     * instead. A memory hit calls the listener at once on the calling thread, and a fetch cannot
     * be cancelled.
     */
    public void fetchDecodedImage(final Uri uri, final FetchListener listener) {
        final String key = uri.toString();
        Bitmap cached = memoryCache.get(key);
        if (cached != null) {
            listener.onBitmap(cached);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] data = load(uri, key);
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bitmap == null) {
                        throw new IOException("Cannot decode the image at " + uri);
                    }
                    memoryCache.put(key, bitmap);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onBitmap(bitmap);
                        }
                    });
                } catch (final IOException | RuntimeException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(e);
                        }
                    });
                }
            }
        });
    }

    /** The encoded image: from the disk cache or the web (then cached), a file or a content URI. */
    private byte[] load(Uri uri, String key) throws IOException {
        // Schemes other than http, https, file or none go to the content resolver, so Fresco's
        // res: and asset: URIs fail here with an IOException.
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            File cached = mainFileCache.getResource(key);
            if (cached != null) {
                return read(new FileInputStream(cached));
            }
            try (Response response = client().newCall(new Request.Builder().url(key).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + uri);
                }
                byte[] data = response.body().bytes();
                mainFileCache.insert(key, data);
                return data;
            }
        }
        if (scheme == null || "file".equals(scheme)) {
            return read(new FileInputStream(uri.getPath()));
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return read(in);
    }

    private static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** Drops the decoded images kept in memory. */
    public void clearMemoryCaches() {
        memoryCache.evictAll();
    }

    /** Drops the decoded images in memory and the downloaded ones on disk. */
    public void clearCaches() {
        clearMemoryCaches();
        mainFileCache.clearAll();
    }
}
