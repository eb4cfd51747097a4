// Stands in for Fresco, the entry point of the Fresco image library (com.facebook.fresco), whose
// native image pipeline cannot start under Robolectric (its SoLoader fails on the missing native
// library dir). This small pipeline loads, caches (memory and disk) and shows images at a URI for
// the image pager, and gives the settings screen its disk cache to measure and clear.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

public class Fresco {

    private static ImagePipelineFactory imagePipelineFactory;

    /** Sets up the pipeline and its caches in the app's cache folder; call once at app start. */
    public static void initialize(Context context) {
        imagePipelineFactory = new ImagePipelineFactory(context.getApplicationContext());
    }

    /**
     * Before initialize this stub returns null, whereas Fresco throws a NullPointerException
     * saying the factory was not initialized.
     */
    public static ImagePipelineFactory getImagePipelineFactory() {
        return imagePipelineFactory;
    }

    public static ImagePipeline getImagePipeline() {
        return getImagePipelineFactory().getImagePipeline();
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
