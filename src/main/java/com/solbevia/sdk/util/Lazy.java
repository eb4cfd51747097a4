/*
 * Creates a value once, on the first get whose create returns non-null, and returns that same
 * value afterwards whatever parameter later calls pass.
 */
package com.solbevia.sdk.util;

public abstract class Lazy<T, P> {
    private volatile T value;

    protected abstract T create(P p);

    public final T get(P p) {
        // 双重检查加锁的延迟创建
        if (null == value) {
            synchronized (this) {
                if (null == value) {
                    // If create returns null, value stays null and the next get tries again.
                    value = create(p);
                }
            }
        }

        return value;
    }
}
