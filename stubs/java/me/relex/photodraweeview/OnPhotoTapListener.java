// Stands in for OnPhotoTapListener of the PhotoDraweeView library (me.relex:photodraweeview), which
// is not served here. Told where on the photo a tap fell, as fractions of its width and height.
package me.relex.photodraweeview;

import android.view.View;

public interface OnPhotoTapListener {

    void onPhotoTap(View view, float x, float y);
}
