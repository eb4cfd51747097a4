/*
 * Stores the given index, boxed as an Integer, in the inherited payload.
 */
package com.solbevia.share.result;

public class IndexedResult extends BaseResult {
    public IndexedResult(boolean success, int index) {
        super(success);
        this.payload = index;
    }
}
