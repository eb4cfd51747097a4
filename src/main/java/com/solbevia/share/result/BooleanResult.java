/*
 * Adds an enabled flag, which stays false until setEnabled is called.
 */
package com.solbevia.share.result;

public class BooleanResult extends BaseResult {
    private boolean enabled;

    public BooleanResult(boolean success) {
        super(success);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
