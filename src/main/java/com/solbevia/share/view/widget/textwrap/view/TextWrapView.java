/*
 * Subclasses AppCompatTextView without adding behavior; it has only the inflation constructor, so
 * all wrapping and sizing is the text view's own.
 */
package com.solbevia.share.view.widget.textwrap.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A multi-line text block of the detail screens (descriptions and summaries); the text may be
 * null.
 */
public class TextWrapView extends AppCompatTextView {

    public TextWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
