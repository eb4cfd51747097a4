/*
 * Carries only the inherited success flag; its payload stays null.
 */
package com.solbevia.share.result;

public class VoidResult extends BaseResult {
    public VoidResult(boolean success) {
        super(success);
    }
}
