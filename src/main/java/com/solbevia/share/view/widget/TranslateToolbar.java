/*
 * Subclasses RelativeLayout without adding behavior and offers only the constructor that layout
 * inflation calls, with the context and the XML attributes.
 */
package com.solbevia.share.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The root of include_toolbar; its buttons, title and search box are placed inside it by the
 * layout and driven by view.base.ToolbarHelper.
 */
public class TranslateToolbar extends RelativeLayout {

    public TranslateToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
