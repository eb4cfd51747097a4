/*
 * Adds a value string, which is null until setValue is called.
 */
package com.solbevia.share.result;

public class TextResult extends BaseResult {
    private String value;

    public TextResult(boolean success) {
        super(success);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
