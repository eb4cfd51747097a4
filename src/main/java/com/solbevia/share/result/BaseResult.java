/*
 * Base of all results: a success flag fixed at construction, plus a public untyped payload.
 */
package com.solbevia.share.result;

public class BaseResult {
    public boolean success = false;
    public Object payload;
    public BaseResult(boolean success) {
        this.success = success;
    }
}
