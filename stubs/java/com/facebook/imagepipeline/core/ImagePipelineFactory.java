// Stands in for ImagePipelineFactory of the Fresco image library (com.facebook.fresco), whose
// native pipeline cannot start under Robolectric. It holds the app's image pipeline and its main
// disk cache (in the app's cache folder).
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.cache.disk.FileCache;

import java.io.File;

public class ImagePipelineFactory {

    private final FileCache mainFileCache;
    private final ImagePipeline imagePipeline;

    /**
     * Fresco's factory is built from an ImagePipelineConfig; this stub takes a Context.
     */
    public ImagePipelineFactory(Context context) {
        mainFileCache = new FileCache(new File(context.getCacheDir(), "image_cache"));
        imagePipeline = new ImagePipeline(context, mainFileCache);
    }

    public FileCache getMainFileCache() {
        return mainFileCache;
    }

    public ImagePipeline getImagePipeline() {
        return imagePipeline;
    }
}
