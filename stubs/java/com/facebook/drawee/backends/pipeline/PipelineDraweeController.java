// Stands in for PipelineDraweeController of the Fresco image library (com.facebook.fresco), whose
// native pipeline cannot start under Robolectric. Attached to a view, it has the image pipeline
// load its URI, shows the bitmap in the view and tells its listener the image size or the failure.
package com.facebook.drawee.backends.pipeline;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.concurrent.atomic.AtomicInteger;

public class PipelineDraweeController implements DraweeController {

    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final String id = "controller_" + NEXT_ID.getAndIncrement();
    private Uri uri;
    private ControllerListener<? super ImageInfo> controllerListener;
    /** Counts the attaches, so the result of a load for an earlier one is dropped. */
    private int attachCount;

    PipelineDraweeController() {
    }

    void initialize(Uri uri, ControllerListener<? super ImageInfo> controllerListener) {
        this.uri = uri;
        this.controllerListener = controllerListener;
    }

    @Override
    public void onAttach(final ImageView view) {
        final int attach = ++attachCount;
        // Fresco's controller gets no view on attach and first calls onSubmit; this one reports
        // only the final image or the failure.
        Fresco.getImagePipeline().fetchDecodedImage(uri, new ImagePipeline.FetchListener() {
            @Override
            public void onBitmap(final Bitmap bitmap) {
                if (attach != attachCount) {
                    return;
                }
                view.setImageBitmap(bitmap);
                controllerListener.onFinalImageSet(id, new ImageInfo() {
                    @Override
                    public int getWidth() {
                        return bitmap.getWidth();
                    }

                    @Override
                    public int getHeight() {
                        return bitmap.getHeight();
                    }
                }, null);
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (attach == attachCount) {
                    controllerListener.onFailure(id, throwable);
                }
            }
        });
    }

    @Override
    public void onDetach() {
        // Fresco also releases the image on detach; this stub leaves the bitmap in the view.
        attachCount++;
    }
}
