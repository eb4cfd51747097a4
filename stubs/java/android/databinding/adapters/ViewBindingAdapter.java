// Stands in for android.databinding.adapters.ViewBindingAdapter of the data binding adapters
// library (com.android.databinding:adapters), which is not served here. The bindings set
// backgrounds through setBackground.
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        // Calls setBackground on every API level, unlike the library, which uses
        // setBackgroundDrawable below API 16.
        view.setBackground(drawable);
    }
}
