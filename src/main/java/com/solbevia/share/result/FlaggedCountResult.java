/*
 * Adds an active flag and a count, both set once in the constructor and with no setters.
 */
package com.solbevia.share.result;

public class FlaggedCountResult extends BaseResult {
    private boolean active;
    private int count;

    public FlaggedCountResult(boolean success, boolean active, int count) {
        super(success);
        this.active = active;
        this.count = count;
    }

    public boolean isActive() {
        return active;
    }

    public int getCount() {
        return count;
    }
}
