/*
 * Caps the length of a comment input.
 */
package com.solbevia.share.util;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * Sets up the comment inputs of the discussion screens.
 */
public class EditTextUtils {

    /**
     * A comment holds at most this many characters.
     */
    private static final int MAX_LENGTH = 500;

    public static void setup(EditText editText) {
        // Replaces any filters already set on the field; typed or pasted text past 500 characters
        // is cut at the limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
    }
}
