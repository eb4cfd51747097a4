// Stands in for DraweeController of the Fresco image library (com.facebook.fresco), whose native
// pipeline cannot start under Robolectric. A photo view holds one: attached, it shows its image in
// the view; detached, it no longer touches the view.
package com.facebook.drawee.interfaces;

import android.widget.ImageView;

public interface DraweeController {

    /**
     * Fresco's onAttach takes no view; this one is given it.
     */
    void onAttach(ImageView view);

    void onDetach();
}
