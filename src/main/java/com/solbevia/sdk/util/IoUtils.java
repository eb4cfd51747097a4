/*
 * Close helper that takes null and never throws, for cleanup code.
 */
package com.solbevia.sdk.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * IO辅助类
 */
public final class IoUtils {

    /**
     * Closes quietly; null is ignored.
     */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignore) {
            }
        }
    }
}
