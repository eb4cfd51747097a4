/*
 * Generic provider contract: get() returns a value of type C on each call.
 */
package com.solbevia.share.di;

public interface Supplier<C> {
    C get();
}
