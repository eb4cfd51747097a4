/*
 * Makes a text view's marquee keep scrolling by always reporting itself as focused.
 */
package com.solbevia.share.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text view whose marquee runs without focus (set ellipsize="marquee" in the layout).
 */
public class AlwaysMarqueeTextView extends AppCompatTextView {

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A marquee normally scrolls only while its view is focused, so answering true lets it run
     * even while another view has focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
