// Stands in for PipelineDraweeControllerBuilder of the Fresco image library (com.facebook.fresco),
// whose native pipeline cannot start under Robolectric. ImageActivity builds the controller of each
// page's photo view with it: the image URI and a listener told the loaded size or the failure.
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;

public class PipelineDraweeControllerBuilder {

    private Uri uri;
    private DraweeController oldController;
    private ControllerListener<? super ImageInfo> controllerListener;

    PipelineDraweeControllerBuilder() {
    }

    public PipelineDraweeControllerBuilder setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    /** The view's current controller; build() reuses it if it is a pipeline controller. */
    public PipelineDraweeControllerBuilder setOldController(DraweeController oldController) {
        this.oldController = oldController;
        return this;
    }

    public PipelineDraweeControllerBuilder setControllerListener(ControllerListener<? super ImageInfo> controllerListener) {
        this.controllerListener = controllerListener;
        return this;
    }

    /**
     * A listener must be set, because the stub's controller calls it without a null check; Fresco
     * falls back to a listener that does nothing.
     */
    public PipelineDraweeController build() {
        PipelineDraweeController controller = oldController instanceof PipelineDraweeController
                ? (PipelineDraweeController) oldController : new PipelineDraweeController();
        controller.initialize(uri, controllerListener);
        return controller;
    }
}
