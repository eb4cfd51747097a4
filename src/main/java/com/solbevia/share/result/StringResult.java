/*
 * Adds a text field, which is null until setText is called.
 */
package com.solbevia.share.result;

public class StringResult extends BaseResult {
    private String text;

    public StringResult(boolean success) {
        super(success);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
