/*
 * Carries only the inherited success flag; its payload stays null.
 */
package com.solbevia.share.result;

public class EmptyResult extends BaseResult {
    public EmptyResult(boolean success) {
        super(success);
    }
}
