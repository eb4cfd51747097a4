// Stands in for ControllerListener of the Fresco image library (com.facebook.fresco), whose native
// pipeline cannot start under Robolectric. A controller tells it when its image is shown (with the
// image info) or failed to load.
package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;

/**
 * Lacks Fresco's onSubmit, intermediate-image and onRelease calls.
 */
public interface ControllerListener<INFO> {

    void onFinalImageSet(String id, INFO imageInfo, Animatable animatable);

    void onFailure(String id, Throwable throwable);
}
