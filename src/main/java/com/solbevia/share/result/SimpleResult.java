/*
 * Carries only the inherited success flag; its payload stays null.
 */
package com.solbevia.share.result;

public class SimpleResult extends BaseResult {
    public SimpleResult(boolean success) {
        super(success);
    }
}
