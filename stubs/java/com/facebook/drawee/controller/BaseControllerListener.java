// Stands in for BaseControllerListener of the Fresco image library (com.facebook.fresco), whose
// native pipeline cannot start under Robolectric. A listener that does nothing; ImageActivity
// overrides the calls it needs.
package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;

public class BaseControllerListener<INFO> implements ControllerListener<INFO> {

    @Override
    public void onFinalImageSet(String id, INFO imageInfo, Animatable animatable) {
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
    }
}
