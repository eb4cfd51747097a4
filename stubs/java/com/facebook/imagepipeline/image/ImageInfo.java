// Stands in for ImageInfo of the Fresco image library (com.facebook.fresco), whose native pipeline
// cannot start under Robolectric. The size of a loaded image, given to the controller listener.
package com.facebook.imagepipeline.image;

/**
 * Lacks Fresco's getQualityInfo.
 */
public interface ImageInfo {

    int getWidth();

    int getHeight();
}
