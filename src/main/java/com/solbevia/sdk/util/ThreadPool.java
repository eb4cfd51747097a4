/*
 * Lazily creates one shared fixed pool of six threads and runs submitted tasks on it; nothing here
 * ever shuts the pool down.
 */
package com.solbevia.sdk.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 共用线程池，线程数不受核数影响
 */
public final class ThreadPool {

    private static ExecutorService executor;

    public static Executor getExecutor() {
        if (executor == null) {
            synchronized (ThreadPool.class) {
                if (executor == null) {
                    // The thread count is fixed at six whatever the core count, and extra tasks
                    // wait in the pool's unbounded queue.
                    executor = Executors.newFixedThreadPool(6);
                }
            }
        }
        return executor;
    }

    public static void execute2(Runnable command) {
        getExecutor().execute(command);
    }
}
