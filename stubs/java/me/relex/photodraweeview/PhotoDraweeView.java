// Stands in for PhotoDraweeView of the PhotoDraweeView library (me.relex:photodraweeview), which is
// not served here and builds on Fresco's drawee view (whose native pipeline cannot start under
// Robolectric). An image view that shows its controller's image fitted and centred and reports taps
// on the photo; it does not zoom.
package me.relex.photodraweeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.facebook.drawee.interfaces.DraweeController;

public class PhotoDraweeView extends ImageView {

    private final int touchSlop;
    private DraweeController controller;
    private OnPhotoTapListener photoTapListener;
    private int imageWidth;
    private int imageHeight;
    private float downX;
    private float downY;

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public DraweeController getController() {
        return controller;
    }

    /** Detaches the current controller and attaches this one, which loads its image. */
    public void setController(DraweeController controller) {
        if (this.controller != null) {
            this.controller.onDetach();
        }
        this.controller = controller;
        if (controller != null) {
            // Attaches at once and never detaches when the view leaves the window; Fresco's drawee
            // view attaches only while the view is attached and visible.
            controller.onAttach(this);
        }
    }

    /** The size of the loaded image, used to tell where on the photo a tap fell. */
    public void update(int imageInfoWidth, int imageInfoHeight) {
        imageWidth = imageInfoWidth;
        imageHeight = imageInfoHeight;
        invalidate();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // Fires on release for any press that stays within the touch slop, long ones
                // included; the library waits for a confirmed single tap.
                if (Math.hypot(event.getX() - downX, event.getY() - downY) <= touchSlop) {
                    performClick();
                    onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void onTap(float x, float y) {
        if (photoTapListener == null || imageWidth <= 0 || imageHeight <= 0) {
            return;
        }
        // The photo is drawn fitted into the view and centred.
        float scale = Math.min((float) getWidth() / imageWidth, (float) getHeight() / imageHeight);
        float left = (getWidth() - imageWidth * scale) / 2;
        float top = (getHeight() - imageHeight * scale) / 2;
        float photoX = (x - left) / (imageWidth * scale);
        float photoY = (y - top) / (imageHeight * scale);
        if (photoX >= 0 && photoX <= 1 && photoY >= 0 && photoY <= 1) {
            photoTapListener.onPhotoTap(this, photoX, photoY);
        }
    }
}
